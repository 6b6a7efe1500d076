/*
 * Maps MOVIMENTOFINANCEIROAGENCIA rows, each a CODIGO and an AGENCIA, to
 * MovimentoFinanceiroAgencia objects keyed by CODIGO, using the connection injected into LoadDB.
 * loadAll reads every row, saveAll batch-inserts a map's values, and deleteAll removes all rows.
 * saveAll only inserts.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class MovimentoFinanceiroAgenciaLoadDB extends LoadDB<String, MovimentoFinanceiroAgencia> {

    @Override
    public Map<String, MovimentoFinanceiroAgencia> loadAll() throws SQLException {
        String sql = "select CODIGO, AGENCIA from MOVIMENTOFINANCEIROAGENCIA";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        ResultSet resultSet = prepareStatement.executeQuery();

        // A HashMap gives no order. A repeated CODIGO keeps the last row read.
        Map<String, MovimentoFinanceiroAgencia> mapMovimentoFinanceiroAgencia = new HashMap<>();

        while (resultSet.next()) {

            String aCodigo = resultSet.getString(1);

            // AGENCIA fills the object's description slot, and saveAll writes getDescription back
            // into AGENCIA. So the row ("10", "X") becomes code "10" with description "X", and it
            // is saved back unchanged.
            String aDescription = resultSet.getString(2);

            mapMovimentoFinanceiroAgencia.put(aCodigo, new MovimentoFinanceiroAgencia(aCodigo,aDescription));
        }

        resultSet.close();

        prepareStatement.close();

        return mapMovimentoFinanceiroAgencia;
    }

    @Override
    public void saveAll(Map<String, MovimentoFinanceiroAgencia> mapSave) throws SQLException {

        String sql = "insert into MOVIMENTOFINANCEIROAGENCIA (CODIGO, AGENCIA) values (?,?)";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        // Only the map's values are used, and each value's own code is written, not its key.
        for (MovimentoFinanceiroAgencia movimento: mapSave.values()) {
            
            prepareStatement.setString(1, movimento.getCodigo());
            prepareStatement.setString(2, movimento.getDescription());

            prepareStatement.addBatch();
        }

        prepareStatement.executeBatch();

        prepareStatement.close();
    }

    @Override
    public void deleteAll() throws SQLException {

        String sql = "delete from MOVIMENTOFINANCEIROAGENCIA";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        prepareStatement.execute();

        prepareStatement.close();

    }
}

/*
 * Moves MotivoDevolucao code and description pairs between the MOTIVODEVOLUCAO table and a map
 * keyed by CODIGO, using the connection injected into LoadDB. loadAll and saveAll close their
 * statement and result set with try-with-resources, so these are released even when a call throws.
 * deleteAll empties the table, and saveAll only inserts.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class MotivoDevolucaoLoadDB extends LoadDB<String, MotivoDevolucao>{

    @Override
    public Map<String, MotivoDevolucao> loadAll() throws SQLException {
        String sql = "select CODIGO, DESCRICAO from MOTIVODEVOLUCAO";

        try (PreparedStatement prepareStatement = this.connection.prepareStatement(sql);
                ResultSet resultSet = prepareStatement.executeQuery()) {

            // A HashMap gives no order. A repeated CODIGO keeps the last row read.
            Map<String, MotivoDevolucao> mapMotivoDevolucao = new HashMap<>();

            while (resultSet.next()) {

                String aCodigo = resultSet.getString(1);

                String aDescription = resultSet.getString(2);

                mapMotivoDevolucao.put(aCodigo, new MotivoDevolucao(aCodigo,aDescription));
            }

            return mapMotivoDevolucao;
        }
    }

    @Override
    public void saveAll(Map<String, MotivoDevolucao> mapSave) throws SQLException {

        String sql = "insert into MOTIVODEVOLUCAO (CODIGO, DESCRICAO) values (?,?)";

        try (PreparedStatement prepareStatement = this.connection.prepareStatement(sql)) {

            // Each value becomes one batched insert. The map's keys are not used, so a value whose
            // getCodigo differs from its key is stored under getCodigo.
            for (MotivoDevolucao motivo: mapSave.values()) {
            
                prepareStatement.setString(1, motivo.getCodigo());
                prepareStatement.setString(2, motivo.getDescription());

                prepareStatement.addBatch();
            }

            prepareStatement.executeBatch();
        }
    }

    @Override
    public void deleteAll() throws SQLException {

        String sql = "delete from MOTIVODEVOLUCAO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        prepareStatement.execute();

        prepareStatement.close();

    }

}

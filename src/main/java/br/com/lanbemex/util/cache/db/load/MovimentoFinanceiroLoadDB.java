/*
 * Moves MOVIMENTOFINANCEIRO rows to and from MovimentoFinanceiro objects keyed by CODIGO, using
 * the connection injected into LoadDB. loadAll reads six columns per row into the object, saveAll
 * batch-inserts the same six columns in the same order, and deleteAll empties the table. saveAll
 * only inserts, so it does not replace rows already stored.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class MovimentoFinanceiroLoadDB extends LoadDB<String, MovimentoFinanceiro> {

    @Override
    public Map<String, MovimentoFinanceiro> loadAll() throws SQLException {
        String sql = "select CODIGO, DESCRICAO, CGCD, CGCOAG, CGEMP, CGAGE from MOVIMENTOFINANCEIRO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        ResultSet resultSet = prepareStatement.executeQuery();

        // A HashMap gives no order. A repeated CODIGO keeps the last row read.
        Map<String, MovimentoFinanceiro> mapMovimentoFinanceiro = new HashMap<>();

        while (resultSet.next()) {

            String aCodigo = resultSet.getString(1);

            String aDescription = resultSet.getString(2);
            
            String aTipoCreditoDebito = resultSet.getString(3);
            
            // getBoolean turns a NULL CGCOAG into false, so this Boolean is never null after
            // loadAll.
            Boolean aControlaEstoquePassagem = resultSet.getBoolean(4);
            
            String aEmpresa = resultSet.getString(5);
            
            String aAgencia = resultSet.getString(6);

            mapMovimentoFinanceiro.put(aCodigo, 
                    new MovimentoFinanceiro(aCodigo,aDescription,aTipoCreditoDebito,aControlaEstoquePassagem,
                            aEmpresa,aAgencia));
        }

        resultSet.close();

        prepareStatement.close();

        return mapMovimentoFinanceiro;
    }

    @Override
    public void saveAll(Map<String, MovimentoFinanceiro> mapSave) throws SQLException {

        String sql = "insert into MOVIMENTOFINANCEIRO (CODIGO, DESCRICAO, CGCD, CGCOAG, CGEMP, CGAGE) values (?,?,?,?,?,?)";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        for (MovimentoFinanceiro movimento: mapSave.values()) {
            
            // The parameter positions match the column order of the select, so each of the six
            // fields goes back into the column it was read from. The map's keys are not used, only
            // each value's getCodigo.
            prepareStatement.setString(1, movimento.getCodigo());
            prepareStatement.setString(2, movimento.getDescription());
            prepareStatement.setString(3, movimento.getTipoCreditoDebito());
            prepareStatement.setBoolean(4, movimento.getControlaEstoquePassagem());
            prepareStatement.setString(5, movimento.getEmpresa());
            prepareStatement.setString(6, movimento.getAgencia());

            prepareStatement.addBatch();
        }

        prepareStatement.executeBatch();

        prepareStatement.close();
    }

    @Override
    public void deleteAll() throws SQLException {

        String sql = "delete from MOVIMENTOFINANCEIRO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        prepareStatement.execute();

        prepareStatement.close();

    }
}

/*
 * Copies FormaPagamento records between the FORMAPAGAMENTO table and a map keyed by CODIGO, using
 * the connection injected into LoadDB. loadAll reads every row, saveAll batch-inserts the values
 * of a map, and deleteAll removes every row. saveAll only inserts, so writing a map over a table
 * that already has rows takes a deleteAll first. The select and the insert list the same eight
 * columns in the same order, so the positional indexes in both methods must change together.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

public class FormaPagamentoLoadDB extends LoadDB<String, FormaPagamento> {

    @Override
    public Map<String, FormaPagamento> loadAll() throws SQLException {
        
        String sql = "select CODIGO, DESCRICAO, FPPAU, FPPSI, FPMP, FPIMTM, FPTINF, CAJFP from FORMAPAGAMENTO order by CODIGO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        ResultSet resultSet = prepareStatement.executeQuery();

        // A TreeMap keeps the entries sorted by code on its own, whatever order the rows arrive
        // in. A later row with the same CODIGO replaces the earlier one.
        Map<String, FormaPagamento> mapFormaPagamento = new TreeMap<>();

        while (resultSet.next()) {

            String aCodigo = resultSet.getString(1);

            String aDescription = resultSet.getString(2);

            BigDecimal aFpPAU = resultSet.getBigDecimal(3);

            // getInt gives 0 for a NULL column, and so do FPMP and FPTINF below. getBoolean turns
            // a NULL CAJFP into false, while getBigDecimal keeps NULL as null.
            int aFpPSI = resultSet.getInt(4);

            int aFpMP = resultSet.getInt(5);

            BigDecimal aFpIMTM = resultSet.getBigDecimal(6);

            int aFpTINF = resultSet.getInt(7);

            boolean aCAJFP = resultSet.getBoolean(8);

            mapFormaPagamento.put(aCodigo, 
                    new FormaPagamento(aCodigo,aDescription,aFpPAU,aFpPSI,aFpMP,aFpIMTM,aFpTINF,aCAJFP));
        }

        resultSet.close();

        prepareStatement.close();

        return mapFormaPagamento;
    }

    @Override
    public void saveAll(Map<String, FormaPagamento> mapSave) throws SQLException {

        String sql = "insert into FORMAPAGAMENTO (CODIGO, DESCRICAO, FPPAU, FPPSI, FPMP, FPIMTM, FPTINF, CAJFP) values (?,?,?,?,?,?,?,?)";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        for (FormaPagamento formapago : mapSave.values()) {
            
            prepareStatement.setString(1, formapago.getCodigo());
            // The description is trimmed before the insert, so " ABC " is stored as "ABC", and
            // loadAll later returns the trimmed text.
            prepareStatement.setString(2, formapago.getDescription().trim());
            prepareStatement.setBigDecimal(3, formapago.getPercentagemAumento());
            prepareStatement.setInt(4, formapago.getParcelasSemJuros());
            prepareStatement.setInt(5, formapago.getMaximoParcelas());
            prepareStatement.setBigDecimal(6, formapago.getJurosMensal());
            // setObject leaves the SQL type to the driver, while loadAll reads this column back
            // with getInt.
            prepareStatement.setObject(7, formapago.getTipoInformacao());
            prepareStatement.setBoolean(8, formapago.isBilheteiroNaoPodeUtilizar());

            prepareStatement.addBatch();
        }

        prepareStatement.executeBatch();

        prepareStatement.close();
    }

    @Override
    public void deleteAll() throws SQLException {

        String sql = "delete from FORMAPAGAMENTO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        prepareStatement.execute();

        prepareStatement.close();

    }
}

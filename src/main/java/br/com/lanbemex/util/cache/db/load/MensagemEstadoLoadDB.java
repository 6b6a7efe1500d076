/*
 * Reads and writes MENSAGEMESTADO rows as MensagemEstado objects keyed by ESEST, using the
 * connection injected into LoadDB. loadAll builds a map from every row, saveAll batch-inserts a
 * map's values, and deleteAll removes all rows. saveAll does not delete anything first.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.MensagemEstado;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class MensagemEstadoLoadDB extends LoadDB<String, MensagemEstado> {

    @Override
    public Map<String, MensagemEstado> loadAll() throws SQLException {
        
        String sql = "select ESEST, ESEMP, ESMSG1, ESMSG2, ESBIL from MENSAGEMESTADO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        ResultSet resultSet = prepareStatement.executeQuery();

        // A HashMap gives no order. A repeated ESEST keeps the last row read.
        Map<String, MensagemEstado> mapMensagemEstado = new HashMap<>();

        while (resultSet.next()) {

            String aCodigo = resultSet.getString(1);

            // Column 1 is read a second time, so the description always equals the code: a row
            // with ESEST "A1" gives code "A1" and description "A1".
            String aDescription = resultSet.getString(1);

            String aEmpresa = resultSet.getString(2);

            String aMensagem1 = resultSet.getString(3);
            
            String aMensagem2 = resultSet.getString(4);
            
            String aBil = resultSet.getString(5);

            mapMensagemEstado.put(aCodigo, new MensagemEstado(aCodigo, aDescription, aEmpresa, 
                    aMensagem1, aMensagem2, aBil));
        }

        resultSet.close();

        prepareStatement.close();

        return mapMensagemEstado;
    }

    @Override
    public void saveAll(Map<String, MensagemEstado> mapSave) throws SQLException {

        String sql = "insert into MENSAGEMESTADO (ESEST, ESEMP, ESMSG1, ESMSG2, ESBIL) values (?,?,?,?,?)";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        for (MensagemEstado mensagem : mapSave.values()) {
            
            // Five columns are written and the description is not one of them. After a reload the
            // description is the ESEST value again, so a different description set in memory is
            // not kept. The parameter order matches the column order of the select.
            prepareStatement.setString(1, mensagem.getCodigo());
            prepareStatement.setString(2, mensagem.getEmpresa());
            prepareStatement.setString(3, mensagem.getMensagem1());
            prepareStatement.setString(4, mensagem.getMensagem2());
            prepareStatement.setString(5, mensagem.getBil());

            prepareStatement.addBatch();
        }

        prepareStatement.executeBatch();

        prepareStatement.close();
    }

    @Override
    public void deleteAll() throws SQLException {

        String sql = "delete from MENSAGEMESTADO";

        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);

        prepareStatement.execute();

        prepareStatement.close();

    }
}

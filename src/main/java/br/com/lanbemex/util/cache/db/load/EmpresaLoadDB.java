/*
 * Loads and saves Empresa records in the EMPRESA table for the LoadDB contract, using the
 * connection it inherits. loadAll reads every row into a map keyed by code. saveAll inserts each
 * map value in a single batch, and deleteAll empties the table.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class EmpresaLoadDB extends LoadDB<String, Empresa> {

    @Override
    public Map<String, Empresa> loadAll() throws SQLException {
        // Columns are later read by position, 1 to 8, in the order of this select list.
        String sql = "select CODIGO, DESCRICAO, EMREA, EMCNPJ, EMIEST, EMIMUN, EMEND, EMSAC from EMPRESA";
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        ResultSet resultSet = prepareStatement.executeQuery();

        Map<String, Empresa> mapEmpresa = new HashMap<String, Empresa>();
        while (resultSet.next()) {
            String aCodigo = resultSet.getString(1);
            String aDescription = resultSet.getString(2);
            String aEmREA = resultSet.getString(3);
            String aEmCNPJ = resultSet.getString(4);
            String aEmIEST = resultSet.getString(5);
            String aEmIMUN = resultSet.getString(6);
            String aEmEND = resultSet.getString(7);
            String aEmSAC = resultSet.getString(8);
            // If two rows share a CODIGO, the later one replaces the earlier in the map.
            mapEmpresa.put(aCodigo, new Empresa(aCodigo, aDescription, aEmREA, aEmCNPJ, aEmIEST, aEmIMUN, aEmEND, aEmSAC));
        }
        resultSet.close();
        prepareStatement.close();
        return mapEmpresa;
    }

    @Override
    public void saveAll(Map<String, Empresa> mapSave) throws SQLException {
        String sql = "insert into EMPRESA (CODIGO, DESCRICAO, EMREA, EMCNPJ, EMIEST, EMIMUN, EMEND, EMSAC) values (?,?,?,?,?,?,?,?)";
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        // Map keys are ignored; each row's code comes from the Empresa itself.
        for(Empresa empresa : mapSave.values()) {
            prepareStatement.setString(1, empresa.getCodigo());
            prepareStatement.setString(2, empresa.getDescription());
            prepareStatement.setString(3, empresa.getEmREA());
            prepareStatement.setString(4, empresa.getEmCNPJ());
            prepareStatement.setString(5, empresa.getEmIEST());
            prepareStatement.setString(6, empresa.getEmIMUN());
            prepareStatement.setString(7, empresa.getEmEND());
            prepareStatement.setString(8, empresa.getEmSAC());
            prepareStatement.addBatch();
        }
        // All inserts go to the database in one executeBatch call after the loop.
        prepareStatement.executeBatch();
        prepareStatement.close();

    }

    @Override
    public void deleteAll() throws SQLException {
        String sql = "delete from EMPRESA";
        PreparedStatement prepareStatement = connection.prepareStatement(sql);
        prepareStatement.execute();
        prepareStatement.close();
    }


}

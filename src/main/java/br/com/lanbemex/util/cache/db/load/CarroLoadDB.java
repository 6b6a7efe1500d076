/*
 * Reads, batch-inserts and deletes CARRO rows as Carro objects keyed by their string code, through
 * the connection inherited from LoadDB. loadAll closes its result set and statement with explicit
 * calls after the loop instead of try-with-resources.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Carro;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loader for CARRO rows, keyed by the LOCOD code.
 */
public class CarroLoadDB extends LoadDB<String, Carro> {

	@Override
	public Map<String, Carro> loadAll() throws SQLException {
		
		final String SQL = "select LOCOD, LODES from CARRO";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		final ResultSet resultSet = prepareStatement.executeQuery();
		
		
		Map<String, Carro> mapCarro = new HashMap<>();
		
		while( resultSet.next() ) {
			
			// Codes are used as stored, with no trimming or conversion, so a null LOCOD becomes a
			// null key, which HashMap accepts.
			String codigo = resultSet.getString(1);
			String description = resultSet.getString(2);
			
			// If codes repeat, only one entry is kept.
			mapCarro.put(codigo, new Carro(codigo, description));
			
		}
		
		resultSet.close();
		prepareStatement.close();
		
		return mapCarro;
	}

	@Override
	public void saveAll(Map<String, Carro> mapSave) throws SQLException {
		
		final String SQL = "insert into CARRO (LOCOD, LODES) values (?,?)";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		// Each value's own code fills LOCOD; the map key is not used.
		for (Carro carro : mapSave.values() ) {
			
			prepareStatement.setString(1, carro.getCodigo());
			prepareStatement.setString(2, carro.getDescription());
		  
			prepareStatement.addBatch();
			
		}
		  
		// One call sends every queued insert. saveAll adds to the rows already there, so replacing
		// the table's content needs deleteAll to run first.
		prepareStatement.executeBatch();
		prepareStatement.close();
		
	}

	@Override
	public void deleteAll() throws SQLException {
		
		final String SQL = "delete from CARRO";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		prepareStatement.execute();
		
		prepareStatement.close();
		
	}
	
	

}

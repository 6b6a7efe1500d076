/*
 * Moves LUGAR rows, made of LOCOD and LODES, to and from a map of Localidade keyed by code, using
 * the connection injected into LoadDB. loadAll reads all rows, saveAll batch-inserts a map's
 * values, and deleteAll clears the table. Both SQL statements use the same two column positions.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Localidade;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

public class LugarLoadDB extends LoadDB<Integer, Localidade>{

	@Override
	public Map<Integer, Localidade> loadAll() throws SQLException {
		
		String sql = "select LOCOD, LODES from LUGAR order by LOCOD";
		PreparedStatement prepareStatement = this.connection.prepareStatement(sql);
		
		ResultSet resultSet = prepareStatement.executeQuery();
		
		// A TreeMap keeps the codes in ascending order by itself. A NULL LOCOD reads as 0 through
		// getInt.
		Map<Integer,Localidade> mapLugar = new TreeMap<>();
		
		while(resultSet.next()) {
			
			int codigo = resultSet.getInt(1);
			String description = resultSet.getString(2);
			
			mapLugar.put(codigo, new Localidade(codigo, description));
			
		}
		
		resultSet.close();
		
		prepareStatement.close();
		
		return mapLugar;
	}

	@Override
	public void saveAll(Map<Integer, Localidade> mapSave) throws SQLException {
		
		String sql = "insert into LUGAR (LOCOD, LODES) values (?,?)";
		PreparedStatement prepareStatement = this.connection.prepareStatement(sql);
		
		// Each map value becomes one batched row, with only its code and description written. An
		// empty map adds no rows.
		for (Localidade localidade: mapSave.values()) {
			
			prepareStatement.setInt(1, localidade.getCodigo());
            prepareStatement.setString(2, localidade.getDescription());
            prepareStatement.addBatch();
		}
		
		prepareStatement.executeBatch();
        prepareStatement.close();
		
	}
	
	@Override
	public void deleteAll() throws SQLException {
		
		String sql = "delete from LUGAR";
        
        PreparedStatement prepareStatement = this.connection.prepareStatement(sql);
        
        prepareStatement.execute();

        prepareStatement.close();
		
	}
	

	
}

/*
 * Reads, writes and clears the whole ONIBUS table through the connection inherited from LoadDB,
 * turning each row into an Onibus keyed by its code. loadAll builds a fresh map from every row,
 * saveAll batch-inserts the map's values, and deleteAll empties the table. saveAll only inserts,
 * so replacing the contents takes deleteAll first.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Onibus;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class OnibusLoadDB extends LoadDB<String, Onibus> {
	
	public Map<String, Onibus> loadAll() throws SQLException {
		
		String sql = "select CODIGO, PRACA, OBSERVACOES from ONIBUS";
		
		PreparedStatement st = connection.prepareStatement(sql);
		ResultSet rSet = st.executeQuery();
		
		Map<String, Onibus> mapOnibus = new HashMap<String, Onibus>();
		
		while(rSet.next()) {
			
			String codigo = rSet.getString(1);
			String praca = rSet.getString(2);
			String observacoes = rSet.getString(3);
			
			// Rows sharing a CODIGO collapse to one entry, and the row read last wins.
			mapOnibus.put(codigo, new Onibus(codigo, praca, observacoes));
		}

		rSet.close();
		st.close();
		
		return mapOnibus;
	}
	
	public void saveAll(Map<String, Onibus> mapSave) throws SQLException {
		
		String sql = "insert into ONIBUS (CODIGO, PRACA, OBSERVACOES) values (?,?,?)";
		
		PreparedStatement st = connection.prepareStatement(sql);
		
		for (Onibus onibus : mapSave.values()) {
			st.setString(1, onibus.getCodigo().toString());
			// getDescription is written to PRACA, the column that loadAll passes as the second
			// constructor argument.
			st.setString(2, onibus.getDescription());
			st.setString(3, onibus.getObservacao());
			
			st.addBatch();
		}
		
		st.executeBatch();
		st.close();
	
	}
	
	public void deleteAll() throws SQLException {
		
		String sql = "delete from ONIBUS";
		PreparedStatement st = connection.prepareStatement(sql);
		st.execute();
		st.close();
	}
}

/*
 * Keeps one DATA string per ID in CONTROLE_TABELAS_LOCALES, with separate read, insert, update and
 * delete operations on a single ID. save always inserts and update only changes an existing row.
 * Neither method checks which case applies.
 */
package br.com.lanbemex.util.cache.db.load;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.inject.Inject;

public class TabelaLocaleDB {
	
	@Inject protected Connection connection;
	
	public String getData(String id) throws SQLException {
		
		String sql = "select DATA from CONTROLE_TABELAS_LOCALES where ID = ?";
		
		PreparedStatement st = connection.prepareStatement(sql);
		st.setString(1, id);
		ResultSet rSet = st.executeQuery();
		
		String data = null;
		
		// If several rows share the ID, the last one read is returned; if none match, the result
		// stays null.
		while(rSet.next()) 
			data = rSet.getString(1);
		
		rSet.close();
		st.close();
		
		return data;
	}
	
	public void save(String id, String data) throws SQLException {
		
		String sql = "insert into CONTROLE_TABELAS_LOCALES (ID, DATA) values (?,?)";
		
		PreparedStatement st = connection.prepareStatement(sql);
		st.setString(1, id);
		st.setString(2, data);
		st.execute();
		st.close();
	}
	
	public void update(String id, String data) throws SQLException {
		
		String sql = "update CONTROLE_TABELAS_LOCALES set DATA = ? where ID = ?";

		PreparedStatement st = connection.prepareStatement(sql);
		// Parameters bind in SQL order: the new DATA first, then the ID for the WHERE clause.
		st.setString(1, data);
		st.setString(2, id);
		st.execute();
		st.close();
	}
	
	public void delete(String id) throws SQLException {
		
		String sql = "delete from CONTROLE_TABELAS_LOCALES where ID = ?";
		
		PreparedStatement st = connection.prepareStatement(sql);
		st.setString(1, id);
		st.execute();
		st.close();
	}
}

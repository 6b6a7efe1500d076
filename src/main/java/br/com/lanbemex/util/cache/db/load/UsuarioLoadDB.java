/*
 * Loads, batch-inserts and deletes every row of the USUARIO table through the connection inherited
 * from LoadDB, turning each row into a Usuario keyed by its CODIGO. loadAll returns a new map on
 * each call. saveAll only adds rows, so existing rows stay unless deleteAll ran first.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class UsuarioLoadDB extends LoadDB<String, Usuario> {
	
	public Map<String, Usuario> loadAll() throws SQLException {
		
		String sql = "select CODIGO, NOME, TIPO, AGENCIA from USUARIO";
		
		PreparedStatement st = connection.prepareStatement(sql);
		ResultSet rSet = st.executeQuery();
		
		Map<String, Usuario> mapUsuario = new HashMap<String, Usuario>();
		
		while(rSet.next()) {
			
			String codigo = rSet.getString(1);
			String nome = rSet.getString(2);
			String tipo = rSet.getString(3);
			String agencia = rSet.getString(4);
			
			// Duplicate CODIGO values keep only the row read last.
			mapUsuario.put(codigo, new Usuario(codigo, nome, tipo, agencia));
		}

		rSet.close();
		st.close();
		
		return mapUsuario;
	}
	
	public void saveAll(Map<String, Usuario> mapSave) throws SQLException {
		
		String sql = "insert into USUARIO (CODIGO, NOME, TIPO, AGENCIA) values (?,?,?,?)";
		
		PreparedStatement st = connection.prepareStatement(sql);
		
		for (Usuario usuario : mapSave.values()) {
			st.setString(1, usuario.getCodigo());
			// getDescription fills NOME, the column that loadAll passes as the second constructor
			// argument.
			st.setString(2, usuario.getDescription());
			st.setString(3, usuario.getTipo());
			st.setString(4, usuario.getAgencia());
			
			st.addBatch();
		}
		
		// All queued inserts go to the database in one executeBatch call.
		st.executeBatch();
		st.close();
	
	}
	
	public void deleteAll() throws SQLException {
		
		String sql = "delete from USUARIO";
		PreparedStatement st = connection.prepareStatement(sql);
		st.execute();
		st.close();
	}
}

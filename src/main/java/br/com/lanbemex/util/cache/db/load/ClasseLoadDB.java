/*
 * Moves CLASE rows to and from Classe objects keyed by a one-character code, through the
 * connection inherited from LoadDB. loadAll builds the map, saveAll batch-inserts every value, and
 * deleteAll empties the table. The code is stored as a string and read back as its first
 * character.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Classe;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ClasseLoadDB extends LoadDB<Character, Classe>{

	@Override
	public Map<Character, Classe> loadAll() throws SQLException {
		
		final String SQL = "select CLCOD, CLDES, CLDERPR, CLAFIL from CLASE";
		try (final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
				final ResultSet resultSet = prepareStatement.executeQuery()) {
		
		
			Map<Character, Classe> mapClasse = new HashMap<>();
		
			while( resultSet.next() ) {
			
				// Unlike CategoriaLoadDB, there is no fallback here: a null CLCOD throws
				// NullPointerException and an empty one throws StringIndexOutOfBoundsException,
				// which aborts the whole load.
				Character codigo = resultSet.getString(1).charAt(0);
				String description = resultSet.getString(2);
				BigDecimal coeficiente = resultSet.getBigDecimal(3);
				String tipoServico = resultSet.getString(4);
			
				// If two codes share a first character, only the later row survives.
				mapClasse.put(codigo, new Classe(codigo, description, coeficiente, tipoServico));
			
			}
		
			// The HashMap is returned as it is, so iteration order does not follow the codes.
			return mapClasse;
		}
	}

	@Override
	public void saveAll(Map<Character, Classe> mapSave) throws SQLException {
		
		final String SQL = "insert into CLASE (CLCOD, CLDES, CLDERPR, CLAFIL) values (?,?,?,?)";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		for (Classe classe : mapSave.values() ) {
			
			// The key is written back as a one-character string, so the charAt(0) read in loadAll
			// restores it.
			prepareStatement.setString(1, classe.getCodigo().toString());			  
			prepareStatement.setString(2, classe.getDescription());
			prepareStatement.setBigDecimal(3, classe.getCoeficiente());			  
			prepareStatement.setString(4, classe.getTipoServico());			  
		  
			prepareStatement.addBatch();
			
		}
		  
		prepareStatement.executeBatch();
		prepareStatement.close();
		
	}

	@Override
	public void deleteAll() throws SQLException {
		
		final String SQL = "delete from CLASE";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		prepareStatement.execute();
		prepareStatement.close();
		
	}

}

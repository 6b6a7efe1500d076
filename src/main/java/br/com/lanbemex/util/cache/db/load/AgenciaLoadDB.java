/*
 * Copies AGENCIA rows between the database and a map of Agencia objects keyed by agency code,
 * through the connection inherited from LoadDB. loadAll reads every row, saveAll inserts every map
 * value in one batch, and deleteAll empties the table. saveAll only inserts, so rows already in
 * the table stay unless deleteAll runs first.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Agencia;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class AgenciaLoadDB extends LoadDB<Integer, Agencia> {

	@Override
	public Map<Integer, Agencia> loadAll() throws SQLException {
		
		  final String SQL = "select CODIGO, DESCRICAO, AGBD, AGLOC, AGGER, AGLCRE, AGCOBR, AGEND, AGDDD, AGTEL, AGTIP from AGENCIA";
		  
		  // try-with-resources closes the result set and then the statement, even when a read
		  // throws.
		  try (final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
				final ResultSet resultSet = prepareStatement.executeQuery()) {
			  Map<Integer, Agencia> mapAgencia = new HashMap<>();
		  
			  while ( resultSet.next() ) {
			  
				  // getInt and getDouble return 0 for SQL NULL, so a null CODIGO, AGBD or AGLCRE
				  // loads as 0 rather than null; the column positions follow the select list.
				  Integer aCodigo = resultSet.getInt(1);
				  String aDescription = resultSet.getString(2);
				  Integer aAgBD = resultSet.getInt(3);
				  String aAgLOC = resultSet.getString(4);
				  String aAgGER = resultSet.getString(5);
				  Double aAgLCRE = resultSet.getDouble(6);
				  String aAgCOBR = resultSet.getString(7);
				  String aAgEND = resultSet.getString(8);
				  String aAgDDD = resultSet.getString(9);
				  String aAgTEL = resultSet.getString(10);
				  String aAgTIP = resultSet.getString(11);
			  
				  // If a CODIGO repeats, only the last row read is kept.
				  mapAgencia.put(aCodigo, new Agencia(aCodigo, aDescription, aAgBD, aAgLOC, aAgGER, aAgLCRE, aAgCOBR, aAgEND, aAgDDD, aAgTEL, aAgTIP));
			  
			  }
		  
			return mapAgencia;
		  }
	}

	@Override
	public void saveAll(Map<Integer, Agencia> mapSave) throws SQLException {
		
		final String SQL = "insert into AGENCIA (CODIGO, DESCRICAO, AGBD, AGLOC, AGGER, AGLCRE, AGCOBR, AGEND, AGDDD, AGTEL, AGTIP) values (?,?,?,?,?,?,?,?,?,?,?)";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		// The map keys are not used; each Agencia's own getCodigo supplies CODIGO.
		for (Agencia agencia : mapSave.values() ) {
			
			prepareStatement.setInt(1, agencia.getCodigo());			  
			prepareStatement.setString(2, agencia.getDescription());
			prepareStatement.setInt(3, agencia.getAgBD());			  
			prepareStatement.setString(4, agencia.getAgLOC());
			prepareStatement.setString(5, agencia.getAgGER());			  
			prepareStatement.setDouble(6, agencia.getAgLCRE());
			prepareStatement.setString(7, agencia.getAgCOBR());			  
			prepareStatement.setString(8, agencia.getAgEND());
			prepareStatement.setString(9, agencia.getAgDDD());			  
			prepareStatement.setString(10, agencia.getAgTEL());
			prepareStatement.setString(11,agencia.getAgTIP());
		  
			prepareStatement.addBatch();
			
		}
		  
		// Nothing is inserted until this call sends the whole batch; an empty map sends an empty
		// batch.
		prepareStatement.executeBatch();
		prepareStatement.close();
		
	}

	@Override
	public void deleteAll() throws SQLException {
		
		final String SQL = "delete from AGENCIA";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		prepareStatement.execute();
		prepareStatement.close();
		
	}
	
	

}

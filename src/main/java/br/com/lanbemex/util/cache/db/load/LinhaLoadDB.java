/*
 * Moves Linha records between the LINMA table and a map keyed by LMLIN, using the connection
 * injected into LoadDB. loadAll turns each row into a Linha, converting the one-character text
 * columns to Character and LMFEC to a Calendar. saveAll reverses those conversions in a batch
 * insert, and deleteAll empties the table. The select and the insert list the same ten columns in
 * the same order.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.Linha;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LinhaLoadDB extends LoadDB<Integer, Linha> {

	@Override
	public Map<Integer, Linha> loadAll() throws SQLException {
		String sql = "select LMLIN, LMDES, LMDET, LMSE, LMPRE, LMPRV, LMINT, LMFEC, LMEMP, LMCLA from LINMA";
		// try-with-resources closes the result set and the statement even when a read throws part
		// way through.
		try (PreparedStatement prepareStatement = this.connection.prepareStatement(sql);
				ResultSet resultSet = prepareStatement.executeQuery()) {
		
			// A HashMap gives no key order. A repeated LMLIN keeps the last row read.
			Map<Integer, Linha> mapLinha = new HashMap<>();
		
			while(resultSet.next()) {
			
				int codigo = resultSet.getInt(1);
			
				String description = resultSet.getString(2);
			
				String detalhe = resultSet.getString(3);			
			
				// getBoolean turns a NULL in LMSE or LMEMP into false, never null, and getInt
				// turns a NULL LMLIN into key 0.
				Boolean ativa = resultSet.getBoolean(4);
			
				String prefixoLinha = resultSet.getString(5);
			
				String orgaoCedenteStr = resultSet.getString(6);
				// Only the first character is kept, and a NULL or empty string becomes null, as saveAll
				// writes NULL for a missing LMPRV, LMINT or LMCLA.
				Character orgaoCedente = orgaoCedenteStr != null && !orgaoCedenteStr.isEmpty() ? orgaoCedenteStr.charAt(0) : null;
			
				String internacionalStr = resultSet.getString(7);
				Character internacional = internacionalStr != null && !internacionalStr.isEmpty() ? internacionalStr.charAt(0) : null;
			
				Date dataCadastro = resultSet.getDate(8);
			
				Boolean empresa = resultSet.getBoolean(9);
			
				String classeStr = resultSet.getString(10);
				Character classe = classeStr != null && !classeStr.isEmpty() ? classeStr.charAt(0) : null;					
			
				// A NULL LMFEC stays a null date. It is read with getDate, while saveAll writes a full
				// Timestamp.
				Calendar calDataCadastro = null;
				if (dataCadastro != null) {
					calDataCadastro = Calendar.getInstance();
					calDataCadastro.setTime(dataCadastro);
				}
			
				mapLinha.put(codigo, 
						new Linha(codigo,description,detalhe,ativa,prefixoLinha,orgaoCedente,internacional,calDataCadastro,empresa,classe));					
			}		
		
			return mapLinha;
		}
	}

	@Override
	public void saveAll(Map<Integer, Linha> mapSave) throws SQLException {
		String sql = "insert into LINMA (LMLIN, LMDES, LMDET, LMSE, LMPRE, LMPRV, LMINT, LMFEC, LMEMP, LMCLA) values (?,?,?,?,?,?,?,?,?,?)";		
		// The statement is closed by try-with-resources even if executeBatch throws.
		try (PreparedStatement prepareStatement = this.connection.prepareStatement(sql)) {
		
			for( Linha linha: mapSave.values()) {
			
				prepareStatement.setInt(1, linha.getCodigo());
				prepareStatement.setString(2, linha.getDescription());
				prepareStatement.setString(3, linha.getDetalheLinha());
				// A null ativa is stored as true and a null empresa as false, so neither comes
				// back null after a reload. For example, a Linha whose getAtiva() is null is
				// inserted with LMSE true, and loadAll then returns Boolean.TRUE.
				prepareStatement.setBoolean(4, linha.getAtiva() != null ? linha.getAtiva() : true);
				prepareStatement.setString(5, linha.getPrefixoLinha());
				// A Character 'S' is written as the one-character string "S", which charAt(0) in
				// loadAll turns back into 'S'. A null Character is written as NULL.
				prepareStatement.setString(6, linha.getOrgaoCedente() != null ? linha.getOrgaoCedente().toString(): null);
				prepareStatement.setString(7, linha.getInternaciona() != null ? linha.getInternaciona().toString() : null);
				// The Calendar's millisecond value becomes a Timestamp, so the time of day is sent
				// too. A null Calendar is written as NULL.
				prepareStatement.setTimestamp(8, linha.getData() != null ? new Timestamp(linha.getData().getTimeInMillis()) : null);
				prepareStatement.setBoolean(9, linha.getEmpresa() != null ? linha.getEmpresa() : false);
				prepareStatement.setString(10, linha.getClasse() != null ? linha.getClasse().toString() : null);
			
				prepareStatement.addBatch();			
			}		
		
			prepareStatement.executeBatch();		
		}
		
	}
	
	@Override
	public void deleteAll() throws SQLException {
		
		String sql = "delete from LINMA";
		
		PreparedStatement prepareStatement = this.connection.prepareStatement(sql);		
		
		prepareStatement.execute();
		
		prepareStatement.close();
		
	}

}

/*
 * Caches, per serial number NUMSERIE20, the CRZ, CRO and VDBRUTDIAR values of the last RZ in
 * DADOS_ULTIMA_RZ. save inserts one row, delete removes all rows of one serial,
 * pesquisaDadosUltimaRZ loads the first matching row, and verificaUltimaRZ tests whether a serial
 * already has a given CRZ. save never removes older rows, so replacing the data needs delete
 * first.
 */
package br.com.lanbemex.util.rest.client.db;

import br.com.lanbemex.ecf.impressaofiscal.ItemValidacaoUltimaRZ;
import br.com.lanbemex.util.rest.client.RestClient;
import br.com.lanbemex.util.rest.client.db.util.CacheUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.inject.Inject;

@RestClient
public class CacheUltimaReducaoZServiceImpl {
	
	@Inject
	private Connection connection;
	
	@Inject 
	private CacheUtil cacheUtil;
	
	public boolean save(String numSerie20, ItemValidacaoUltimaRZ itemValidacaoUltimaRZ) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("insert into DADOS_ULTIMA_RZ (NUMSERIE20, CRZ, CRO, VDBRUTDIAR) values (?, ?, ?, ?)");

		// All four values are bound as VARCHAR through their toString, and a null getter result
		// becomes SQL NULL.
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 1, numSerie20);
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 2, itemValidacaoUltimaRZ.getCrz());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 3, itemValidacaoUltimaRZ.getCro());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 4, itemValidacaoUltimaRZ.getVendaBruta());
		
		try {
			// execute() is true only when the first result is a result set, so a successful insert
			// returns false.
			return prepareStatement.execute();
		} finally {
			prepareStatement.close();
		}
		
	}
	
	public boolean delete(String numSerie20) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("delete DADOS_ULTIMA_RZ where NUMSERIE20 = ?");
		prepareStatement.setString(1, numSerie20);
		
		try {
			return prepareStatement.execute();
		} finally {
			prepareStatement.close();
		}
		
	}
	
	public ItemValidacaoUltimaRZ pesquisaDadosUltimaRZ(String numSerie20) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("select NUMSERIE20, CRZ, CRO, VDBRUTDIAR from DADOS_ULTIMA_RZ where NUMSERIE20 = ?");
		try {
			prepareStatement.setString(1, numSerie20);
		
			ResultSet rs = prepareStatement.executeQuery();
		
			ItemValidacaoUltimaRZ itemValidacaoUltimaRZ = null;
		
			// Only the first row is read; NUMSERIE20 in column 1 is not copied, so the returned
			// item carries no serial.
			if ( rs.next() ) {
			
				itemValidacaoUltimaRZ = new ItemValidacaoUltimaRZ();
				itemValidacaoUltimaRZ.setCrz(rs.getString(2));
				itemValidacaoUltimaRZ.setCro(rs.getString(3));
				itemValidacaoUltimaRZ.setVendaBruta(rs.getString(4));
			
			}
		
			rs.close();
			
			// Null means no row exists for that serial.
			return itemValidacaoUltimaRZ;
		} finally {
			prepareStatement.close();
		}
		
	}

	public boolean verificaUltimaRZ(String numSerie20, String crz) throws SQLException {

		PreparedStatement prepareStatement = connection.prepareStatement("select count(NUMSERIE20) from DADOS_ULTIMA_RZ where NUMSERIE20 = ? and CRZ = ? ");
		prepareStatement.setString(1, numSerie20);
		prepareStatement.setString(2, crz);

		ResultSet rs = prepareStatement.executeQuery();

		try {

			if ( !rs.next() ) {
				return false;
			}

			int numRegistros = rs.getInt(1);

			// Both columns must match: if a serial has rows only for CRZ "0004", the count is 0
			// and the result is false for "0005".
			return numRegistros > 0;

		} finally {

			rs.close();
			prepareStatement.close();

		}

	}
	
}

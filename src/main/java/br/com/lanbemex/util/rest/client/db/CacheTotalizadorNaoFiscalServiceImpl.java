/*
 * Keeps a local copy of the TOTALIZADO_NAO_FISCAL table as code and description pairs. save
 * bulk-inserts DTOs in one JDBC batch, delete empties the whole table, and
 * carregarTotalizadoresNaoFiscais reads every row back as DTOs. All three methods use the injected
 * Connection and prepare and close their own statement on each call. save does not check for
 * existing rows, so calling delete first avoids duplicates.
 */
package br.com.lanbemex.util.rest.client.db;

import br.com.lanbemex.server.rest.dto.FiscalTotnaofiscalDTO;
import br.com.lanbemex.util.rest.client.RestClient;
import br.com.lanbemex.util.rest.client.db.util.CacheUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RestClient
public class CacheTotalizadorNaoFiscalServiceImpl {
	
	@Inject
	private Connection connection;
	

	@Inject 
	private CacheUtil cacheUtil;

	public boolean save(List<FiscalTotnaofiscalDTO> fiscalTotnaofiscalDTOs) throws SQLException {
		
		// An empty list prepares nothing and still returns true.
		if (!fiscalTotnaofiscalDTOs.isEmpty()) {
			
			PreparedStatement prepareStatement = connection.prepareStatement("insert into TOTALIZADO_NAO_FISCAL (CODIGO, DESCRICAO) values (?, ?)");
			
			try {
				for (FiscalTotnaofiscalDTO fiscalTotnaofiscalDTO : fiscalTotnaofiscalDTOs) {
				
					cacheUtil.setValue(prepareStatement, Types.VARCHAR, 1, fiscalTotnaofiscalDTO.getCodigo());
					cacheUtil.setValue(prepareStatement, Types.VARCHAR, 2, fiscalTotnaofiscalDTO.getDescricao());
					prepareStatement.addBatch();
				
				}
			
				// All rows go to the database in one round trip; a failing row surfaces as an
				// SQLException, and the method then never reaches its return.
				prepareStatement.executeBatch();
			} finally {
				prepareStatement.close();
			}
			
		}
		
		return true;
		
	}
	
	public boolean delete() throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("delete TOTALIZADO_NAO_FISCAL");
		
		try {
			return prepareStatement.execute();
		} finally {
			prepareStatement.close();
		}
		
	}

	public List<FiscalTotnaofiscalDTO> carregarTotalizadoresNaoFiscais() throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("select CODIGO, DESCRICAO from TOTALIZADO_NAO_FISCAL");
		ResultSet rs = prepareStatement.executeQuery();
		
		List<FiscalTotnaofiscalDTO> listFiscalTotNaoFiscal = new ArrayList<FiscalTotnaofiscalDTO>();
		
		while(rs.next()) {
			
			// Columns are read by position, following the select order CODIGO, DESCRICAO.
			FiscalTotnaofiscalDTO fiscalTotnaofiscalDTO = new FiscalTotnaofiscalDTO(rs.getString(1), rs.getString(2));
			listFiscalTotNaoFiscal.add(fiscalTotnaofiscalDTO);
			
		}
		
		rs.close();
		prepareStatement.close();
		
		return listFiscalTotNaoFiscal;
		
	}

}

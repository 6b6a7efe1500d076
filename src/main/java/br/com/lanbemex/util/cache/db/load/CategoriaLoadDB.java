/*
 * Maps TIPPAS rows to CategoriaVO objects keyed by a one-character code, through the connection
 * inherited from LoadDB. loadAll reads every row into a map, reducing the stored code to its first
 * character, and returns the entries sorted by that character. saveAll writes each value back in
 * one batch of inserts, and deleteAll clears the table. saveAll stores each Character as a
 * one-character string, which loadAll reads back as the same character.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CategoriaLoadDB extends LoadDB<Character, CategoriaVO> {

	@Override
	public Map<Character, CategoriaVO> loadAll() throws SQLException {
		
		// The order by clause does not set the result order, because rows go into a HashMap; the
		// TreeMap built at the end does.
		final String SQL = "select TACOD, TADES, TADTO, DESCONTOTAX, DESCONTOSEG, DESCONTOPEA, DESCONTOOTR, DESCONTOTAR, SEQUENCIA, DESCRICAO2, DESCRICAO3, QUANTIDADEMINIMA, QUANTIDADEMINIMADTO, TIPODESCONTO, RESOLUCAOIDOSO from TIPPAS order by TACOD";
		try (final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
				final ResultSet resultSet = prepareStatement.executeQuery()) {
		
		
			Map<Character, CategoriaVO> mapCategoria = new HashMap<>();
		
			while( resultSet.next() ) {
			
				String valor = resultSet.getString(1);
			
				// A null or empty TACOD becomes a single space so that charAt(0) cannot fail; all
				// such rows share the space key, and the last one read wins.
				if ( valor == null || valor.isEmpty() ) {
				
					valor = " ";
				
				}
			
				// Only the first character is kept, so codes AB and AC both map to key A, and the
				// later row replaces the earlier one.
				Character codigo = valor.charAt(0);
				String description = resultSet.getString(2);
				BigDecimal desconto = resultSet.getBigDecimal(3);
				String descontoTAX = resultSet.getString(4);
				String descontoSEG = resultSet.getString(5);
				String descontoPEA = resultSet.getString(6);
				String descontoOTR = resultSet.getString(7);
				String descontoTAR = resultSet.getString(8);
				String sequencia = resultSet.getString(9);
				String descricao2 = resultSet.getString(10);
				String descricao3 = resultSet.getString(11);
				// getInt returns 0 for SQL NULL, so a missing minimum quantity loads as 0.
				Integer quantidadeMinima = resultSet.getInt(12);
				Integer quantidadeMinimaDto = resultSet.getInt(13);
				String tipoDesconto = resultSet.getString(14);
				String resolucaoIdoso = resultSet.getString(15);
			
				mapCategoria.put(codigo, new CategoriaVO(codigo, description, desconto, descontoTAX, descontoSEG, descontoPEA, descontoOTR, descontoTAR, sequencia, descricao2, descricao3, quantidadeMinima, quantidadeMinimaDto, tipoDesconto, resolucaoIdoso));
			
			}
		
			// Copying into a TreeMap returns the entries in Character order: keys 'B', ' ', 'A'
			// come back as ' ', 'A', 'B', since a space sorts before letters.
			return new TreeMap<Character, CategoriaVO>(mapCategoria);
		}
	}

	@Override
	public void saveAll(Map<Character, CategoriaVO> mapSave) throws SQLException {
		
		final String SQL = "insert into TIPPAS (TACOD, TADES, TADTO, DESCONTOTAX, DESCONTOSEG, DESCONTOPEA, DESCONTOOTR, DESCONTOTAR, SEQUENCIA, DESCRICAO2, DESCRICAO3, QUANTIDADEMINIMA, QUANTIDADEMINIMADTO, TIPODESCONTO, RESOLUCAOIDOSO) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		for ( CategoriaVO categoriaVO : mapSave.values() ) {
			
			// The Character key is written as a one-character string, matching how loadAll reads
			// it back with charAt(0).
			prepareStatement.setString(1, categoriaVO.getCodigo().toString());
			prepareStatement.setString(2, categoriaVO.getDescription());
			prepareStatement.setBigDecimal(3, categoriaVO.getDesconto());
			prepareStatement.setString(4, categoriaVO.getDescontoTAX());
			prepareStatement.setString(5, categoriaVO.getDescontoSEG());
			prepareStatement.setString(6, categoriaVO.getDescontoPEA());
			prepareStatement.setString(7, categoriaVO.getDescontoOTR());			
			prepareStatement.setString(8, categoriaVO.getDescontoTAR());
			prepareStatement.setString(9, categoriaVO.getSequencia());
			prepareStatement.setString(10, categoriaVO.getDescricao2());			  
			prepareStatement.setString(11, categoriaVO.getDescricao3());
			prepareStatement.setInt(12, categoriaVO.getQuantidadeMinima());
			prepareStatement.setInt(13, categoriaVO.getQuantidadeMinimaDto());
			prepareStatement.setString(14, categoriaVO.getTipoDesconto());			  
			prepareStatement.setString(15, categoriaVO.getResolucaoIdoso());
		  
			prepareStatement.addBatch();
			
		}
		  
		// All queued inserts go out in this one call; an empty map sends an empty batch.
		prepareStatement.executeBatch();
		prepareStatement.close();
		
	}

	@Override
	public void deleteAll() throws SQLException {
		
		final String SQL = "delete from TIPPAS";
		final PreparedStatement prepareStatement = connection.prepareStatement(SQL);
		
		prepareStatement.execute();
		prepareStatement.close();
		
	}
	
	

}

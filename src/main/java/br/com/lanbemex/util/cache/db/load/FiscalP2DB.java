/*
 * Writes and reads FISCAL_P2 rows. insert stores a first entry with only conteudo set, then one
 * row per FiscalProdutosP2 with all eleven columns, all in one transaction. It rolls back on
 * SQLException and restores auto-commit afterwards. consultaGeraArquivoAtoCotepe returns the
 * conteudo of every row, and deleteAll clears the table.
 */
package br.com.lanbemex.util.cache.db.load;

import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutosP2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acesso à tabela FISCAL_P2.
 */
public class FiscalP2DB {

	/**
	 * Auto-commit on this connection is switched off and back on by insert.
	 */
	@Inject
    protected Connection connection;

	public void insert(List<FiscalProdutos> listFiscalProdutos) throws SQLException {
		String sql = "insert into FISCAL_P2 (tipoRegistro, cnpj, codigoServico, descricao, unidadeMedida, iat, ippt, " +
				"situacaoTributaria, aliquota, valorUnitario, conteudo) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		PreparedStatement prepareStatement = null;
		try {
			connection.setAutoCommit(false);
			prepareStatement = connection.prepareStatement(sql);
			// Removes the first element from the caller's list, so the list is changed; an empty
			// list throws before anything is batched.
			FiscalProdutos fiscalProduto = listFiscalProdutos.remove(0);
	   		// Columns 1 to 10 are set to NULL so the first row keeps only conteudo; the rows
	   		// batched later overwrite all eleven parameters.
	   		for (int i = 1; i <= 10; i++) {
	   			prepareStatement.setNull(i, Types.VARCHAR);
	   		}
	   		prepareStatement.setString(11, fiscalProduto.getConteudo());
	   		prepareStatement.addBatch();
	   		
	   		for(FiscalProdutos fiscalProdutos : listFiscalProdutos) {
	        	// Every remaining element is cast to FiscalProdutosP2, so any other subtype throws
	        	// ClassCastException.
	        	FiscalProdutosP2 fiscalProdutosP2 = (FiscalProdutosP2) fiscalProdutos;
	   			prepareStatement.setString(1, fiscalProdutosP2.getTipoRegistro());
	            prepareStatement.setString(2, fiscalProdutosP2.getCnpj());
	            prepareStatement.setString(3, fiscalProdutosP2.getCodigoServico());
	            prepareStatement.setString(4, fiscalProdutosP2.getDescricao());
	            prepareStatement.setString(5, fiscalProdutosP2.getUnidadeMedida());
	            // Iat, Ippt and situacao are stored as text via string concatenation, and null
	            // stays SQL NULL.
	            prepareStatement.setString(6, (fiscalProdutosP2.getIat() != null ? ""+fiscalProdutosP2.getIat() : null));
	            prepareStatement.setString(7, (fiscalProdutosP2.getIppt() != null ? ""+fiscalProdutosP2.getIppt() : null));
	            prepareStatement.setString(8, (fiscalProdutosP2.getSituacaoTributaria() != null ? ""+fiscalProdutosP2.getSituacaoTributaria() : null));
	            prepareStatement.setBigDecimal(9, fiscalProdutosP2.getAliquota());
	            prepareStatement.setBigDecimal(10, fiscalProdutosP2.getValorUnitario());
	            prepareStatement.setString(11, fiscalProdutosP2.getConteudo());
	    		prepareStatement.addBatch();
	   		}
	   		prepareStatement.executeBatch();
	   		connection.commit();
		} catch (SQLException e) {
			// Rolls back the partly run batch and rethrows the same exception.
			connection.rollback();
			throw e;
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
			// Auto-commit is restored on both success and failure.
			connection.setAutoCommit(true);
		}
	}

	public void deleteAll() throws SQLException {
        String sql = "delete from FISCAL_P2";
        PreparedStatement prepareStatement = null;
        try {
        	prepareStatement = connection.prepareStatement(sql);
        	prepareStatement.execute();
        	prepareStatement.close();
        } finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
    }

	// Retorna o conteúdo de todos os registros de FISCAL_P2
	public List<String> consultaGeraArquivoAtoCotepe() throws SQLException {
		String sql = "select conteudo from FISCAL_P2";
		PreparedStatement prepareStatement = null;
		ResultSet rs = null;
		List<String> lista = new ArrayList<String>();
		try {
			prepareStatement = connection.prepareStatement(sql);
			rs = prepareStatement.executeQuery();
			// There is no ORDER BY, so rows come in whatever order the database returns.
			while (rs.next()) {
				lista.add(rs.getString(1));
			}
			prepareStatement.close();
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
			if (rs != null) {
				rs.close();
			}
		}
		return lista;
	}

}

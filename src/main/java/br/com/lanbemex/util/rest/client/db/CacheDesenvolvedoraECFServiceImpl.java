/*
 * Keeps one set of developer-company, accountant and client registration data as a row of
 * DADOS_DESENVOLVEDORA_ECF, using the injected JDBC Connection. pesquisarDadosEmpDesenvolvedoraECF
 * maps the first row returned into a DadosEmpDesenvolvedoraECF, delete empties the whole table,
 * and save inserts one row from such a DTO. save never removes an existing row, so a caller that
 * wants the table to hold a single row calls delete before save. Each method prepares and closes
 * its own statement and none of them commits, so the connection's commit mode decides when changes
 * persist.
 */
package br.com.lanbemex.util.rest.client.db;

import br.com.lanbemex.server.rest.dto.DadosEmpDesenvolvedoraECF;
import br.com.lanbemex.util.rest.client.RestClient;
import br.com.lanbemex.util.rest.client.db.util.CacheUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.inject.Inject;

@RestClient
public class CacheDesenvolvedoraECFServiceImpl {
	
	/**
	 * Shared by every method here; only the statements built on it are closed in this class, never
	 * the connection itself.
	 */
	@Inject
	private Connection connection;
	
	@Inject
	private CacheUtil cacheUtil;
	
	
	/**
	 * Returns null when the table is empty, and reads only the first row when it holds several;
	 * with no ORDER BY, which row comes first is up to the database. Values are read by 1-based
	 * position, so index 7 is VERSAO even though the select list writes it as "VERSAO VARCHAR",
	 * which only gives that result column the name VARCHAR.
	 */
	public DadosEmpDesenvolvedoraECF pesquisarDadosEmpDesenvolvedoraECF() throws SQLException {
		
		// The 30 columns listed here must stay in the same order as the getString indices 1 to 30
		// below, because the mapping goes by position and not by name.
		StringBuilder sb = new StringBuilder("select ")
				.append("RAZAO_SOCIAL, CNPJ, INSCRICAO_ESTADUAL, INSCRICAO_MUNICIPAL, NUMERO_LAUDO, NOME_SISTEMA, VERSAO VARCHAR, NOME_EXECUTAVEL, MD5, NOME_CONTADOR,")
				.append("CPF_CONTADOR, CRC_CONTADOR, CNPJ_CONTADOR, ENDERECO_CONTADOR_CEP, ENDERECO_CONTADOR, ENDERECO_CONTADOR_NUMERO, ENDERECO_CONTADOR_COMPLEMENTO,")
				.append("ENDERECO_CONTADOR_BAIRRO, TELEFONE_CONTADOR, FAX_CONTADOR, EMAIL_CONTADOR, IBGE_CONTADOR, NOME_CLIENTE, MUNICIPIO_CLIENTE, UF_CLIENTE,")
				.append("ENDERECO_CLIENTE, ENDERECO_CLIENTE_NUMERO, ENDERECO_CLIENTE_COMPLEMENTO, ENDERECO_CLIENTE_BAIRRO, ENDERECO_CLIENTE_CEP")
				.append(" from DADOS_DESENVOLVEDORA_ECF ");
		
		PreparedStatement prepareStatement = connection.prepareStatement(sb.toString());
		
		try {
			ResultSet rs = prepareStatement.executeQuery();
	
			DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF = null;
		
			// An if rather than a while means any rows after the first are ignored.
			if(rs.next()) {
			
				dadosEmpDesenvolvedoraECF = new DadosEmpDesenvolvedoraECF();
			
				dadosEmpDesenvolvedoraECF.setRazaoSocial(rs.getString(1));
				dadosEmpDesenvolvedoraECF.setCNPJ(rs.getString(2));
				dadosEmpDesenvolvedoraECF.setInscricaoEstadual(rs.getString(3));
				dadosEmpDesenvolvedoraECF.setInscricaoMunicipal(rs.getString(4));
				dadosEmpDesenvolvedoraECF.setNumeroLaudo(rs.getString(5));
				dadosEmpDesenvolvedoraECF.setNomeSistema(rs.getString(6));
				dadosEmpDesenvolvedoraECF.setVersao(rs.getString(7));
				dadosEmpDesenvolvedoraECF.setNomeExecutavel(rs.getString(8));
				dadosEmpDesenvolvedoraECF.setMD5(rs.getString(9));
				dadosEmpDesenvolvedoraECF.setNomeContador(rs.getString(10));
				dadosEmpDesenvolvedoraECF.setCPFContador(rs.getString(11));
				dadosEmpDesenvolvedoraECF.setCRCContador(rs.getString(12));
				dadosEmpDesenvolvedoraECF.setCNPJContador(rs.getString(13));
				dadosEmpDesenvolvedoraECF.setEnderecoContadorCep(rs.getString(14));
				dadosEmpDesenvolvedoraECF.setEnderecoContador(rs.getString(15));
				dadosEmpDesenvolvedoraECF.setEnderecoContadorNumero(rs.getString(16));
				dadosEmpDesenvolvedoraECF.setEnderecoContadorComplemento(rs.getString(17));
				dadosEmpDesenvolvedoraECF.setEnderecoContadorBairro(rs.getString(18));
				dadosEmpDesenvolvedoraECF.setTelefoneContador(rs.getString(19));
				dadosEmpDesenvolvedoraECF.setFaxContador(rs.getString(20));
				dadosEmpDesenvolvedoraECF.setEmailContador(rs.getString(21));
				dadosEmpDesenvolvedoraECF.setIBGEContador(rs.getString(22));
				dadosEmpDesenvolvedoraECF.setNomeCliente(rs.getString(23));
				dadosEmpDesenvolvedoraECF.setMunicipioCliente(rs.getString(24));
				dadosEmpDesenvolvedoraECF.setUfCliente(rs.getString(25));
				dadosEmpDesenvolvedoraECF.setEnderecoCliente(rs.getString(26));
				dadosEmpDesenvolvedoraECF.setEnderecoClienteNumero(rs.getString(27));
				dadosEmpDesenvolvedoraECF.setEnderecoClienteComplemento(rs.getString(28));
				dadosEmpDesenvolvedoraECF.setEnderecoClienteBairro(rs.getString(29));
				dadosEmpDesenvolvedoraECF.setEnderecoClienteCep(rs.getString(30));
			
			}
		
			// This close runs only on the normal path; on an exception the finally below still
			// closes the statement, and under JDBC closing a statement also closes its current
			// ResultSet.
			rs.close();
			
			return dadosEmpDesenvolvedoraECF;
		} finally {
			prepareStatement.close();
		}
	}
	
	/**
	 * Removes every row because there is no WHERE clause. JDBC execute returns true only when the
	 * first result is a ResultSet, so a successful delete normally yields false, and the number of
	 * rows removed is not reported.
	 */
	public boolean delete() throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("delete DADOS_DESENVOLVEDORA_ECF ");
		
		try {
			return prepareStatement.execute();
		}finally {
			prepareStatement.close();
		}
		
	}
	
	/**
	 * Inserts one row whose 30 placeholders are bound by position, all as VARCHAR, through
	 * CacheUtil.setValue. Adding a column means changing the column list, the placeholder count
	 * and the setValue calls together, keeping their order the same. As with delete, the boolean
	 * is JDBC execute's flag and not a success indicator.
	 */
	public boolean save(DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF) throws SQLException {
		
		// The column list and the values list must both have 30 entries; a mismatch makes the
		// statement fail when it is prepared or executed.
		StringBuilder sb = new StringBuilder("insert into DADOS_DESENVOLVEDORA_ECF ")
				.append("(RAZAO_SOCIAL, CNPJ, INSCRICAO_ESTADUAL, INSCRICAO_MUNICIPAL, NUMERO_LAUDO, NOME_SISTEMA, VERSAO, NOME_EXECUTAVEL, MD5, NOME_CONTADOR,")
				.append("CPF_CONTADOR, CRC_CONTADOR, CNPJ_CONTADOR, ENDERECO_CONTADOR_CEP, ENDERECO_CONTADOR, ")
				.append("ENDERECO_CONTADOR_NUMERO, ENDERECO_CONTADOR_COMPLEMENTO,")
				.append("ENDERECO_CONTADOR_BAIRRO, TELEFONE_CONTADOR, FAX_CONTADOR, EMAIL_CONTADOR, IBGE_CONTADOR, ")
				.append("NOME_CLIENTE, MUNICIPIO_CLIENTE, UF_CLIENTE,")
				.append("ENDERECO_CLIENTE, ENDERECO_CLIENTE_NUMERO, ENDERECO_CLIENTE_COMPLEMENTO, ENDERECO_CLIENTE_BAIRRO, ENDERECO_CLIENTE_CEP) values ")
				.append("(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); ");
		
		PreparedStatement prepareStatement = connection.prepareStatement(sb.toString());
		
		// The third argument is the 1-based placeholder index, so RAZAO_SOCIAL, listed first,
		// takes index 1, and each getter must sit on the index of its column in the list above.
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 1, dadosEmpDesenvolvedoraECF.getRazaoSocial());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 2, dadosEmpDesenvolvedoraECF.getCNPJ());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 3, dadosEmpDesenvolvedoraECF.getInscricaoEstadual());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 4, dadosEmpDesenvolvedoraECF.getInscricaoMunicipal());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 5, dadosEmpDesenvolvedoraECF.getNumeroLaudo());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 6, dadosEmpDesenvolvedoraECF.getNomeSistema());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 7, dadosEmpDesenvolvedoraECF.getVersao());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 8, dadosEmpDesenvolvedoraECF.getNomeExecutavel());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 9, dadosEmpDesenvolvedoraECF.getMD5());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 10, dadosEmpDesenvolvedoraECF.getNomeContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 11, dadosEmpDesenvolvedoraECF.getCPFContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 12, dadosEmpDesenvolvedoraECF.getCRCContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 13, dadosEmpDesenvolvedoraECF.getCNPJContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 14, dadosEmpDesenvolvedoraECF.getEnderecoContadorCep());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 15, dadosEmpDesenvolvedoraECF.getEnderecoContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 16, dadosEmpDesenvolvedoraECF.getEnderecoContadorNumero());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 17, dadosEmpDesenvolvedoraECF.getEnderecoContadorComplemento());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 18, dadosEmpDesenvolvedoraECF.getEnderecoContadorBairro());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 19, dadosEmpDesenvolvedoraECF.getTelefoneContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 20, dadosEmpDesenvolvedoraECF.getFaxContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 21, dadosEmpDesenvolvedoraECF.getEmailContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 22, dadosEmpDesenvolvedoraECF.getIBGEContador());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 23, dadosEmpDesenvolvedoraECF.getNomeCliente());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 24, dadosEmpDesenvolvedoraECF.getMunicipioCliente());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 25, dadosEmpDesenvolvedoraECF.getUfCliente());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 26, dadosEmpDesenvolvedoraECF.getEnderecoCliente());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 27, dadosEmpDesenvolvedoraECF.getEnderecoClienteNumero());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 28, dadosEmpDesenvolvedoraECF.getEnderecoClienteComplemento());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 29, dadosEmpDesenvolvedoraECF.getEnderecoClienteBairro());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 30, dadosEmpDesenvolvedoraECF.getEnderecoClienteCep());
		
		try {
			
			// The statement is closed in finally whether execute succeeds or throws.
			return prepareStatement.execute();
			
		}finally {
			prepareStatement.close();
		}
	
		
	}

}

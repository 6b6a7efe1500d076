/*
 * Inserts, deletes and reads the three PAF user identifier columns stored per agency in
 * DADOS_DESENVOLVEDORA_ECF_AGENCIA, using an injected JDBC connection. Rows are keyed by
 * AGENCIA_ID: save inserts one row, delete removes every row for the agency, and the lookup copies
 * the first matching row into a DTO.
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
public class CacheDesenvolvedoraECFAgenciaServiceImpl {
	@Inject
	private Connection connection;
	@Inject
	private CacheUtil cacheUtil;

	public boolean save(DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF, Integer agenciaId) throws SQLException {
		final StringBuilder sb = new StringBuilder("insert into DADOS_DESENVOLVEDORA_ECF_AGENCIA ");
		sb.append("(AGENCIA_ID, USUARIO_PAF_CNPJ, USUARIO_PAF_INSCRICAO_ESTADUAL, USUARIO_PAF_INSCRICAO_MUNICIPAL) values (?, ?, ?, ?)");
		PreparedStatement prepareStatement = connection.prepareStatement(sb.toString());
		// Parameter indexes follow the column order in the insert statement above.
		cacheUtil.setValue(prepareStatement, Types.INTEGER, 1, agenciaId);
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 2, dadosEmpDesenvolvedoraECF.getUsuarioPAFCNPJ());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 3, dadosEmpDesenvolvedoraECF.getUsuarioPAFInscricaoEstadual());
		cacheUtil.setValue(prepareStatement, Types.VARCHAR, 4, dadosEmpDesenvolvedoraECF.getUsuarioPAFInscricaoMunicipal());
		try {
			// execute() reports whether the first result is a ResultSet, which an insert never
			// produces, so a successful insert returns false; failures surface as SQLException,
			// and the statement is closed either way.
			return prepareStatement.execute();
		} finally {
			prepareStatement.close();
		}
	}
	
	public boolean delete(Integer agenciaId) throws SQLException {
		PreparedStatement prepareStatement = this.connection.prepareStatement("delete DADOS_DESENVOLVEDORA_ECF_AGENCIA where AGENCIA_ID = ?");
		// setInt unboxes agenciaId, so a null id throws NullPointerException before any SQL runs.
		prepareStatement.setInt(1, agenciaId);
		try {
			return prepareStatement.execute();
		} finally {
			prepareStatement.close();
		}
	}
	
	public DadosEmpDesenvolvedoraECF pesquisarDadosEmpDesenvolvedoraECFAgencia(Integer agenciaID) throws SQLException {
		final StringBuilder sb = new StringBuilder("select AGENCIA_ID, USUARIO_PAF_CNPJ, USUARIO_PAF_INSCRICAO_ESTADUAL, USUARIO_PAF_INSCRICAO_MUNICIPAL ");
		sb.append(" from DADOS_DESENVOLVEDORA_ECF_AGENCIA where AGENCIA_ID = ?");
		PreparedStatement prepareStatement = connection.prepareStatement(sb.toString());
		prepareStatement.setInt(1, agenciaID);
		ResultSet rs = prepareStatement.executeQuery();
		// When no row matches, the caller gets a new empty DTO, not null. When several rows match,
		// only the first is read. AGENCIA_ID, column 1, is selected but not copied.
		DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF = new DadosEmpDesenvolvedoraECF();
		if(rs.next()) {
			dadosEmpDesenvolvedoraECF.setUsuarioPAFCNPJ(rs.getString(2));
			dadosEmpDesenvolvedoraECF.setUsuarioPAFInscricaoEstadual(rs.getString(3));
			dadosEmpDesenvolvedoraECF.setUsuarioPAFInscricaoMunicipal(rs.getString(4));
		}
		rs.close();
		prepareStatement.close();
		return dadosEmpDesenvolvedoraECF;
	}
}

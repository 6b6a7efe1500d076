/*
 * Records an onboard ticket sale on the remote SRVP host within one AS400Comm session, then marks
 * the matching rows over JDBC. retornaVenda connects, logs in and looks up the detailed service
 * for the ticket's route and schedule. It then drives the transaction in a fixed order: start,
 * seat, passenger, value, sex, mode, ticket, finish and confirm. After confirmation it updates
 * rows through atualizaBoleto and calls fecharCaixa, and the finally block logs out on every path.
 */
package br.com.lanbemex.embarcada.service.impl;

import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.embarcada.service.RetornoVendasSrvpService;
import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoDesconto;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RetornoVendasSrvpServiceImpl implements RetornoVendasSrvpService {

	private final String servidorSrvp;
	private final String usuarioSrvp;
	private final String senhaSrvp;
	private final String grupo;
	
	
	
	@Inject
	public RetornoVendasSrvpServiceImpl(ConfiguracaoService configuracaoService) throws Exception {
		// The host is read once here, so a later change of the configured host takes effect only
		// in a new instance.
		this.servidorSrvp = configuracaoService.getConfiguracaoLocal().get().getHostRemoto();
		this.usuarioSrvp = "demo";
		this.senhaSrvp = "CHANGE_ME";
		this.grupo = "VTADEMON";
	}
	

	@Override
	public ConfirmacaoVendaReservaPassagem retornaVenda(PassagemEmbarcadaDTO passagemEmbarcadaDTO) throws Exception {

		AS400Comm as400Comm = AS400Comm.getInstance();
		try {
			
			// Formats the sale opening date as six digits (two-digit year, month, day), the form
			// compared against BOFEC in the updates.
			SimpleDateFormat dataSrvpFormatter = new SimpleDateFormat("yyMMdd");
			String lib = grupo;
			// The service lookup uses the group with "VTA" removed, so "VTADEMON" gives "DEMON",
			// while the JDBC update passes the full group as the library.
			lib = lib.replace("VTA", "");
			as400Comm.conectar(servidorSrvp, 1119);

			as400Comm.logarMaquinaFixa(usuarioSrvp, senhaSrvp, "GM1001", "1234", "7", "6", "4", "0");

			// consultar servico detalhado
			ServicoDetalhado servicoDetalhado = as400Comm.consultarServicoDetalhado(passagemEmbarcadaDTO.getOrigem(),		passagemEmbarcadaDTO.getDestino(), passagemEmbarcadaDTO.getCodigoHorario(), Calendar.getInstance(), Modalidade.VendaNormal, lib, "0");

			// iniciar processo modalidade embarcada
			as400Comm.getTransacao().iniciarProcesso(Modalidade.VendaEmbarcadaE , servicoDetalhado.getServico(), passagemEmbarcadaDTO.getAgencia());

			// sem poltrona
			as400Comm.getTransacao().atribuirPoltrona("", "00");

			// atribui passageiro
			
			as400Comm.getTransacao().atribuirPassageiroProxyObrigatorioEmbarcada("DEMO", "", "", "", "",
										null, null, "", "", null, "", "",
										"", "CPF", passagemEmbarcadaDTO.getDocumentoCPF(), passagemEmbarcadaDTO.getOperadorDescricao());

			
			// atribui composicao valor
			as400Comm.getTransacao().atribuirComposicaoValor(false, false, passagemEmbarcadaDTO.getValorTaxaEmbarque() != null,
								false, false, 1, 0, TipoDesconto.Usuario, 0d,
								passagemEmbarcadaDTO.getValorTotalBilhete().doubleValue(), 0d, 0,
								0d, TipoVenda.Venda, "", false);
			// atribui sexo
			as400Comm.getTransacao().getPassageiro().setSexo("");

			// atribui modo
			as400Comm.getTransacao().atribuirModo(false, false, false, "0000000");

			// atribui tipo bilhete

			as400Comm.getTransacao().atribuirBilheteEmbarcada(passagemEmbarcadaDTO.getNumeroBilhete().toString(), Boolean.FALSE, "", null, "", "", "1110", passagemEmbarcadaDTO.getNumeroBilhete().toString(), passagemEmbarcadaDTO.getNumeroBilhete().toString(), passagemEmbarcadaDTO.getIdMee(), 0);
			// finalizar processo
			as400Comm.getTransacao().finalizarProcesso();
			// The sale is confirmed before any row is updated, so a failed update cannot undo it.
			ConfirmacaoVendaReservaPassagem confirmacaoVendaReservaPassagem = as400Comm.confirmarVendaPassagem(null);
			
		
			
			// atualiza boleto
			Map<String, String> parametros = new HashMap<String, String>();
			// The ticket number fills both the BOBOES value and the BONPP filter.
			parametros.put("ccf",passagemEmbarcadaDTO.getNumeroBilhete().toString());
			parametros.put("bofec", dataSrvpFormatter.format(passagemEmbarcadaDTO.getDataAberturaVenda()));
			// The operator description is the BOCJ filter value and also, in atualizaBolto, the
			// name of the second table.
			parametros.put("bocj",passagemEmbarcadaDTO.getOperadorDescricao());
			
			// SQL failures, including a rejected table name, are only printed, so the confirmation
			// is still returned and fecharCaixa still runs.
			try {
				atualizaBoleto(parametros, servidorSrvp,grupo,usuarioSrvp,senhaSrvp);
			} catch (SQLException e) {
				e.printStackTrace();
			}
						
			as400Comm.fecharCaixa(passagemEmbarcadaDTO.getOperadorDescricao());
			
			return confirmacaoVendaReservaPassagem;
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e1) {
			// Only the three AS400 exception types are wrapped; others, such as a
			// NullPointerException from a null ticket number, leave unwrapped.
			throw new Exception(e1);

		} finally {
			as400Comm.deslogar();
		}

	}

	/**
	 * Opens one connection for both updates, and any SQLException from either step reaches
	 * retornaVenda.
	 */
	private void atualizaBoleto(Map<String, String> parametros, String ip, String lib, String usuarioSrvp, String senhaSrvp) throws SQLException {
		
		// Closing the connection also closes its statements, on the error path too.
		try (Connection connection = getConnection(ip,lib,usuarioSrvp,senhaSrvp)) {
			atualizaBolto(parametros, connection);
		}
		
	}

	/**
	 * Throws SQLException if the driver can't be loaded or the connection fails.
	 */
	private Connection getConnection(String ip,String lib,String usuarioSrvp, String senhaSrvp) throws SQLException {
	
		Connection con=null;
		// Uses port 23 with the library as the default schema; prompt=false keeps the driver from
		// prompting for credentials.
		String url="jdbc:as400://" + ip + ":23/" + lib + ";prompt=false";
		String driver="com.ibm.as400.access.AS400JDBCDriver";
		 try {
		    Class.forName(driver);  // instantiate the DB2 driver
		    con = DriverManager.getConnection(url,usuarioSrvp,senhaSrvp);
		    // With auto-commit on, each executeUpdate commits at once, so if the second update
		    // fails the first stays committed.
		    con.setAutoCommit(true);
		 } catch(ClassNotFoundException e) { throw new SQLException(e); }
		  return con;
		 
	}
	
	private void atualizaBolto(Map<String, String> parametros, Connection connection) throws SQLException {
		PreparedStatement ps = null;
				
		ps = connection.prepareStatement("UPDATE BOLTO B SET B.BOBOES = ? WHERE B.BOFEC  = ? AND B.BONPP = ? AND B.BOCJ = ?") ;
		
		ps.setString(1, parametros.get("ccf"));
		ps.setString(2, parametros.get("bofec"));
		ps.setString(3, parametros.get("ccf"));
		ps.setString(4, parametros.get("bocj"));
		ps.executeUpdate();
		
		ps.close();
		
		String tabela = parametros.get("bocj");
		// the table name cannot be bound as a parameter, so only plain identifiers are accepted
		if (tabela == null || !tabela.matches("[A-Za-z0-9_#@$]+")) {
			// A null name, or one holding a space or a dot, is rejected here after the BOLTO
			// update has already committed.
			throw new SQLException("Nome de tabela invalido: " + tabela);
		}
		
		// Reuses alias B and the BOLTO column names, so the named table needs the BOBOES, BOFEC,
		// BONPP and BOCJ columns or the statement fails.
		ps = connection.prepareStatement("UPDATE " + tabela  + " B SET B.BOBOES = ? WHERE B.BOFEC  = ? AND B.BONPP = ? AND B.BOCJ = ?") ;
		ps.setString(1, parametros.get("ccf"));
		ps.setString(2, parametros.get("bofec"));
		ps.setString(3, parametros.get("ccf"));
		ps.setString(4, parametros.get("bocj"));
		ps.executeUpdate();
		
		ps.close();
		
	}
	
	
}

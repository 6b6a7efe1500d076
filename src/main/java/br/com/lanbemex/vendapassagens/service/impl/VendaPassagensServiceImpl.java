/*
 * Sells, reserves and exchanges bus tickets, and loads service details, seat maps and occupancy
 * charts, all through one stateful AS400Comm connection. getRetornoViagem and getRetornoLinha
 * first release any service the session already holds and then query the host. Each lookup stores
 * the command it sent in the session's global data, so a later exchange can replay it.
 * venderPassagem builds a transaction step by step on as400Comm.getTransacao() and then picks a
 * confirmation call by modality. For an exchange, it replays the old ticket lookup before
 * finishing, then returns the old ticket and books difference and penalty entries. Host exceptions
 * reach callers wrapped in ComunicacaoAS400Exception.
 */
package br.com.lanbemex.vendapassagens.service.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.ecf.CtrlImpressaoFiscal;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJDetalheSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.model.vendapassagens.vo.InitializeVendaPassagensVO;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
import br.com.lanbemex.service.domain.vo.DadosSessaoItemMovimentacaoVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.TrocaPassagemVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.util.cache.db.load.DadosSessaoItemMovimentacaoDB;
import br.com.lanbemex.util.calculos.Mod11;
import br.com.lanbemex.utils.BigDecimalUtils;
import br.com.lanbemex.vendapassagens.service.VendaPassagensService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Comando;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoDevolucaoSeguroOpcional;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.enums.TrocaPassagemDifMul;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.RetornoDadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.Agencia;
import com.lanbemex.srvp.comm.returns.transporte.AproveitamentoServico;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.DiagramaOnibus;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;
import com.lanbemex.srvp.comm.utilerias.Utilerias;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Future;

import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class VendaPassagensServiceImpl implements VendaPassagensService {
	/**
	 * Shared host connection. Its last command, open transaction and held service carry over
	 * between calls, so the order in which methods run changes what the host sees.
	 */
	@Inject
	@AS400Connector
	private AS400Comm as400Comm;

	@Inject
	@RJTimeUtilsQualifier
	private RJTimeUtils rjTimeUtils;

	/**
	 * Session state that this class reads and writes. The global part holds the last service
	 * lookup command, the service's company, cached package info and the values of a pending
	 * exchange.
	 */
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;

	@Inject
	private CtrlImpressaoFiscal ctrlImpressaoFiscal;
	
	@Inject
	@CDILogger
	private Logger log;
	
	/**
	 * Fired with each sale record after persistencia has saved it.
	 */
	@Inject
	@RJDetalheSessao
	private Event<DadosSessaoItemMovimentacaoVO> detalheSessaoEvent;
	
	@Inject
	private DadosSessaoItemMovimentacaoDB persistencia; 

	/**
	 * Both patterns are used only to rewrite fxDataViagem. Ten digits with a two-digit year first
	 * become day/month/four-digit year plus hours and minutes.
	 */
	final DateFormat dataHoraIn = new SimpleDateFormat("yyMMddHHmm");
	final DateFormat dataHoraOut = new SimpleDateFormat("dd/MM/yyyy HH:mm");

	@Override
	public Future<InitializeVendaPassagensVO> getInitializeVendaPassagensVO(PrincipalVO principalVO) throws CommonException {
		// getRetornoViagem runs on the calling thread before the Future is built, so any host
		// failure is thrown here and not from the Future.
		return new AsyncFutureResult<>(new InitializeVendaPassagensVO(getRetornoViagem(principalVO)));
	}

	@Override
	public Future<InitializeVendaPassagensVO> getInitializeVendaPassagensAbertoVO(PrincipalVO principalVO) throws CommonException {
		return new AsyncFutureResult<>(new InitializeVendaPassagensVO(getRetornoLinha(principalVO)));
	}
	
	/**
	 * Looks up an embarked sale's service with the fixed modality VendaEmbarcadaE, dated by the
	 * ticket's sale opening date rather than the travel date. Unlike getRetornoViagem, it does not
	 * release a previously held service first.
	 */
	@Override
	public ServicoDetalhado getServicoDetalhadoEmbarcada(PassagemEmbarcadaVO passagem, PrincipalVO principalVO)
			throws ComunicacaoAS400Exception {

		String grupo = principalVO.getGrupo().getCodigo();
		Integer origem = principalVO.getDestinoDe().getCodigo();
		Integer destino = principalVO.getDestinoPara().getCodigo();
		Calendar data = Calendar.getInstance();
		data.setTime(passagem.getDataAberturaVenda());
		Integer servico = principalVO.getServico();
		
		// With no connection selected, the host is sent "0".
		String conexao;
		if(principalVO.getConexao() != null)
			conexao = principalVO.getConexao().getIdConexao().toString();
		else conexao = "0";
		
		try {
			ServicoDetalhado consultarServicoDetalhado = as400Comm.consultarServicoDetalhado(origem, destino,
					servico, data, Modalidade.VendaEmbarcadaE, grupo, conexao);
			// The command just sent is kept so that comandosTrocaPassagemParte1 can resend it
			// during an exchange.
			dadosSessao.getGlobal().setServicoDetalhadoCommando(as400Comm.getLastCommand());
			// Only the company code is known here, so the other seven Empresa fields are empty
			// strings.
			dadosSessao.getGlobal().setEmpresa(new Empresa(consultarServicoDetalhado.getCodigoEmpresaServico(), "", "", "", "", "", "", ""));
			return consultarServicoDetalhado;
		} catch (AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		}		
	}

	private ServicoDetalhado getRetornoViagem(PrincipalVO principalVO) throws CommonException {

		String grupo = principalVO.getGrupo().getCodigo();
		Integer origem = principalVO.getDestinoDe().getCodigo();
		Integer destino = principalVO.getDestinoPara().getCodigo();
		Calendar data = rjTimeUtils.toCalendar(principalVO.getDataViagem());
		Integer servico = principalVO.getServico();
		String conexao;
		if(principalVO.getConexao() != null)
			conexao = principalVO.getConexao().getIdConexao().toString();
		else conexao = "0";

		try {
			// Releases the held service only when the session has recorded a lookup command. Any
			// failure is swallowed so that the new lookup still runs.
			if (dadosSessao.getGlobal().getServicoDetalhadoCommando() != null
					&& !dadosSessao.getGlobal().getServicoDetalhadoCommando().isEmpty())
				as400Comm.liberarServico();
		} catch (Exception e) {
		}

		try {
			// When the seat is being changed, no modality is sent (null); otherwise the session's
			// modality is used.
			ServicoDetalhado consultarServicoDetalhado = as400Comm.consultarServicoDetalhado(origem, destino,
					servico, data, principalVO.isAlterarPoltrona() ? null : dadosSessao.getModalidade(),
					grupo, conexao);
			dadosSessao.getGlobal().setServicoDetalhadoCommando(as400Comm.getLastCommand());
			dadosSessao.getGlobal().setEmpresa(new Empresa(consultarServicoDetalhado.getCodigoEmpresaServico(), "", "", "", "", "", "", ""));
			return consultarServicoDetalhado;
		} catch (AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		}
	}

	/**
	 * Open-ticket price lookup. It uses the line, point of sale and class instead of a service
	 * number and travel date.
	 */
	private ServicoDetalhado getRetornoLinha(PrincipalVO principalVO) throws CommonException {
		String codPv = dadosSessao.getConfiguracaoVO().getCodPV();
		Integer origem = principalVO.getDestinoDe().getCodigo();
		Integer destino = principalVO.getDestinoPara().getCodigo();
		Integer linha = principalVO.getLinha();
		// VendaAberto maps to "A", VendaAbertoAgencia to "R", and any other modality to an empty
		// string.
		String modalidade = dadosSessao.getModalidade().equals(Modalidade.VendaAberto) ? "A" 
				: dadosSessao.getModalidade().equals(Modalidade.VendaAbertoAgencia) ? "R" : "";
		
		String grupo = principalVO.getGrupo().getCodigo();
		String classe = principalVO.getClasse();

		try {
			if (dadosSessao.getGlobal().getServicoDetalhadoCommando() != null
					&& !dadosSessao.getGlobal().getServicoDetalhadoCommando().isEmpty())
				as400Comm.liberarServico();
		} catch (Exception e) {
		}

		try {
			ServicoDetalhado consultarServicoDetalhado = as400Comm.buscarPrecoVendaAberto(codPv, origem, destino, linha, modalidade, grupo, classe);
			dadosSessao.getGlobal().setServicoDetalhadoCommando(as400Comm.getLastCommand());
			dadosSessao.getGlobal().setEmpresa(new Empresa(consultarServicoDetalhado.getCodigoEmpresaServico(), "", "", "", "", "", "", ""));
			return consultarServicoDetalhado;
		} catch (AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		}
	}

	/**
	 * Reads only the seat layout. It never releases a held service and always sends connection
	 * "0". It overwrites the stored lookup command but leaves the session company unchanged.
	 */
	@Override
	public DiagramaOnibus getDiagramaOnibus(PrincipalVO principalVO) throws CommonException {
		String grupo = principalVO.getGrupo().getCodigo();
		Integer origem = principalVO.getDestinoDe().getCodigo();
		Integer destino = principalVO.getDestinoPara().getCodigo();
		Calendar data = rjTimeUtils.toCalendar(principalVO.getDataViagem());
		Integer servico = principalVO.getServico();

		ServicoDetalhado consultarServicoDetalhado;
		try {
			consultarServicoDetalhado = as400Comm.consultarServicoDetalhado(origem, destino, servico, data,
					principalVO.isAlterarPoltrona() ? null : dadosSessao.getModalidade(), grupo, "0");
			dadosSessao.getGlobal().setServicoDetalhadoCommando(as400Comm.getLastCommand());
		} catch (AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		}

		// Copies the four seat rows and the corridor from the service reply into a separate
		// diagram.
		DiagramaOnibus diagrama = new DiagramaOnibus();
		diagrama.setFila1(consultarServicoDetalhado.getFila1());
		diagrama.setFila2(consultarServicoDetalhado.getFila2());
		diagrama.setFila3(consultarServicoDetalhado.getFila3());
		diagrama.setFila4(consultarServicoDetalhado.getFila4());
		diagrama.setCorredor(consultarServicoDetalhado.getCorredor());

		return diagrama;
	}

	/**
	 * Builds the host transaction in a fixed order: start, seat, passenger, price composition,
	 * manual payment forms, mode, ticket data, basket package, then finalizarProcesso. After that
	 * it confirms through the call that matches the modality, or through the basket flag.
	 * Exchanges add host steps both before and after the confirmation.
	 */
	@Override
	public ConfirmacaoVendaReservaPassagem venderPassagem(VendaPassagemVO vendaPassagemVO) throws CommonException, AS400MensagemException {
		ConfirmacaoVendaReservaPassagem confirmacaoVendaPassagem;

		String nome = vendaPassagemVO.getNome();
		// The name is prefixed with the locator only when the locator is non-empty and the name is
		// not blank. When the trimmed name is longer than 23 characters it is cut to its first 23.
		// For example, locator "AB12" with a 30-character name gives "AB12 " plus 23 characters,
		// 28 in total.
		if (vendaPassagemVO.getLocalizador() != null && !vendaPassagemVO.getLocalizador().isEmpty()
				&& !vendaPassagemVO.getNome().trim().isEmpty()) {
			if (nome.trim().length() > 23)
				nome = nome.substring(0, 23);
			nome = vendaPassagemVO.getLocalizador() + " " + nome;
		}

		// iniciarProcesso must come first; the later transaction calls add to the process it
		// opens.
		as400Comm.getTransacao().iniciarProcesso(Modalidade.getByVal(vendaPassagemVO.getModalidade()),
				vendaPassagemVO.getServico(), vendaPassagemVO.getAgencia());

		as400Comm.getTransacao().atribuirPoltrona(String.valueOf(vendaPassagemVO.getCategoria().getCodigo()),
				vendaPassagemVO.getPoltrona());

		// Both embarked modalities send the driver code. All others send the mobile number
		// instead, and a missing number becomes 0.
		if (vendaPassagemVO.getModalidade().equals(Modalidade.VendaEmbarcada.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.VendaEmbarcadaE.getTipo())) {
			as400Comm.getTransacao().atribuirPassageiroProxyObrigatorioEmbarcada(vendaPassagemVO.getUsuario(),
					vendaPassagemVO.getCodigoCliente(), nome, vendaPassagemVO.getTipoDocumento(),
					vendaPassagemVO.getNumeroDocumento(), vendaPassagemVO.getLocalEmbarque(),
					vendaPassagemVO.getDataNascimento(), vendaPassagemVO.getNacionalidade(),
					vendaPassagemVO.getPaisResidencia(), vendaPassagemVO.getOcupacao(), vendaPassagemVO.getSexo(),
					vendaPassagemVO.getEstadoCivil(), vendaPassagemVO.getEmail(), vendaPassagemVO.getTipoDocumento2(),
					vendaPassagemVO.getNumeroDocumento2(), vendaPassagemVO.getCodigoMotorista());
		} else {
			as400Comm.getTransacao().atribuirPassageiroProxyObrigatorio(vendaPassagemVO.getUsuario(),
					vendaPassagemVO.getCodigoCliente(), nome, vendaPassagemVO.getTipoDocumento(),
					vendaPassagemVO.getNumeroDocumento(), vendaPassagemVO.getLocalEmbarque(),
					vendaPassagemVO.getDataNascimento(), vendaPassagemVO.getNacionalidade(),
					vendaPassagemVO.getPaisResidencia(), vendaPassagemVO.getOcupacao(), vendaPassagemVO.getSexo(),
					vendaPassagemVO.getEstadoCivil(), vendaPassagemVO.getEmail(), vendaPassagemVO.getTipoDocumento2(),
					vendaPassagemVO.getNumeroDocumento2(),
					(vendaPassagemVO.getCelular() == null ? 0L : vendaPassagemVO.getCelular().longValue()));
		}

		as400Comm.getTransacao().atribuirComposicaoValor(vendaPassagemVO.isPossuiSeguroOpcional(),
				vendaPassagemVO.isPossuiSeguro(), vendaPassagemVO.isPossuiTaxa(),
				vendaPassagemVO.isPrecoIdaVolta(), vendaPassagemVO.isPrecoNominal(),
				vendaPassagemVO.getQuantidadeIda(), vendaPassagemVO.getQuantidadeVolta(),
				vendaPassagemVO.getTipoDesconto(), vendaPassagemVO.getPercentualDesconto(),
				vendaPassagemVO.getPreco(), vendaPassagemVO.getPrecoResolucao3450(),
				vendaPassagemVO.getQuantidadeParcelas(), vendaPassagemVO.getJuros(),
				vendaPassagemVO.getTipoVenda(), vendaPassagemVO.getInformacaoPagamento(),
				vendaPassagemVO.isPagoSitef());

		// At most two payment forms are sent. Each is added only when present and not marked
		// automatic.
		if (vendaPassagemVO.getFp1() != null && !vendaPassagemVO.getFp1().getAutomatico()) {
			as400Comm.getTransacao().adicionarFormaPagamento(vendaPassagemVO.getFp1().getCodigo(),
					vendaPassagemVO.getFp1().getPorcentagem(), vendaPassagemVO.getFp1().getValor(),
					vendaPassagemVO.getFp1().getPercentualAumentoDesconto(), vendaPassagemVO.getFp1().getEntidade(),
					vendaPassagemVO.getFp1().getAgencia(), vendaPassagemVO.getFp1().getPessoa(),
					vendaPassagemVO.getFp1().getNumeroDocumento(), vendaPassagemVO.getFp1().getData());
		}
		if (vendaPassagemVO.getFp2() != null && !vendaPassagemVO.getFp2().getAutomatico()) {
			as400Comm.getTransacao().adicionarFormaPagamento(vendaPassagemVO.getFp2().getCodigo(),
					vendaPassagemVO.getFp2().getPorcentagem(), vendaPassagemVO.getFp2().getValor(),
					vendaPassagemVO.getFp2().getPercentualAumentoDesconto(), vendaPassagemVO.getFp2().getEntidade(),
					vendaPassagemVO.getFp2().getAgencia(), vendaPassagemVO.getFp2().getPessoa(),
					vendaPassagemVO.getFp2().getNumeroDocumento(), vendaPassagemVO.getFp2().getData());
		}

		as400Comm.getTransacao().atribuirModo(false, vendaPassagemVO.isImpressaoPosterior(),
				vendaPassagemVO.isRetieneAsiento(), vendaPassagemVO.getVencimentoReservaDriver());

		// These eight modalities send plain ticket data, and the two embarked ones also send the
		// embarked number, the session's DNF and div. Any other modality, such as Reserva or
		// LiberarOcuparPoltrona, sends no ticket data.
		if (vendaPassagemVO.getModalidade().equals(Modalidade.VendaManual.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.VendaNormal.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.ConfirmacaoAberto.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.VendaAgencia.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.VendaAberto.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.VendaAbertoAgencia.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.ConfirmacaoReserva.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.ConfirmacaoReservaAgencia.getTipo())) {
			as400Comm.getTransacao().atribuirBilhete(vendaPassagemVO.getNumPassageiro(), Boolean.FALSE,
					vendaPassagemVO.getDvPassageiro(), null, vendaPassagemVO.getSerie(),
					vendaPassagemVO.getSubSerie(), vendaPassagemVO.getCoo(), vendaPassagemVO.getCcf());

		} else if (vendaPassagemVO.getModalidade().equals(Modalidade.VendaEmbarcada.getTipo())
				|| vendaPassagemVO.getModalidade().equals(Modalidade.VendaEmbarcadaE.getTipo())) {
			as400Comm.getTransacao().atribuirBilheteEmbarcada(vendaPassagemVO.getNumPassageiro(), Boolean.FALSE,
					vendaPassagemVO.getDvPassageiro(), null, vendaPassagemVO.getSerie(),
					vendaPassagemVO.getSubSerie(), vendaPassagemVO.getCoo(), vendaPassagemVO.getCcf(),
					vendaPassagemVO.getNumeroEmbarcada(), dadosSessao.getEmbarcadaDNF(), vendaPassagemVO.getDiv());
		}

		if (vendaPassagemVO.isConfirmacaoCesta() && vendaPassagemVO.getPacoteCesta() != null)
			as400Comm.getTransacao().atribuirPacoteCesta(vendaPassagemVO.getPacoteCesta());

		// Antes de confirmar a venda, verifica se a passagem está sendo remarcada ou trocada
		String comando = null;
		// Exchange replay has to happen before finalizarProcesso. Host failures here are wrapped
		// with the same texts as the confirmation step.
		if (vendaPassagemVO.getDadosPassagemTroca() != null) {
			try {
				comando = vendaPassagemVO.getDadosPassagemTroca().getComandoConsultaTroca();
				comandosTrocaPassagemParte1(comando);
				// Basket confirmation resends this sale's own service lookup, after part 1 has
				// already resent the session's stored lookup.
				if (vendaPassagemVO.isConfirmacaoCesta())
					as400Comm.enviarComando(vendaPassagemVO.getServicoDetalhadoCommando());
			} catch (AS400Exception e) {
				throw new ComunicacaoAS400Exception("Erro ao vender passagem", e);
			} catch (AS400TimeOutException | IOException e) {
				throw new ComunicacaoAS400Exception(e.getMessage(), e);
			}
		}

		as400Comm.getTransacao().finalizarProcesso();

		try {
			// The basket flag wins over the modality. Open modalities confirm through
			// confirmarAberto and the rest through confirmarReserva; plain sales fall through to
			// confirmarVendaPassagem.
			if (vendaPassagemVO.isConfirmacaoCesta()) {
				if (Modalidade.VendaAberto.getTipo().equals(vendaPassagemVO.getModalidade())
						|| Modalidade.VendaAbertoAgencia.getTipo().equals(vendaPassagemVO.getModalidade()))
					confirmacaoVendaPassagem = as400Comm.confirmarAberto();
				else
					confirmacaoVendaPassagem = as400Comm.confirmarReserva();
			} else if (Modalidade.LiberarOcuparPoltrona.getTipo().equals(vendaPassagemVO.getModalidade())) {
				confirmacaoVendaPassagem = as400Comm.confirmarOcupacaoPoltrona();
			} else if (Modalidade.ConfirmacaoReserva.getTipo().equals(vendaPassagemVO.getModalidade())
					|| Modalidade.ConfirmacaoReservaAgencia.getTipo().equals(vendaPassagemVO.getModalidade())) {
				confirmacaoVendaPassagem = as400Comm.confirmarReserva();
			} else if (Modalidade.Reserva.getTipo().equals(vendaPassagemVO.getModalidade())) {
				confirmacaoVendaPassagem = as400Comm.reservarPassagem(vendaPassagemVO.isRetieneAsiento());
			} else {

				// The round-trip package is fetched only when a return quantity is set and nothing
				// is cached yet, then stays cached in the session. When no return quantity is set
				// and nothing is cached, confirmarVendaPassagem receives null.
				if (vendaPassagemVO.getQuantidadeVolta() != null && vendaPassagemVO.getQuantidadeVolta() != 0
						&& dadosSessao.getGlobal().getInformacaoPacote() == null) {
					dadosSessao.getGlobal().setInformacaoPacote(as400Comm.buscarPacote());
				}
				confirmacaoVendaPassagem = as400Comm.confirmarVendaPassagem(dadosSessao.getGlobal().getInformacaoPacote());
			}

			// Validando multa e diferença de valor (troca e remarcação)
			if (vendaPassagemVO.getDadosPassagemTroca() != null) {
				// Runs only after the new ticket is confirmed, so the old ticket is returned after
				// the new one exists.
				comandosTrocaPassagemParte2(vendaPassagemVO.getUsuario(), comando, vendaPassagemVO.getDadosPassagemTroca());
			}
			
			// The session detail record is best effort. A failure while building, saving or firing
			// it is logged, and the confirmed sale is still returned.
			try {
				DadosSessaoItemMovimentacaoVO vo = new DadosSessaoItemMovimentacaoVO();
				vo.setData(new SimpleDateFormat("dd/MM/yyyy").format(vendaPassagemVO.getDataViagem().getTime()));
				// The origin and destination codes are parsed to Integer and looked up in the
				// session's localities, so the record shows their descriptions.
				vo.setOrigem(dadosSessao.getLocalidades().get(Integer.valueOf(vendaPassagemVO.getOrigem())).getDescription());
				vo.setDestino(dadosSessao.getLocalidades().get(Integer.valueOf(vendaPassagemVO.getDestino())).getDescription());
				vo.setNumPassagem(confirmacaoVendaPassagem.getNumeroPassagemGeradoSRVP());
				vo.setPoltrona(vendaPassagemVO.getPoltrona());
				vo.setPreco(NumberFormat.getCurrencyInstance().format(vendaPassagemVO.getPreco()));
				vo.setServico(vendaPassagemVO.getServico());
				// The modality description is padded to 15 characters by
				// Utilerias.formatRightCaracter, then trimmed again.
				vo.setTipo(
						Utilerias.formatRightCaracter(
								Modalidade.getByVal(vendaPassagemVO.getModalidade()).getDescription(),
								15, " ").trim());
				vo.setCco(vendaPassagemVO.getCoo());
				persistencia.save(vo);
				detalheSessaoEvent.fire(vo);
			}catch (Exception e) {
				log.error("Erro salvando Detalhe de Sessão", e);
			}

			return confirmacaoVendaPassagem;
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao vender passagem", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e.getMessage(), e);
		} catch (IOException e) {
			throw new ComunicacaoAS400Exception("Erro ao vender passagem", e);
		}
	}

	/**
	 * Turns the stored exchange lookup into a service change by replacing the
	 * BuscarBoletoDevolucion code with the TrocarServico code. It then releases the held service
	 * and resends the session's last service lookup, in that order.
	 */
	private void comandosTrocaPassagemParte1(String comando)
			throws IOException, AS400Exception, AS400TimeOutException, AS400MensagemException {
		as400Comm.enviarComando(comando.replaceAll(Comando.BuscarBoletoDevolucion.getCodigo(), Comando.TrocarServico.getCodigo()));
		as400Comm.liberarServico();
		as400Comm.enviarComando(dadosSessao.getGlobal().getServicoDetalhadoCommando());
	}

	/**
	 * Resends the original ticket lookup. Only when no ticket data is passed in does it parse the
	 * reply into a new DadosPassagem. It then returns the old ticket to the host and, on the last
	 * basket item, books the exchange amounts.
	 */
	private DadosPassagem comandosTrocaPassagemParte2(String bilheteiro, String comando, DadosPassagem retorno)
			throws IOException, AS400Exception, AS400TimeOutException, AS400MensagemException, ComunicacaoAS400Exception {
		String cmdBuscaDevResposta = as400Comm.enviarComando(comando);

		if (retorno == null) {
			retorno = new DadosPassagem();

			Utilerias.popularObjeto(RetornoDadosPassagem.class, DadosPassagem.class, retorno, cmdBuscaDevResposta);

			// The raw price text is divided by 100; for example, "12345" becomes 123.45.
			BigDecimal preco = new BigDecimal(retorno.getFxPreco()).divide(new BigDecimal("100"));
			retorno.setFxPrecoBigDecimal(preco);
		}

		// A travel date that does not parse is left unchanged, and the error is ignored.
		try {
			retorno.setFxDataViagem(dataHoraOut.format(dataHoraIn.parse(retorno.getFxDataViagem())));
		} catch (Exception e) {
		}

		// Records the command on the ticket data so that the lookup can be replayed.
		retorno.setComandoConsultaTroca(comando);

		/* ENVIANDO COMANDO PARA DEVOLVER A PASSAGEM */
		InformacaoDevolucaoPassagem dev = as400Comm.devolverPassagem(" ", 
				dadosSessao.getGlobal().isRemarcacaoTroca() ? "S" : "N");
		// Optional insurance on the returned ticket is returned too, with the Troca return type.
		if (dev.getPossuiSeguroOpcional()) {
			as400Comm.devolverSeguroOpcional(false, dev.getCertificadoSeguroOpcional(), dev.getNumeroPassagem(),
					TipoDevolucaoSeguroOpcional.Troca, dadosSessao.getGlobal().getCodigoSeguroOpcional());
		}

		// The service is released once the return is done, before any financial entries are sent.
		as400Comm.liberarServico();

		// The company comes from the session's companies, keyed by the old ticket's company code.
		Empresa empresa = dadosSessao.getEmpresas().get(retorno.getFxEmpresa());
		
		// Difference and penalty are booked once, on the last basket item only.
		if(dadosSessao.getGlobal().isUltimoItemCesta())
			calcularMultaDiferencia(empresa, bilheteiro);

		return retorno;
	}
	
	/**
	 * Books the exchange price difference and the penalty as host income or expense entries. Both
	 * entries use a single MovimentoFinanceiro, and its code is set just before each send.
	 */
	private void calcularMultaDiferencia(Empresa empresa, String bilheteiro)
			throws AS400MensagemException, AS400Exception, AS400TimeOutException, ComunicacaoAS400Exception {
		MovimentoFinanceiro movimentoFinanceiro = new MovimentoFinanceiro();
		movimentoFinanceiro.setMCTESP("0");
		movimentoFinanceiro.setMCCOAG("N");
		
		TrocaPassagemVO valoresTrocaPassagem = dadosSessao.getGlobal().getValoresTrocaPassagem();
		
		// No stored exchange values means there is nothing to book.
		if (valoresTrocaPassagem == null)
			return;

		BigDecimal diferenca = valoresTrocaPassagem.getDiferenca();
		BigDecimal multa = valoresTrocaPassagem.getMulta();
		
		// A positive difference is always booked, as an expense (DIF_MAIOR). A negative one is
		// booked only on a remarcação, as income (DIF_MENOR) with the sign removed. For example,
		// -15.00 on a remarcação gives income of 15.00, +15.00 gives an expense of 15.00, and
		// -15.00 otherwise or a zero difference books nothing.
		if ((BigDecimalUtils.menor(diferenca, BigDecimal.ZERO) && dadosSessao.getGlobal().isRemarcacaoTroca()) || 
				BigDecimalUtils.maior(diferenca, BigDecimal.ZERO)) {
			if (BigDecimalUtils.menor(diferenca, BigDecimal.ZERO)) {
				movimentoFinanceiro.setCodigo(TrocaPassagemDifMul.DIF_MENOR.getCod() + "");
				comandoDiferencaTrocaMultaSeguro(TipoMovimentoFinanceiro.RECEITAS, empresa, movimentoFinanceiro, diferenca.negate(), bilheteiro);
			} else {
				movimentoFinanceiro.setCodigo(TrocaPassagemDifMul.DIF_MAIOR.getCod() + "");
				comandoDiferencaTrocaMultaSeguro(TipoMovimentoFinanceiro.DESPESAS, empresa, movimentoFinanceiro, diferenca,bilheteiro);
			}
		}
		
		// A penalty is booked as income only when it is above zero. It is independent of the
		// difference, so both entries may be sent.
		if (BigDecimalUtils.maior(multa, BigDecimal.ZERO)) {
			movimentoFinanceiro.setCodigo(TrocaPassagemDifMul.MULTA.getCod() + "");
			comandoDiferencaTrocaMultaSeguro(TipoMovimentoFinanceiro.RECEITAS, empresa, movimentoFinanceiro, multa, bilheteiro);
		}
	}

	/**
	 * Wraps one amount as a DespesaReceita for the given company and description, then confirms it
	 * on the host under the ticket seller's code with "R".
	 */
	private ConfirmacaoDespesaReceita comandoDiferencaTrocaMultaSeguro(TipoMovimentoFinanceiro tipoMovimentoFinanceiro,
			 Empresa empresa, MovimentoFinanceiro movimentoFinanceiro, BigDecimal valor, String bilheteiro)
			throws AS400MensagemException, AS400Exception, AS400TimeOutException, ComunicacaoAS400Exception {

		DespesaReceita despesaReceita = new DespesaReceita();
		despesaReceita.setTipo(tipoMovimentoFinanceiro);
		despesaReceita.setEmpresa(empresa);
		despesaReceita.setDescricao(movimentoFinanceiro);
		despesaReceita.setValor(valor);
		despesaReceita.setDigitoVerificadorMod11(Mod11.getValue(null, null, null, "N"));

		return as400Comm.confirmaDespesasReceitas(despesaReceita, bilheteiro, "R");
	}

	private void prepararImpressao(Empresa empresa, BigDecimal multa, String serie, String subSerie, String numPassagem, BigDecimal preco, 
			Agencia agencia, 
			String bilheteiro, 
			Calendar data) {
		
	}

	@Override
	public AsyncFutureResult<AproveitamentoServico> consultarAproveitamentoServico(String servico, String dataServico) throws ComunicacaoAS400Exception {
		try {
			// The chart query runs before the result is wrapped, and every host failure gets the
			// same message.
			return new AsyncFutureResult<AproveitamentoServico>(as400Comm.consultarGraficoAproveitamento(servico, dataServico));
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception("Erro ao carregar o gráfico de aproveitamento!", e);
		}
	}
}

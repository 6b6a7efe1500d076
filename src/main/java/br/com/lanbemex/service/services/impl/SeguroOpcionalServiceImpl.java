/*
 * Sells optional travel insurance. reservarCesta builds a DespesaReceita in VALIDAR mode for the
 * insurance financial event found in the session, wraps it in a CestaVOBean basket item, and
 * passes the record to DespesasReceitasService.confirmacao before returning the item.
 * addSeguroOpcional confirms a revenue entry directly on the AS400 connection and copies the
 * certificate, ticket, luck number and distance from the reply into the SeguroOpcionalImprimir
 * used for printing. recuperarDadosSeguro fetches stored print data. Both selling paths locate the
 * insurance event through getMovimentoFinanceiroSeguroOpcional, which also changes two fields on
 * the shared session object.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.CestaVOBean;
import br.com.lanbemex.service.domain.vo.DocumentoVOBean;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.service.services.DespesasReceitasService;
import br.com.lanbemex.service.services.SeguroOpcionalService;
import br.com.lanbemex.util.calculos.Mod11;

import com.google.common.base.Strings;
import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Modo;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.SeguroOpcionalImprimir;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;
import com.lanbemex.srvp.comm.utilerias.Utilerias;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class SeguroOpcionalServiceImpl implements SeguroOpcionalService {

	private static final long serialVersionUID = -407438478925119941L;

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;
	
	/**
	 * This is the session data source for the company map, the financial event map and the
	 * globally selected company.
	 */
	@Inject
	@RJDadosSessao
	DadosSessao dadosSessao;
	
	/**
	 * This service is used only by reservarCesta, to submit the validated record.
	 */
	@Inject
	private DespesasReceitasService despesasReceitasService;
	
	@Inject
	@CDILogger
	private Logger logger;

	@Override
	public CestaVOBean reservarCesta(VendaPassagemVO vendaPassagem) throws CommonException {

		TipoMovimentoFinanceiro tipo = null;

		MovimentoFinanceiro movimentoFinanceiro = getMovimentoFinanceiroSeguroOpcional();
		// Without a matching insurance event nothing is built, and the sale stops with a
		// CommonException.
		if (movimentoFinanceiro == null) {
			throw new CommonException("Evento do Seguro Opcional não encontrado.");
		}
		// The letter comparison ignores case. Any credit/debit letter other than the RECEITAS one,
		// including unknown letters, is treated as DESPESAS.
		if (movimentoFinanceiro.getTipoCreditoDebito().equalsIgnoreCase(TipoMovimentoFinanceiro.RECEITAS.getIdLetra())) {
			tipo = TipoMovimentoFinanceiro.RECEITAS;
		} else {
			tipo = TipoMovimentoFinanceiro.DESPESAS;
		}

		DespesaReceita dr = new DespesaReceita();
		// The record is sent in VALIDAR mode and flagged as optional insurance. The comment field
		// carries the travel date in day/month/four-digit-year form.
		dr.setModo(Modo.VALIDAR);
		dr.setSeguroOpcional(Boolean.TRUE);

		dr.setData(vendaPassagem.getDataViagem().getTime());

		dr.setCodigoFormaPagamento("");
		dr.setComentario(new SimpleDateFormat("dd/MM/yyyy").format(dr.getData()));
		// The company is looked up in the session company map by the code of the globally selected
		// company. A code that is missing from the map leaves the company null.
		dr.setEmpresa(dadosSessao.getEmpresas().get(dadosSessao.getGlobal().getEmpresa().getCodigo()));
		dr.setTipo(tipo);
		dr.setDescricao(movimentoFinanceiro);
		dr.setValor(vendaPassagem.getServicoDetalhado().getValorSeguroOpcional());

		// The basket item reuses ticket-style fields. The seat is two spaces, the service is
		// "M.C.", there is no date, the origin shows the type code and description, the name shows
		// the event code and description, and the price equals the insurance value.
		String poltrona = Strings.repeat(" ", 2);
		String servico = "M.C.";
		LocalDate data = null;
		String localidadeOrigem = dr.getTipo().getCodigo() + "-" + dr.getTipo().getDescription();
		String localidadeDestino = "";
		BigDecimal preco = dr.getValor();
		String embarque = "";
		String nome = dr.getDescricao().getCodigo() + " " + dr.getDescricao().getDescription();
		DocumentoVOBean documento = new DocumentoVOBean("", "", "");
		boolean impressaoPosterior = false;
		String tipo2 = "";
		String doc2 = "";
		CestaVOBean cesta = new CestaVOBean(poltrona, servico, data, localidadeOrigem, localidadeDestino, preco, embarque, nome, documento,
				impressaoPosterior, tipo2, doc2, vendaPassagem, null, dr);

		// The basket item is returned only if confirmacao throws nothing. On an AS400 or SQL
		// error, the cause is logged, the built item is discarded, and a CommonException is
		// thrown.
		try {
			despesasReceitasService.confirmacao(dr);
			return cesta;
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException | SQLException e) {
			logger.error(e.getMessage(), e);
			throw new CommonException("Erro ao vender Seguro Opcional", e);
		}
	}

	@Override
	public SeguroOpcionalImprimir recuperarDadosSeguro(String origem, String numero, Date horaViagem)
			throws ComunicacaoAS400Exception {
		try {
			return aS400Comm.recuperarDadosSeguro(origem, numero, horaViagem);
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	/**
	 * The entry is always booked as RECEITAS, whatever the event's credit/debit letter. The amount
	 * comes from the service detail, and the seller is the sale's usuario.
	 */
	@Override
	public SeguroOpcionalImprimir addSeguroOpcional(VendaPassagemVO vendaPassagemVO,
			SeguroOpcionalImprimir seguroOpcionalImprimir) throws ComunicacaoAS400Exception {

		Empresa empresa = dadosSessao.getEmpresas().get(dadosSessao.getGlobal().getEmpresa().getCodigo());
		MovimentoFinanceiro movimentoFinanceiro = getMovimentoFinanceiroSeguroOpcional();

		try {
			return comandoAddSeguroAdicional(TipoMovimentoFinanceiro.RECEITAS, vendaPassagemVO, seguroOpcionalImprimir,
					empresa, movimentoFinanceiro, vendaPassagemVO.getServicoDetalhado().getValorSeguroOpcional(),
					vendaPassagemVO.getUsuario());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Erro ao vender Seguro Opcional", e);
		}
	}

	/**
	 * The session events are scanned in the map's iteration order, and the first whose code ends
	 * in "7777" is returned; null is returned when none matches. The MCCOAG and MCTESP values are
	 * written onto the shared session instance itself, so every later reader of that event sees
	 * them. An entry whose check throws, such as one with a null code, is skipped.
	 */
	private MovimentoFinanceiro getMovimentoFinanceiroSeguroOpcional() {
		MovimentoFinanceiro movimentoFinanceiro = null;
		for (MovimentoFinanceiro mf : dadosSessao.getMovimentosFinanceiros().values()) {
			try {

				if (mf.getCodigo().endsWith("7777")) {
					movimentoFinanceiro = mf;
					movimentoFinanceiro.setMCCOAG("N");
					movimentoFinanceiro.setMCTESP("1");
					break;
				}
			} catch (Exception e) {
				continue;
			}
		}
		return movimentoFinanceiro;
	}

	/**
	 * Callers must pass a non-null seguroOpcionalImprimir and vendaPassagemVO. Although both are
	 * null-checked while the request is built, both are dereferenced unconditionally after the
	 * confirmation call.
	 */
	private SeguroOpcionalImprimir comandoAddSeguroAdicional(TipoMovimentoFinanceiro tipoMovimentoFinanceiro,
			VendaPassagemVO vendaPassagemVO, SeguroOpcionalImprimir seguroOpcionalImprimir, Empresa empresa,
			MovimentoFinanceiro movimentoFinanceiro, BigDecimal valor, String bilheteiro) throws AS400MensagemException,
			AS400Exception, AS400TimeOutException, ComunicacaoAS400Exception {

		DespesaReceita despesaReceita = new DespesaReceita();
		despesaReceita.setTipo(tipoMovimentoFinanceiro);
		despesaReceita.setEmpresa(empresa);
		despesaReceita.setDescricao(movimentoFinanceiro);
		despesaReceita.setValor(valor);
		despesaReceita.setDigitoVerificadorMod11(Mod11.getValue(null, null, null, "N"));

		if (vendaPassagemVO != null) {

			if (vendaPassagemVO.isConfirmacaoCesta()) {
				// When the sale comes from a confirmed basket, the payment-method code is set to
				// "@-". Otherwise DespesaReceita keeps whatever default it has.
				despesaReceita.setCodigoFormaPagamento("@-");
			}
			// Each payment split receives its percentage share of the insurance value, computed in
			// double. For example, a value of 20.00 with fp1 at 60% and fp2 at 40% gives 12.0 and
			// 8.0. The TransacaoFormaPagamento objects belonging to the sale are modified in
			// place.
			TransacaoFormaPagamento fp1 = vendaPassagemVO.getFp1();
			if (fp1 != null) {
				fp1.setValor(valor.doubleValue() * fp1.getPorcentagem() / 100.0);
				despesaReceita.setFp1(fp1);
			}
			TransacaoFormaPagamento fp2 = vendaPassagemVO.getFp2();
			if (fp2 != null) {
				fp2.setValor(valor.doubleValue() * fp2.getPorcentagem() / 100.0);
				despesaReceita.setFp2(fp2);
			}

			despesaReceita.setComentario(new SimpleDateFormat("dd/MM/yyyy").format(vendaPassagemVO.getDataViagem().getTime()));
		}

		// If print data is supplied, its serie and ticket number go along with the request.
		if (seguroOpcionalImprimir != null) {
			despesaReceita.setSerie(seguroOpcionalImprimir.getSerie());
			despesaReceita.setNumero(seguroOpcionalImprimir.getNumeroBilhete());
		}

		// The request is confirmed directly on the AS400 connection with an empty string, the
		// seller and "R". Its reply drives every field set below.
		ConfirmacaoDespesaReceita confirmacaoDespesaReceita = aS400Comm.confirmaDespesasReceitas(despesaReceita,
				seguroOpcionalImprimir, "", bilheteiro, "R");

		// The certificate number joins the reply's servico and ctaCte around "-0000-". For
		// example, servico "12" and ctaCte "345" give "12-0000-345".
		seguroOpcionalImprimir.setNumeroCertificado(
				confirmacaoDespesaReceita.getServico() + "-0000-" + confirmacaoDespesaReceita.getCtaCte());
		seguroOpcionalImprimir.setDv(confirmacaoDespesaReceita.getDv());
		seguroOpcionalImprimir.setNumeroBilhete(confirmacaoDespesaReceita.getNumeroPassagem());
		seguroOpcionalImprimir.setNumeroDaSorte(confirmacaoDespesaReceita.getNumSorte());
		seguroOpcionalImprimir.setIndicativoReimpressao("0");
		seguroOpcionalImprimir.setPercurso(confirmacaoDespesaReceita.getKm());

		try {
			// The name is cut to its first 27 characters. If the company lookup fails, the error
			// is logged and the name and CNPJ keep their earlier values. The name can still be
			// set when the CNPJ step fails.
			seguroOpcionalImprimir.setNomeEstipulante(StringUtils
					.substring(dadosSessao.getEmpresas().get(seguroOpcionalImprimir.getCodEmpresa()).getDescription(), 0, 27));
			seguroOpcionalImprimir.setCnpjEstipulante(Utilerias.format("##.###.###/####-##", dadosSessao.getEmpresas().get(seguroOpcionalImprimir.getCodEmpresa()).getEmCNPJ()));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		// The insurer code and the serie are both set to the reply's servico, which replaces the
		// serie sent in the request.
		seguroOpcionalImprimir.setOrgaoRegulador(vendaPassagemVO.getServicoDetalhado().getOrgaoConcedente());
		seguroOpcionalImprimir.setEnderecoCompletoEstipulante("");
		seguroOpcionalImprimir.setCodigoSeguradora(confirmacaoDespesaReceita.getServico());
		seguroOpcionalImprimir.setSerie(confirmacaoDespesaReceita.getServico());

		return seguroOpcionalImprimir;
	}

}

/*
 * Carries out ticket refunds against the AS/400 back end. getConfirmacaoDevolucaoPassagem passes
 * the fields of an AnularDevolverParameter to the refund-details query, and
 * getInitializeVendaPassagensVO reuses it to build an InitializeDevolucaoVO. devolverPassagem runs
 * the refund and then, for a non-zero fine, posts a revenue entry through
 * comandoDiferencaTrocaMultaSeguro for the company found in the session data. AS/400 errors are
 * rewrapped as ComunicacaoAS400Exception, with a message for each kind of failure.
 */
package br.com.lanbemex.devolucao.service.impl;

import br.com.lanbemex.devolucao.service.DevolucaoService;
import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.devolucao.vo.InitializeDevolucaoVO;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.domain.vo.AnularDevolverParameter;
import br.com.lanbemex.util.calculos.Mod11;
import br.com.lanbemex.utils.BigDecimalUtils;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.math.BigDecimal;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class DevolucaoServiceImpl implements DevolucaoService{
	
	/**
	 * Used only by comandoDiferencaTrocaMultaSeguro; the refund query and the refund itself go
	 * through the static AS400Comm.getInstance() instead.
	 */
	@Inject
	@AS400Connector
	private AS400Comm as400Comm;
	
	/**
	 * Session data whose empresas entries, keyed by company code, supply the Empresa for the fine
	 * entry.
	 */
	@Inject @RJDadosSessao
	private DadosSessao dadosSessao;
	
	@Override
	public Future<InitializeDevolucaoVO> getInitializeVendaPassagensVO(AnularDevolverParameter anularDevolverParameter) throws CommonException, AS400MensagemException {
		// The AS/400 query runs on the calling thread before the Future is built, so its
		// exceptions are thrown by this call and not by Future.get().
		return new AsyncFutureResult<>(new InitializeDevolucaoVO(getConfirmacaoDevolucaoPassagem(anularDevolverParameter)));
	}
	
	@Override
	public ConfirmacaoDevolucaoPassagem getConfirmacaoDevolucaoPassagem(AnularDevolverParameter anularDevolverParameter) throws CommonException, AS400MensagemException {
		ConfirmacaoDevolucaoPassagem confirmacaoDevolucaoPassagem = null;
		try {
			confirmacaoDevolucaoPassagem = AS400Comm.getInstance()
					.consultarInformacoesDevolucao(anularDevolverParameter.getOrigem(), 
							anularDevolverParameter.getDestino(), 
							anularDevolverParameter.getServico(), 
							anularDevolverParameter.getData(), 
							anularDevolverParameter.getPoltrona(), 
							anularDevolverParameter.getNumeroPassagem(), 
							anularDevolverParameter.getAgencia(), 
							anularDevolverParameter.getTipoDevolucao(), 
							anularDevolverParameter.getFuncao(), 
							anularDevolverParameter.getGrupo(), 
							anularDevolverParameter.getUsuario());
		} catch (AS400Exception e) {
			// AS400MensagemException is not caught here and reaches the caller unwrapped, unlike
			// in devolverPassagem.
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		}
		
		return confirmacaoDevolucaoPassagem;
	}
	@Override
	public InformacaoDevolucaoPassagem devolverPassagem(String motivo, BigDecimal multa, String codEmpresa) throws ComunicacaoAS400Exception {
		InformacaoDevolucaoPassagem informacaoDevolucaoPassagem = null;
		MovimentoFinanceiro movimentoFinanceiro = new MovimentoFinanceiro();
		//multa
		movimentoFinanceiro.setMCTESP("0");
		// These fields make up the fine entry passed as descricao to
		// comandoDiferencaTrocaMultaSeguro; they are set before the refund whether or not a fine
		// is charged.
		movimentoFinanceiro.setMCCOAG("N");
		movimentoFinanceiro.setCodigo("9998");
		Empresa empresa = dadosSessao.getEmpresas().get(codEmpresa);
		try {
			// The refund happens first. If posting the fine then fails, nothing here reverses the
			// refund: the exception says the ticket was refunded and the fine was not posted.
			informacaoDevolucaoPassagem = AS400Comm.getInstance().devolverPassagem(motivo);
			
			// When BigDecimalUtils.isZero reports the fine as zero, no revenue entry is posted and
			// the refund result is returned as is.
			if(!BigDecimalUtils.isZero(multa)) {									 
				try {
					// The fine is posted as income (RECEITAS) with an empty bilheteiro; the
					// returned ConfirmacaoDespesaReceita is discarded.
					comandoDiferencaTrocaMultaSeguro(TipoMovimentoFinanceiro.RECEITAS, empresa, 
							movimentoFinanceiro, multa, "");
				} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
					// The message carries the ticket number from the refund result, so the caller
					// knows which refunded ticket lacks its fine.
					throw new ComunicacaoAS400Exception("Passagem " + informacaoDevolucaoPassagem.getNumeroPassagem()
							+ " devolvida, mas a multa não foi lançada.", e);
				}
			}
		} catch (AS400MensagemException e) {
			// Wraps the AS/400 message exception with no text of its own, keeping it as the cause.
			throw new ComunicacaoAS400Exception(e);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao pesquisar serviço", e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao consultar serviço.", e);
		}
		
		return informacaoDevolucaoPassagem;
	}
	
	/**
	 * Builds a DespesaReceita from the type, company, description entry and amount, adds a check
	 * digit from Mod11, and sends it through the injected as400Comm with bilheteiro and the fixed
	 * "R". Its AS/400 exceptions are left for the caller to wrap.
	 */
	private ConfirmacaoDespesaReceita comandoDiferencaTrocaMultaSeguro(TipoMovimentoFinanceiro tipoMovimentoFinanceiro, Empresa empresa, MovimentoFinanceiro descricao, BigDecimal valor, String bilheteiro) throws AS400MensagemException, AS400Exception, AS400TimeOutException, ComunicacaoAS400Exception {
		DespesaReceita despesaReceita = new DespesaReceita();
		despesaReceita.setTipo(tipoMovimentoFinanceiro);
		despesaReceita.setEmpresa(empresa);
		despesaReceita.setDescricao(descricao);
		despesaReceita.setValor(valor);
		despesaReceita.setDigitoVerificadorMod11(Mod11.getValue(null, null, null, "N"));
		return as400Comm.confirmaDespesasReceitas(despesaReceita, bilheteiro, "R");
	}

}

/*
 * Passes cash-register requests straight through to the AS400 host: checking and closing the
 * register with no argument or for a given clerk, recovering a closed register and querying
 * closing history. Each method returns the host's Integer-to-String map, except fechaCaixa, which
 * returns nothing. Only the three AS400 exception types are wrapped in ComunicacaoAS400Exception;
 * anything else propagates unchanged.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.CaixaService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.RecuperacaoFechamentoCaixa;

import java.util.Calendar;
import java.util.Map;

import javax.inject.Inject;

public class CaixaServiceImpl implements CaixaService {

	@Inject @AS400Connector
	private AS400Comm aS400Comm;
	@Inject @RJDadosSessao
	private DadosSessao dadosSessao;
	
	@Override
	public Map<Integer,String> conferirCaixa() throws ComunicacaoAS400Exception {
		try {
			// Uses the no-argument host call. conferirCaixaOutros below differs only by passing
			// the record's bilheteiro.
			return aS400Comm.consultarCaixa();
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public Map<Integer,String> conferirCaixaOutros(final RecuperacaoFechamentoCaixa recuperacaoFechamentoCaixa) throws ComunicacaoAS400Exception {
		try {
			return aS400Comm.consultarCaixa(recuperacaoFechamentoCaixa.getBilheteiro());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public Map<Integer,String> fechamentoCaixa() throws ComunicacaoAS400Exception {
		try {
			// This is the no-argument form of fecharCaixa; fechamentoCaixaOutros and fechaCaixa
			// both use the one-argument form.
			return aS400Comm.fecharCaixa();
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public Map<Integer,String> fechamentoCaixaOutros(final RecuperacaoFechamentoCaixa recuperacaoFechamentoCaixa) throws ComunicacaoAS400Exception {
		try {
			return aS400Comm.fecharCaixa(recuperacaoFechamentoCaixa.getBilheteiro());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public Map<Integer,String> recuperacaoFechamentoCaixa(final RecuperacaoFechamentoCaixa recuperacaoFechamentoCaixa) throws ComunicacaoAS400Exception {
		try {
			// The closed register is picked by three values taken from the record: bilheteiro,
			// data and sessao, in that order.
			return aS400Comm.consultarCaixaFechado(recuperacaoFechamentoCaixa.getBilheteiro(), 
					recuperacaoFechamentoCaixa.getData(), recuperacaoFechamentoCaixa.getSessao());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public void fechaCaixa(String usuario) throws ComunicacaoAS400Exception {
		try {
			// This is the same host call as fechamentoCaixaOutros, but it takes the user string
			// directly and discards the returned map.
			aS400Comm.fecharCaixa(usuario);
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}		
	}
	
	@Override
	public Map<Integer, String> consultarFechamentoCaixa(Calendar de, Calendar ate, String agencia, String bilheteiro, String empresa, boolean resumo) throws ComunicacaoAS400Exception {
		try {
			// All filters, including the resumo flag, go to the host exactly as received.
			return aS400Comm.consultarFechamentoCaixa(de, ate, agencia, bilheteiro, empresa, resumo);
		}catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}		
	}
	
}

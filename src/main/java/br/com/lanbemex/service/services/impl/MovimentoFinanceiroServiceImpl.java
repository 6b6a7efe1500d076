/*
 * Fetches the financial movement records from the AS400 back end through the injected connection
 * and returns the list exactly as received. Any of the three AS400 exception types the query can
 * throw is wrapped in a ComunicacaoAS400Exception, so callers handle a single checked exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MovimentoFinanceiroService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.util.List;

import javax.inject.Inject;

public class MovimentoFinanceiroServiceImpl implements MovimentoFinanceiroService {

	private static final long serialVersionUID = 1779450335506611958L;

	/**
	 * The AS400 connection is injected under the AS400Connector qualifier, and the query is issued
	 * through its getComandosSF() command set.
	 */
	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Override
	public List<MovimentoFinanceiro> getMovimentosFinanceiro() throws ComunicacaoAS400Exception {

		try {
			return aS400Comm.getComandosSF().consultarMovimentacaoFinanceira();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}

	}

}

/*
 * Fetches the MovimentoFinanceiroAgencia list from the AS400 command interface, through its
 * consultarMovimentacaoFinanceiraAgencia query, and rethrows its three checked AS400 failures as
 * ComunicacaoAS400Exception for callers.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MovimentoFinanceiroAgenciaService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;

import java.util.List;

import javax.inject.Inject;

public class MovimentoFinanceiroAgenciaServiceImpl implements MovimentoFinanceiroAgenciaService{

	private static final long serialVersionUID = 1779450335506611958L;
	
	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;

	@Override
	public List<MovimentoFinanceiroAgencia> getMovimentosFinanceiroAgencia() throws ComunicacaoAS400Exception {
		try{
			// No filter or session data is passed, and nothing is cached here. Each call returns
			// what the AS400 query gives.
			return aS400Comm.getComandosSF().consultarMovimentacaoFinanceiraAgencia();
		}catch(AS400Exception | AS400TimeOutException | AS400MensagemException e){
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

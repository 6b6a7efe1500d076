/*
 * Fetches the MotivoDevolucao list from the AS400 command interface and rethrows its three checked
 * AS400 failures as ComunicacaoAS400Exception, so callers deal with a single exception type.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MotivoDevolucaoService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

import java.util.List;

import javax.inject.Inject;

public class MotivoDevolucaoServiceImpl implements MotivoDevolucaoService{

	private static final long serialVersionUID = 1779450335506611958L;
	
	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;

	@Override
	public List<MotivoDevolucao> getMotivosDevolucao() throws ComunicacaoAS400Exception {
		try{
			// Nothing is cached here; each call goes to the AS400 and returns its list as given.
			return aS400Comm.getComandosSF().consultarMotivosDevolucao();
		}catch(AS400Exception | AS400TimeOutException | AS400MensagemException e){
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

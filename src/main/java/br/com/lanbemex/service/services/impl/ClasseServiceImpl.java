/*
 * Returns the host's list of classes as received, wrapping the three AS400 exception types in
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.ClasseService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Classe;

import java.util.List;

import javax.inject.Inject;

public class ClasseServiceImpl implements ClasseService {

	private static final long serialVersionUID = 1779450335506611958L;

	@Inject @AS400Connector
	private AS400Comm aS400Comm;
	
	@Override
	public List<Classe> getListClasses() throws ComunicacaoAS400Exception {
		try {
			// The query goes through the getComandosSF command set rather than a direct AS400Comm
			// method.
			return aS400Comm.getComandosSF().consultarClasses();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

/*
 * Fetches the Empresa list from the AS400 command interface on every call and rethrows its three
 * checked AS400 failures as ComunicacaoAS400Exception, so callers see a single exception type.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.EmpresaService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.util.List;

import javax.inject.Inject;

public class EmpresaServiceImpl implements EmpresaService{
	
	private static final long serialVersionUID = 1779450335506611958L;
	
	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;

	@Override
	public List<Empresa> getEmpresas() throws ComunicacaoAS400Exception {
		try {
			// The list is returned as the AS400 gives it. Nothing is cached here, so each call is
			// a new round trip.
			return aS400Comm.getComandosSF().consultarEmpresas();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

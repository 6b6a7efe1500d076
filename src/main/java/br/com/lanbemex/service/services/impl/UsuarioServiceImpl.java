/*
 * Fetches the user list from the AS400 back end through the injected connection's getComandosSF()
 * commands and returns it unchanged. Any AS400 error, message or timeout exception is wrapped in a
 * ComunicacaoAS400Exception, so callers handle one checked type.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.UsuarioService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.util.List;

import javax.inject.Inject;

public class UsuarioServiceImpl implements UsuarioService {

	private static final long serialVersionUID = 1779450335506611958L;

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Override
	public List<Usuario> getListUsuarios() throws ComunicacaoAS400Exception {

		try {
			return aS400Comm.getComandosSF().consultarUsuarios();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}

	}

}

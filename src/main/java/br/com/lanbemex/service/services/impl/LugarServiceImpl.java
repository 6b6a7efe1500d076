/*
 * Fetches the Localidade list from the AS400 command interface and rethrows its three checked
 * AS400 failures as ComunicacaoAS400Exception, so callers handle one exception type.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.LugarService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;

import java.util.List;

import javax.inject.Inject;

public class LugarServiceImpl implements LugarService {

	private static final long serialVersionUID = 1L;

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Override
	public List<Localidade> getLugares() throws ComunicacaoAS400Exception {

		try {
			// Unlike the carregarLocalidade methods, which copy the session map, this queries the
			// AS400 directly on each call.
			return aS400Comm.getComandosSF().consultarLocalidades();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

/*
 * Fetches the travel-map footer entries from the AS400 back end, renumbers them in list order and
 * returns the same list. Communication failures are wrapped in a ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.RodapeMapaViagemService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;

import java.util.List;

import javax.inject.Inject;

public class RodapeMapaViagemServiceImpl implements RodapeMapaViagemService {

	private static final long serialVersionUID = -1031118498440841879L;

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Override
	public List<RodapeMapaViagem> getRodapeMapaViagem() throws ComunicacaoAS400Exception {
		try {
			List<RodapeMapaViagem> list = aS400Comm.getComandosSF().consultarRodapeMapaViagem();
			// Numbering starts at 1 because of the pre-increment, and it overwrites any codigo the
			// back end sent. For example, three entries get 1, 2 and 3. An empty list is returned
			// untouched.
			int indice = 0;
			for (RodapeMapaViagem rodape : list) {
				rodape.setCodigo(++indice);
			}
			return list;
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

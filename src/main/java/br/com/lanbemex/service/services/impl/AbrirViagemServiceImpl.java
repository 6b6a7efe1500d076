/*
 * Forwards a trip map confirmation to the injected AS400Comm connector, together with the
 * session's group description and user value, and returns the connector's integer-keyed string map
 * unchanged. Its only state is the two injected dependencies.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.AbrirViagemService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.AbrirViagem;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;

import java.util.Map;

import javax.inject.Inject;

public class AbrirViagemServiceImpl implements AbrirViagemService {

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;

	@Override
	public Map<Integer, String> abrirViagemMapaDeViagem(AbrirViagem viagem, MapaDeViagemVO mapaViagem) throws ComunicacaoAS400Exception {
		try {
			// A missing session group is sent as a null description rather than failing, while
			// getUsuarioSessao() is dereferenced unchecked, so a session user must already be set.
			return aS400Comm.confirmarMapaDeViagem(mapaViagem, dadosSessao.getGrupo() != null ? dadosSessao.getGrupo().getDescription() : null, dadosSessao.getUsuarioSessao().getD2D79());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			// All three connector exceptions are folded into the one checked type that callers
			// declare.
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

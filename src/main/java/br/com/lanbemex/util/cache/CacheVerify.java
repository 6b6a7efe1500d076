/*
 * Turns a cache-verify event that carries the user session into a cache-initialize event. It asks
 * the AS400 link for the table dates tied to the session's group and user-type code, then fires
 * the resulting map so that cache-initialize observers can act on it.
 */
package br.com.lanbemex.util.cache;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.util.cache.event.RJCacheInitialize;
import br.com.lanbemex.util.cache.event.RJCacheVerify;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

public class CacheVerify {
	
	@Inject @AS400Connector
	private AS400Comm commAS400;
	
	@Inject @RJCacheInitialize
	private Event<RJParameterEvent<Map<String, String>>> eventCacheInitialize;
	
	private void initializeVerify( @Observes @RJCacheVerify UsuarioSessao sessao ) throws ComunicacaoAS400Exception {
		
		Map<String, String> datasTabelas = new HashMap<>(0);
		
		try {
			
			// The map from the AS400 replaces the empty default; if this call throws, the empty
			// map is never fired.
			datasTabelas = commAS400.consultarDatasTabelasSF( sessao.getGrupo(), sessao.getCodigoTipoUsuario() );
			
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {

			// All three AS400 failures are wrapped in one checked exception that propagates out of
			// the observer, so no cache-initialize event follows a failed query.
			throw new ComunicacaoAS400Exception(e);

		}
		
		eventCacheInitialize.fire( new RJParameterEvent<>(datasTabelas) );
		
	}

}

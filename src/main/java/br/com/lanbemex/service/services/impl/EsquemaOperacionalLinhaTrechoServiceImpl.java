/*
 * Requests the operational-scheme report for a route from one Localidade to another from the
 * AS400, and supplies the locality list for the screen from session data. The report call adds the
 * session group's description. The locality list never calls the AS400 and reads the map already
 * held in DadosSessao.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.services.EsquemaOperacionalLinhaTrechoService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class EsquemaOperacionalLinhaTrechoServiceImpl implements EsquemaOperacionalLinhaTrechoService {

	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;
	
	@RJDadosSessao
	@Inject
	private DadosSessao dadosSessao;

	@Override
	public Map<Integer, String> obterRelatorio(Localidade de, Localidade para, String idRel)
			throws ComunicacaoAS400Exception {
		try {
			// The group is optional: when the session has none, null is passed in place of its
			// description. A session with a group contributes getDescription().
			return aS400Comm.relatorioEsquemaOperacionalTrechoPrecoFaixa(de, para, dadosSessao.getGrupo()!=null?dadosSessao.getGrupo().getDescription():null, idRel);
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public Future<List<Localidade>> carregarLocalidade() {
		List<Localidade> localidades ;
		
		// A session without a localities map yields an empty list rather than null, so callers can
		// iterate the result directly.
		if(dadosSessao.getLocalidades() != null){
			// Copying the map values into a new list keeps the caller's list separate from the
			// session map, and its order follows the map's iteration order.
			localidades = new ArrayList<>(dadosSessao.getLocalidades().values());
		} else {
			localidades = new ArrayList<>();
		}
		
		return new AsyncFutureResult<>(localidades);
	}

}

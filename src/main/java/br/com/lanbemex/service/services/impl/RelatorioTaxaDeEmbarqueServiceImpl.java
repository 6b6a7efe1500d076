/*
 * Offers two independent operations. gerarRelatorio sends a filled RelatorioTaxaEmbarque to the
 * AS400 connection and returns the resulting map of Integer keys to strings. carregarLocalidade
 * builds a locality list from the session data without contacting the back end. The two methods
 * share only the injected beans.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.services.RelatorioTaxaDeEmbarqueService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioTaxaEmbarque;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class RelatorioTaxaDeEmbarqueServiceImpl implements RelatorioTaxaDeEmbarqueService {

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	/**
	 * The session data is injected under the RJDadosSessao qualifier; only its locality map is
	 * read here.
	 */
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;

	@Override
	public Map<Integer, String> gerarRelatorio(RelatorioTaxaEmbarque relatorioTaxaEmbarque) throws ComunicacaoAS400Exception {
		// The report map comes straight from the connection, and the three AS400 failure types are
		// all rethrown as a ComunicacaoAS400Exception.
		try {
			return aS400Comm.relatorioTaxaEmbarque(relatorioTaxaEmbarque);
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	/**
	 * The future is returned already complete, because the list is built synchronously before
	 * being wrapped in AsyncFutureResult. A null locality map in the session yields an empty list,
	 * so the result is never null.
	 */
	@Override
	public Future<List<Localidade>> carregarLocalidade() {

		List<Localidade> localidades;
		if (dadosSessao.getLocalidades() != null) {
			// The map's values are copied into a new ArrayList, which gives the caller its own
			// list, separate from the session map.
			localidades = new ArrayList<>(dadosSessao.getLocalidades().values());
		} else {
			localidades = new ArrayList<>();
		}
		return new AsyncFutureResult<>(localidades);
	}

}

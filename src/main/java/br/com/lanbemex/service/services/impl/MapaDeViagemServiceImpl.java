/*
 * Confirms a travel map on the AS400 and supplies the screen's locality, crew and bus lists from
 * maps held in the session. The two update methods never call the AS400. Each fires a cache-reload
 * event carrying a single InformacaoLocal code, so observers of RJCacheReload can refresh that
 * category. Each loader copies the session map's values into a new list wrapped in
 * AsyncFutureResult, and returns an empty list when the map is null.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.services.MapaDeViagemService;
import br.com.lanbemex.util.cache.event.RJCacheReload;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;
import com.lanbemex.srvp.comm.returns.transporte.Onibus;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.enterprise.event.Event;
import javax.inject.Inject;

public class MapaDeViagemServiceImpl implements MapaDeViagemService {

	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;

	@RJDadosSessao
	@Inject
	private DadosSessao dadosSessao;

	/**
	 * A CDI event with the RJCacheReload qualifier, so it reaches only observers declared with
	 * that qualifier. Its payload is the list of InformacaoLocal codes to reload.
	 */
	@RJCacheReload
	@Inject
	private Event<RJParameterEvent<List<String>>> event;

	@Override
	public Map<Integer, String> confirmarMapaViagem(MapaDeViagemVO mapaDeViagemVO) throws ComunicacaoAS400Exception {
		try {
			// The group description is null when the session has no group. The session user must
			// be present for getD2D79, and a NullPointerException there is not wrapped, because
			// only the three AS400 exceptions are caught.
			return aS400Comm.confirmarMapaDeViagem(mapaDeViagemVO,
					dadosSessao.getGrupo()!=null?dadosSessao.getGrupo().getDescription():null, dadosSessao.getUsuarioSessao().getD2D79());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public void atualizarOnibus(MapaDeViagemVO mapaDeViagemVO) {
		// Only the bus category code is sent, not the travel map, so the event says what kind of
		// data changed but not which record.
		List<String> codigos = new ArrayList<>();
		codigos.add(InformacaoLocal.Onibus.getCodigo());
		this.event.fire(new RJParameterEvent<>(codigos));
	}

	@Override
	public void atualizarTripulante(MapaDeViagemVO mapaDeViagemVO) {
		List<String> codigos = new ArrayList<>();
		// The same pattern with the Usuarios code, for the crew data.
		codigos.add(InformacaoLocal.Usuarios.getCodigo());
		this.event.fire(new RJParameterEvent<>(codigos));
	}

	@Override
	public Future<List<Localidade>> carregarLocalidade() {
		List<Localidade> localidades;

		// A null session map yields an empty list instead of null.
		if (this.dadosSessao.getLocalidades() != null) {
			localidades = new ArrayList<>(this.dadosSessao.getLocalidades().values());
		} else {
			localidades = new ArrayList<>();
		}

		return new AsyncFutureResult<>(localidades);
	}

	@Override
	public Future<List<Usuario>> carregarTripulantes() {
		List<Usuario> tripulantes;

		// Crew members are the values of the session's user map, and the list is empty when that
		// map has not been set.
		if (this.dadosSessao.getUsuario() != null) {
			tripulantes = new ArrayList<>(this.dadosSessao.getUsuario().values());
		} else {
			tripulantes = new ArrayList<>();
		}

		return new AsyncFutureResult<>(tripulantes);
	}

	@Override
	public Future<List<Onibus>> carregarCarros() {
		List<Onibus> carros;

		// Buses come from the session's Onibus map, so the list reflects whatever was last loaded
		// into the session.
		if (this.dadosSessao.getOnibus() != null) {
			carros = new ArrayList<>(this.dadosSessao.getOnibus().values());
		} else {
			carros = new ArrayList<>();
		}

		return new AsyncFutureResult<>(carros);
	}

}

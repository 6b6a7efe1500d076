/*
 * Declares confirmation of a MapaDeViagemVO, two updates and asynchronous loads of Localidade,
 * Usuario and Onibus lists; it does not extend IService.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;
import com.lanbemex.srvp.comm.returns.transporte.Onibus;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public interface MapaDeViagemService {
	public Map<Integer, String> confirmarMapaViagem(MapaDeViagemVO mapaDeViagemVO) throws ComunicacaoAS400Exception;

	/**
	 * Neither update method returns a value or declares a checked exception, unlike
	 * confirmarMapaViagem.
	 */
	void atualizarOnibus(MapaDeViagemVO mapaDeViagemVO);

	void atualizarTripulante(MapaDeViagemVO mapaDeViagemVO);

	Future<List<Localidade>>  carregarLocalidade();

	Future<List<Usuario>> carregarTripulantes();

	Future<List<Onibus>> carregarCarros();
}

/*
 * Declares one operation that takes an AbrirViagem and a MapaDeViagemVO and returns an
 * Integer-to-String map.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.AbrirViagem;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;

import java.util.Map;

public interface AbrirViagemService extends IService {

	Map<Integer, String> abrirViagemMapaDeViagem(AbrirViagem abrirViagem, MapaDeViagemVO mapaDeViagem)
			throws ComunicacaoAS400Exception;
}

/*
 * Declares a report for an origin, a destination and a weekday string, and an asynchronous
 * Localidade load; it does not extend IService.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Localidade;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public interface EsquemaOperacionalLinhaTrechoService {

	Map<Integer, String> obterRelatorio(Localidade lugarOrigem, Localidade lugarDestino, String diaSemana) throws ComunicacaoAS400Exception;

	Future<List<Localidade>>  carregarLocalidade();

}

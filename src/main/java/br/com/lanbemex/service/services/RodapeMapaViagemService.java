/*
 * Declares one method returning a list of RodapeMapaViagem; it may throw
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;

import java.util.List;

public interface RodapeMapaViagemService extends IService {

	List<RodapeMapaViagem> getRodapeMapaViagem() throws ComunicacaoAS400Exception;
}

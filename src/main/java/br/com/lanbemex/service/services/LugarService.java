/*
 * Declares one method returning a list of Localidade; it may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Localidade;

import java.util.List;

public interface LugarService  extends IService  {
	List<Localidade> getLugares() throws ComunicacaoAS400Exception;
}

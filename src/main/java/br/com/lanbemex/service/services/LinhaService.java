/*
 * Declares one method returning a list of Linha; it may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Linha;

import java.util.List;

public interface LinhaService extends IService {
	List<Linha> getListLinhas() throws ComunicacaoAS400Exception;
}

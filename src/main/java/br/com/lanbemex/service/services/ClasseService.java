/*
 * Declares one method returning a list of Classe; it may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Classe;

import java.util.List;

public interface ClasseService extends IService {
	List<Classe> getListClasses() throws ComunicacaoAS400Exception;
}

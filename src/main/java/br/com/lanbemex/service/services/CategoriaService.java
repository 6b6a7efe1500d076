/*
 * Declares a single lookup returning a list of CategoriaVO; it may throw
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;

import java.util.List;

public interface CategoriaService  extends IService {

	List<CategoriaVO> getCategorias() throws ComunicacaoAS400Exception;
	
}

/*
 * Declares one method returning a list of Empresa; it may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.util.List;

public interface EmpresaService extends IService {
	
	List<Empresa> getEmpresas() throws ComunicacaoAS400Exception;
}

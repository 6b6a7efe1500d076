/*
 * Declares one method returning a list of MotivoDevolucao; it may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

import java.util.List;

public interface MotivoDevolucaoService extends IService{

	List<MotivoDevolucao> getMotivosDevolucao() throws ComunicacaoAS400Exception;
	
}

/*
 * Declares one method returning a list of MensagemEstado; it may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.MensagemEstado;

import java.util.List;

public interface MensagemEstadoService extends IService  {
	List<MensagemEstado> getMensagensEstado() throws ComunicacaoAS400Exception;
}

/*
 * Declares a service extending IService with one method that returns a list of Onibus.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Onibus;

import java.util.List;

public interface OnibusService extends IService {
	/**
	 * Lists buses; communication failures raise ComunicacaoAS400Exception.
	 */
	List<Onibus> getListOnibus() throws ComunicacaoAS400Exception;

}

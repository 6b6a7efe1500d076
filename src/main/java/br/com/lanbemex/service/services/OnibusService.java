package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Onibus;

import java.util.List;

public interface OnibusService extends IService {
	/**
	 * Named getListClasses, yet this one returns Onibus records.
	 */
	List<Onibus> getListClasses() throws ComunicacaoAS400Exception;

}

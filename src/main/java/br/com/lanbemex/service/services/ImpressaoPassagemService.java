package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.ItemBuscaReserva;

import java.util.List;

public interface ImpressaoPassagemService extends IService {

	/**
	 * Looks up reservations by code and date, with an emissao flag and a prefix.
	 */
	List<ItemBuscaReserva> getReservas(String codigoReserva, String dataReserva, boolean emissao, String prefixo) throws ComunicacaoAS400Exception;

}

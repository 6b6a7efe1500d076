package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.ItemBuscaReserva;

import java.util.List;

public interface ImpressaoPassagemService extends IService {

	/**
	 * Looks up reservations by name or by document number (isNumDoc tells which), with a type.
	 */
	List<ItemBuscaReserva> getReservas(String nome, String numDoc, boolean isNumDoc, String tipo) throws ComunicacaoAS400Exception;

}

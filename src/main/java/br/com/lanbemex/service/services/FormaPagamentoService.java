/*
 * Declares a listing of FormaPagamento and a voucher check that returns a Voucher.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.Voucher;

import java.util.List;
import java.util.Optional;

public interface FormaPagamentoService extends IService {

	List<FormaPagamento> getFormasPagamento() throws ComunicacaoAS400Exception;
	
	/**
	 * The voucher is Optional, so callers pass Optional.empty() when there is no code.
	 */
	Voucher validarFormaPagamento(Optional<String> voucher) throws ComunicacaoAS400Exception;
}

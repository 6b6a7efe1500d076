/*
 * Reads the payment methods from the AS400 command interface and validates a voucher code against
 * the AS400. Both calls rethrow their three checked AS400 failures as ComunicacaoAS400Exception,
 * so the caller handles one type.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.FormaPagamentoService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.Voucher;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

public class FormaPagamentoServiceImpl implements FormaPagamentoService{

	private static final long serialVersionUID = 1779450335506611958L;
	
	@AS400Connector
	@Inject
	private AS400Comm aS400Comm;

	@Override
	public List<FormaPagamento> getFormasPagamento() throws ComunicacaoAS400Exception {
		
		try {
			// The list is fetched on each call; nothing is cached in this class.
			return aS400Comm.getComandosSF().consultarFormasPagamento();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
		
	}

	@Override
	public Voucher validarFormaPagamento(Optional<String> voucher) throws ComunicacaoAS400Exception {
		// An empty Optional is sent as an empty string, so validarVoucher is still called when no
		// voucher was entered. The Optional itself must be non-null.
		String voucherStr = voucher.isPresent() ? voucher.get() : "";
		try {
			return aS400Comm.validarVoucher(voucherStr);
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

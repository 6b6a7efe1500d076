/*
 * Declares four operations on a single DespesaReceita, an asynchronous grid load and a history
 * wipe; each may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;

import java.util.List;
import java.util.concurrent.Future;

public interface DespesasReceitasService extends IService {

	/**
	 * Unlike anular and carregarRelatorio, confirmacao and eliminar can also throw raw AS400 and
	 * SQL exceptions.
	 */
	void confirmacao(DespesaReceita dados) throws ComunicacaoAS400Exception, AS400MensagemException, AS400Exception,
			AS400TimeOutException, java.sql.SQLException;

	void eliminar(DespesaReceita dados) throws ComunicacaoAS400Exception, AS400MensagemException, AS400Exception,
			AS400TimeOutException, java.sql.SQLException;

	void anular(DespesaReceita dados) throws ComunicacaoAS400Exception;

	void carregarRelatorio(DespesaReceita dados) throws ComunicacaoAS400Exception;

	/**
	 * The list arrives through a Future, yet the call itself can still throw
	 * ComunicacaoAS400Exception.
	 */
	Future<List<DespesaReceita>>  carregaGrid() throws ComunicacaoAS400Exception;
	
	/**
	 * Takes no argument, so no DespesaReceita narrows what is cleared.
	 */
	void apagarHistoricoLocal() throws ComunicacaoAS400Exception;
}

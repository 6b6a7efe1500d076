/*
 * Declares a single lookup returning a list of MovimentoFinanceiroAgencia, which may throw
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;

import java.util.List;

public interface MovimentoFinanceiroAgenciaService extends IService {
	List<MovimentoFinanceiroAgencia> getMovimentosFinanceiroAgencia() throws ComunicacaoAS400Exception;
}

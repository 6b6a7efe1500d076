/*
 * Declares a single lookup returning a list of MovimentoFinanceiro; it may throw
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.util.List;

public interface MovimentoFinanceiroService extends IService {

	List<MovimentoFinanceiro> getMovimentosFinanceiro() throws ComunicacaoAS400Exception;
}

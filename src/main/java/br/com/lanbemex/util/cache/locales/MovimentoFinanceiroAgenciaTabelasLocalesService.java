/*
 * Declares no methods and binds the locale table service to MovimentoFinanceiroAgencia entries
 * with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;

public interface MovimentoFinanceiroAgenciaTabelasLocalesService extends TabelasLocalesService<MovimentoFinanceiroAgencia, String> {

}

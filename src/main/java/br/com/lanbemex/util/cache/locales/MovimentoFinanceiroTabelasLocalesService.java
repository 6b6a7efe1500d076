/*
 * Declares no methods and binds the locale table service to MovimentoFinanceiro entries with
 * String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

public interface MovimentoFinanceiroTabelasLocalesService extends TabelasLocalesService<MovimentoFinanceiro, String> {

}

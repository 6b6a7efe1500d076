/*
 * Specializes the locale table service for FormaPagamento entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;

public interface FormaPagamentoTabelasLocalesService extends TabelasLocalesService<FormaPagamento, String> {

}

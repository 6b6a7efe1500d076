/*
 * Binds the locale table service to Agencia entries keyed by Integer codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Agencia;

public interface AgenciaTabelasLocalesService extends TabelasLocalesService<Agencia, Integer> {

}

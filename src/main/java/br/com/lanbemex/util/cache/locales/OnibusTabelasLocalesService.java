/*
 * Specializes the locale table service for Onibus entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Onibus;

public interface OnibusTabelasLocalesService extends TabelasLocalesService<Onibus, String> {

}

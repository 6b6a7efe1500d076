/*
 * Specializes the locale table service for Localidade entries with Integer codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Localidade;

public interface LugaresTabelasLocalesService extends TabelasLocalesService<Localidade, Integer> {

}

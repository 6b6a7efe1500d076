/*
 * Specializes the locale table service for Linha entries with Integer codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Linha;

public interface LinhaTabelasLocalesService extends TabelasLocalesService<Linha, Integer> {

}

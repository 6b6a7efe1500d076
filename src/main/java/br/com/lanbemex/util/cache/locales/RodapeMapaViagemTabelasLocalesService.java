/*
 * Specializes the locale table service for RodapeMapaViagem entries with Integer codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;

public interface RodapeMapaViagemTabelasLocalesService extends TabelasLocalesService<RodapeMapaViagem, Integer> {

}

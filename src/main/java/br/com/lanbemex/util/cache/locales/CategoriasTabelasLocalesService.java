/*
 * Declares no methods and fixes the locale table service to CategoriaVO with Character codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;

public interface CategoriasTabelasLocalesService extends TabelasLocalesService<CategoriaVO, Character> {

}

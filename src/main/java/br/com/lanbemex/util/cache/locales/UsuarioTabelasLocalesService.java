/*
 * Specializes the locale table service for Usuario entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Usuario;

public interface UsuarioTabelasLocalesService extends TabelasLocalesService<Usuario, String> {

}

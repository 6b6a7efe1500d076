/*
 * Specializes the locale table service for Classe entries with Character codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Classe;

public interface ClasseTabelasLocalesService extends TabelasLocalesService<Classe, Character> {
	
}

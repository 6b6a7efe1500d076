/*
 * Declares no methods; it only ties an entity type T to its Serializable code type K through
 * IHasCodeAndDescription.
 */
package br.com.lanbemex.util.cache.locales;

import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;

import java.io.Serializable;

public interface TabelasLocalesService<T extends IHasCodeAndDescription<K>, K extends Serializable> {
	
}

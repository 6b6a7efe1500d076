/*
 * Read-only contract for a code and description. Implementations must be serializable.
 */
package br.com.lanbemex.rjfx.model;

import java.io.Serializable;

public interface IHasCodeAndDescription<K extends Serializable> extends Serializable {

	K getCodigo();

	String getDescription();

}

/*
 * Stores a serializable code of type K and a description, which can be read through the interface
 * and changed through the setters. toString joins them with " - ", so code 5 with description
 * "Leito" prints "5 - Leito", and an unset field prints as "null".
 */
package br.com.lanbemex.rjfx.model;

import java.io.Serializable;

/**
 * Base dos objetos identificados por um código e uma descrição.
 */
public class HasCodeAndDescription<K extends Serializable> implements IHasCodeAndDescription<K> {

	private static final long serialVersionUID = 1L;

	private K codigo;

	private String description;

	public HasCodeAndDescription() {
	}

	public HasCodeAndDescription(K codigo, String description) {
		this.codigo = codigo;
		this.description = description;
	}

	@Override
	public K getCodigo() {
		return codigo;
	}

	public void setCodigo(K codigo) {
		this.codigo = codigo;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return codigo + " - " + description;
	}

}

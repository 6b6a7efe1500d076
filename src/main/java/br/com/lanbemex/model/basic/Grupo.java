/*
 * Code-and-description value with a String code; the constructor passes both straight to
 * HasCodeAndDescription.
 */
package br.com.lanbemex.model.basic;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class Grupo extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	public Grupo(String codigo, String description) {
		super(codigo, description);
	}

}

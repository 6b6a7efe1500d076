/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class Carro extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	public Carro(String codigo, String description) {
		super(codigo, description);
	}

}

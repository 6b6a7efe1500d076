/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class Localidade extends HasCodeAndDescription<Integer> {

	private static final long serialVersionUID = 1L;

	public Localidade(int codigo, String description) {
		super(codigo, description);
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

/**
 * Ônibus: a descrição é a praça.
 */
public class Onibus extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private final String observacao;

	public Onibus(String codigo, String praca, String observacao) {
		super(codigo, praca);
		this.observacao = observacao;
	}

	public String getObservacao() {
		return observacao;
	}

}

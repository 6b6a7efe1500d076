/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. A round-trip package
 * (AS400Comm.buscarPacote) that links the tickets confirmed with it.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class InformacaoPacote implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String numero;

	public InformacaoPacote(String numero) {
		this.numero = numero;
	}

	public String getNumero() {
		return numero;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.enums;

public enum Modo {

	APAGAR("A"), VALIDAR("V");

	private final String codigo;

	private Modo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.enums;

import br.com.lanbemex.rjfx.model.EnumInterface;

public enum Modo implements EnumInterface {

	APAGAR("A"), VALIDAR("V");

	private final String codigo;

	private Modo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	@Override
	public Object getInstance(String codigo) {
		for (Modo modo : values()) {
			if (modo.codigo.equals(codigo)) {
				return modo;
			}
		}
		return null;
	}

}

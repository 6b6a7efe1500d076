/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Kind of a ticket movement
 * (host code, message key of its label).
 */
package com.lanbemex.srvp.comm.enums;

public enum TipoVenda {

	Venda("V", "tipoVenda.venda"), Reserva("R", "tipoVenda.reserva"), Ocupacao("O", "tipoVenda.ocupacao"), Aberto("A", "tipoVenda.aberto");

	private final String codigo;
	private final String property;

	private TipoVenda(String codigo, String property) {
		this.codigo = codigo;
		this.property = property;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getProperty() {
		return property;
	}

	/**
	 * The kind of a host code; null when the code is unknown or null.
	 */
	public static TipoVenda getByVal(String codigo) {
		for (TipoVenda tipo : values()) {
			if (tipo.codigo.equals(codigo)) {
				return tipo;
			}
		}
		return null;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The kind of a ticket as the
 * ticket lookups send it (the TipoVenda codes) and the message key of its label.
 */
package com.lanbemex.srvp.comm.enums;

public enum TipoVendaDadosPassagemEnum {

	Venda(TipoVenda.Venda), Reserva(TipoVenda.Reserva), Ocupacao(TipoVenda.Ocupacao), Aberto(TipoVenda.Aberto);

	private final TipoVenda tipoVenda;

	private TipoVendaDadosPassagemEnum(TipoVenda tipoVenda) {
		this.tipoVenda = tipoVenda;
	}

	/**
	 * The message key of a host code; null when the code is unknown.
	 */
	public static String getLabelById(String id) {
		for (TipoVendaDadosPassagemEnum tipo : values()) {
			if (tipo.tipoVenda.getCodigo().equals(id)) {
				return tipo.tipoVenda.getProperty();
			}
		}
		return null;
	}

}

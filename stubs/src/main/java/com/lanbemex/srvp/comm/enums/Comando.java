/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The code that opens each
 * host command text (AS400Comm.getLastCommand / enviarComando): fields follow, separated by ';'.
 */
package com.lanbemex.srvp.comm.enums;

public enum Comando {

	ConsultarServicoDetalhado("SD"), BuscarPrecoVendaAberto("PA"), BuscarBoletoDevolucion("BD"), TrocarServico("TS");

	private final String codigo;

	private Comando(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	public static Comando getByCodigo(String codigo) {
		for (Comando comando : values()) {
			if (comando.codigo.equals(codigo)) {
				return comando;
			}
		}
		return null;
	}

}

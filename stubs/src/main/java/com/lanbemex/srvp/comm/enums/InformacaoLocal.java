/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The local tables and
 * controls whose date is kept in CONTROLE_TABELAS_LOCALES, by code.
 */
package com.lanbemex.srvp.comm.enums;

public enum InformacaoLocal {

	GerarAtoCotepe("GERARATOCOTEPE");

	private final String codigo;

	InformacaoLocal(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

}

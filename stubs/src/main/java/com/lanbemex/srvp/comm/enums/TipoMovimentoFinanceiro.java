/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.enums;

import br.com.lanbemex.rjfx.model.EnumInterface;

public enum TipoMovimentoFinanceiro implements EnumInterface {

	RECEITAS("R"), DESPESAS("D");

	private final String codigo;

	private TipoMovimentoFinanceiro(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	@Override
	public Object getInstance(String codigo) {
		for (TipoMovimentoFinanceiro tipo : values()) {
			if (tipo.codigo.equals(codigo)) {
				return tipo;
			}
		}
		return null;
	}

}

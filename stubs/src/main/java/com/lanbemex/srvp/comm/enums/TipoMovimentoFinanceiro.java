/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.enums;

import br.com.lanbemex.rjfx.model.EnumInterface;

public enum TipoMovimentoFinanceiro implements EnumInterface {

	RECEITAS("R", "C", "RECEITAS"), DESPESAS("D", "D", "DESPESAS");

	private final String codigo;
	private final String idLetra;
	private final String description;

	private TipoMovimentoFinanceiro(String codigo, String idLetra, String description) {
		this.codigo = codigo;
		this.idLetra = idLetra;
		this.description = description;
	}

	/**
	 * The credit/debit letter of the financial movements of this kind (MovimentoFinanceiro.getTipoCreditoDebito).
	 */
	public String getIdLetra() {
		return idLetra;
	}

	public String getDescription() {
		return description;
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

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

import java.math.BigDecimal;

public class Classe extends HasCodeAndDescription<Character> {

	private static final long serialVersionUID = 1L;

	private final BigDecimal coeficiente;
	private final String tipoServico;

	public Classe(Character codigo, String description, BigDecimal coeficiente, String tipoServico) {
		super(codigo, description);
		this.coeficiente = coeficiente;
		this.tipoServico = tipoServico;
	}

	public BigDecimal getCoeficiente() {
		return coeficiente;
	}

	public String getTipoServico() {
		return tipoServico;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The host's refund terms of a
 * ticket (AS400Comm.consultarInformacoesDevolucao): price paid, fine and the amount given back.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import com.lanbemex.srvp.comm.enums.TipoDevolucao;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConfirmacaoDevolucaoPassagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String numeroPassagem;
	private final TipoDevolucao tipoDevolucao;
	private final BigDecimal valorPassagem;
	private final BigDecimal percentualMulta;
	private final BigDecimal valorMulta;

	public ConfirmacaoDevolucaoPassagem(String numeroPassagem, TipoDevolucao tipoDevolucao, BigDecimal valorPassagem, BigDecimal percentualMulta,
			BigDecimal valorMulta) {
		this.numeroPassagem = numeroPassagem;
		this.tipoDevolucao = tipoDevolucao;
		this.valorPassagem = valorPassagem;
		this.percentualMulta = percentualMulta;
		this.valorMulta = valorMulta;
	}

	public String getNumeroPassagem() {
		return numeroPassagem;
	}

	public TipoDevolucao getTipoDevolucao() {
		return tipoDevolucao;
	}

	public BigDecimal getValorPassagem() {
		return valorPassagem;
	}

	public BigDecimal getPercentualMulta() {
		return percentualMulta;
	}

	public BigDecimal getValorMulta() {
		return valorMulta;
	}

	/**
	 * What the passenger gets back: the price less the fine.
	 */
	public BigDecimal getValorDevolucao() {
		return valorPassagem.subtract(valorMulta);
	}

}

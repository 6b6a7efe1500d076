/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

import java.math.BigDecimal;

public class FormaPagamento extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private BigDecimal percentagemAumento;
	private int parcelasSemJuros;
	private int maximoParcelas;
	private BigDecimal jurosMensal;
	private int tipoInformacao;
	private boolean bilheteiroNaoPodeUtilizar;

	public FormaPagamento() {
	}

	public FormaPagamento(String codigo, String description, BigDecimal percentagemAumento, int parcelasSemJuros, int maximoParcelas, BigDecimal jurosMensal,
			int tipoInformacao, boolean bilheteiroNaoPodeUtilizar) {
		super(codigo, description);
		this.percentagemAumento = percentagemAumento;
		this.parcelasSemJuros = parcelasSemJuros;
		this.maximoParcelas = maximoParcelas;
		this.jurosMensal = jurosMensal;
		this.tipoInformacao = tipoInformacao;
		this.bilheteiroNaoPodeUtilizar = bilheteiroNaoPodeUtilizar;
	}

	public BigDecimal getPercentagemAumento() {
		return percentagemAumento;
	}

	public int getParcelasSemJuros() {
		return parcelasSemJuros;
	}

	public int getMaximoParcelas() {
		return maximoParcelas;
	}

	public BigDecimal getJurosMensal() {
		return jurosMensal;
	}

	public int getTipoInformacao() {
		return tipoInformacao;
	}

	public boolean isBilheteiroNaoPodeUtilizar() {
		return bilheteiroNaoPodeUtilizar;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Voucher que o host reconhece (validarVoucher): código, valor e forma de pagamento.
 */
public class Voucher implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String codigo;
	private final BigDecimal valor;
	private final String formaPagamento;

	public Voucher(String codigo, BigDecimal valor, String formaPagamento) {
		this.codigo = codigo;
		this.valor = valor;
		this.formaPagamento = formaPagamento;
	}

	public String getCodigo() {
		return codigo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public String getFormaPagamento() {
		return formaPagamento;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Header of an agency's ticket
 * sellers: the agency and the sum of the sellers' open balances (cents as text). Identity equality: the client
 * rewrites saldo while the header is a map key.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;

public class CabecalhoBilheteiroAgencia implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String agencia;
	private String saldo;
	private BigDecimal saldoBigDecimal;

	public CabecalhoBilheteiroAgencia(String agencia, String saldo) {
		this.agencia = agencia;
		this.saldo = saldo;
	}

	public String getAgencia() {
		return agencia;
	}

	public String getSaldo() {
		return saldo;
	}

	public void setSaldo(String saldo) {
		this.saldo = saldo;
	}

	public void setSaldoBigDecimal(BigDecimal saldoBigDecimal) {
		this.saldoBigDecimal = saldoBigDecimal;
	}

}

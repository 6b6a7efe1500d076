/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Header of an agency's current
 * account statement: the balance (cents as text from the host, "##0.00" after the client). Identity equality: the
 * client rewrites saldo while the header is a map key.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class CabecalhoAgenciaCtaCte implements Serializable {

	private static final long serialVersionUID = 1L;

	private String saldo;
	private Double saldoDouble;

	public CabecalhoAgenciaCtaCte() {
	}

	public CabecalhoAgenciaCtaCte(String saldo) {
		this.saldo = saldo;
	}

	public String getSaldo() {
		return saldo;
	}

	public void setSaldo(String saldo) {
		this.saldo = saldo;
	}

	public Double getSaldoDouble() {
		return saldoDouble;
	}

	public void setSaldoDouble(Double saldoDouble) {
		this.saldoDouble = saldoDouble;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One agency in the agency
 * search, with the current-account balance the client asks for afterwards. Identity equality.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemConsultaAgencia implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Agencia agencia;
	private BigDecimal saldo;

	public ItemConsultaAgencia(Agencia agencia) {
		this.agencia = agencia;
	}

	public Agencia getAgencia() {
		return agencia;
	}

	public String getCodigoString() {
		return String.valueOf(agencia.getCodigo());
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

}

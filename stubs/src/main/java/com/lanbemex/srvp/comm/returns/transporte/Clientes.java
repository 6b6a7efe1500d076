/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One client found by name
 * (AS400Comm.consultarClientes).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class Clientes implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String codigo;
	private final String nome;
	private final String tipoDocumento;
	private final String numeroDocumento;

	public Clientes(String codigo, String nome, String tipoDocumento, String numeroDocumento) {
		this.codigo = codigo;
		this.nome = nome;
		this.tipoDocumento = tipoDocumento;
		this.numeroDocumento = numeroDocumento;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

/**
 * Usuário do grupo no host: a descrição é o nome.
 */
public class Usuario extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private final String tipo;
	private final String agencia;

	public Usuario(String codigo, String nome, String tipo, String agencia) {
		super(codigo, nome);
		this.tipo = tipo;
		this.agencia = agencia;
	}

	public String getTipo() {
		return tipo;
	}

	public String getAgencia() {
		return agencia;
	}

}

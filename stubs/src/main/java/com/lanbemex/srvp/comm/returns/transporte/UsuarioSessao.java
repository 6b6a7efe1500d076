/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The logged user as the host
 * returns it: user code (D2D79), group, user type, agency and whether the boarding place of a movement is shown
 * (D2D67, "N" not shown; null when the host has no flag for the user).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class UsuarioSessao implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String d2D79;
	private final String grupo;
	private final String codigoTipoUsuario;
	private final Integer agencia;
	private final String d2D67;

	public UsuarioSessao(String d2D79, String grupo, String codigoTipoUsuario, Integer agencia) {
		this(d2D79, grupo, codigoTipoUsuario, agencia, null);
	}

	public UsuarioSessao(String d2D79, String grupo, String codigoTipoUsuario, Integer agencia, String d2D67) {
		this.d2D79 = d2D79;
		this.grupo = grupo;
		this.codigoTipoUsuario = codigoTipoUsuario;
		this.agencia = agencia;
		this.d2D67 = d2D67;
	}

	public String getD2D79() {
		return d2D79;
	}

	public String getGrupo() {
		return grupo;
	}

	public String getCodigoTipoUsuario() {
		return codigoTipoUsuario;
	}

	public Integer getAgencia() {
		return agencia;
	}

	public String getD2D67() {
		return d2D67;
	}

}

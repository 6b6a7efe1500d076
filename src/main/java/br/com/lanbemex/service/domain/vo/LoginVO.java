/*
 * Carries the typed username and password in final fields set once by the constructor, with no
 * validation.
 */
package br.com.lanbemex.service.domain.vo;

/**
 * Usuário e senha digitados no login.
 */
public class LoginVO {

	private final String usuario;
	private final String senha;

	public LoginVO(String usuario, String senha) {
		this.usuario = usuario;
		this.senha = senha;
	}

	public String getUsuario() {
		return usuario;
	}

	public String getSenha() {
		return senha;
	}

}

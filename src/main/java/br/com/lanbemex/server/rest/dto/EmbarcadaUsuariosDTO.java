/*
 * Bean pairing an Integer agency code with a user code and its senha, all null until set. Each
 * value is stored and returned exactly as given.
 */
package br.com.lanbemex.server.rest.dto;

/**
 * Operador de dispositivo embarcado de uma agência.
 */
public class EmbarcadaUsuariosDTO {

	private Integer agencia;
	private String codigoUsuario;
	private String senha;

	public Integer getAgencia() {
		return agencia;
	}

	public void setAgencia(Integer agencia) {
		this.agencia = agencia;
	}

	public String getCodigoUsuario() {
		return codigoUsuario;
	}

	public void setCodigoUsuario(String codigoUsuario) {
		this.codigoUsuario = codigoUsuario;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}
}

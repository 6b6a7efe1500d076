/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One client's details for a
 * passenger category (AS400Comm.carregarClienteDetalhado).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;

public class ClienteDetalhado implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String codigo;
	private final String nome;
	private final String tipoDocumento;
	private final String numeroDocumento;
	private final String email;
	private final String telefone;
	private final Character categoria;
	private final BigDecimal desconto;

	public ClienteDetalhado(String codigo, String nome, String tipoDocumento, String numeroDocumento, String email, String telefone, Character categoria, BigDecimal desconto) {
		this.codigo = codigo;
		this.nome = nome;
		this.tipoDocumento = tipoDocumento;
		this.numeroDocumento = numeroDocumento;
		this.email = email;
		this.telefone = telefone;
		this.categoria = categoria;
		this.desconto = desconto;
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

	public String getEmail() {
		return email;
	}

	public String getTelefone() {
		return telefone;
	}

	public Character getCategoria() {
		return categoria;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}

}

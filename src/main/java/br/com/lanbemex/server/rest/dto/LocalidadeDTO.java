/*
 * Carries id, descricao and uf with plain accessors. All three start null, and uf is free text
 * with no length or case check.
 */
package br.com.lanbemex.server.rest.dto;

/**
 * Localidade do servidor central.
 */
public class LocalidadeDTO {

	private Integer id;
	private String descricao;
	private String uf;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}
}

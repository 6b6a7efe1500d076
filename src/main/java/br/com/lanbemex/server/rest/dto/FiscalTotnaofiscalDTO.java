/*
 * Pairs a codigo with its descricao as plain strings. The no-argument constructor leaves both
 * null, and the two-argument one takes codigo first.
 */
package br.com.lanbemex.server.rest.dto;

public class FiscalTotnaofiscalDTO {

	private String codigo;
	private String descricao;

	public FiscalTotnaofiscalDTO() {
	}

	public FiscalTotnaofiscalDTO(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}

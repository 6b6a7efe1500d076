package br.com.lanbemex.server.rest.dto;

/**
 * Tabela de preços: date é a data de início da vigência em ddMMyy (ex.: 51023 = 05/10/23).
 */
public class PrecoVigenteDTO {

	private Integer date;

	public Integer getDate() {
		return date;
	}

	public void setDate(Integer date) {
		this.date = date;
	}
}

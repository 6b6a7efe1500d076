/*
 * Search filter of mes, ano and documento. mes and ano are separate Integers with no range check,
 * so values such as 0 or 13 pass through unchanged, and documento is free text.
 */
package br.com.lanbemex.server.rest.dto;

public class VendasCPFCNPJPesquisa {

	private Integer mes;
	private Integer ano;
	private String documento;

	public VendasCPFCNPJPesquisa() {
	}

	public VendasCPFCNPJPesquisa(Integer mes, Integer ano, String documento) {
		this.mes = mes;
		this.ano = ano;
		this.documento = documento;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}
}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. A printer of pre-printed
 * ticket stock of the agency (AS400Comm.consultarImpressoras): its series, the last number printed and the number the
 * next ticket takes (which the user may change, AS400Comm.trocaNumeroPreImpresso).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class ImpressorasItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String codigo;
	private final String descricao;
	private final Integer agencia;
	private final String serie;
	private final Integer ultimoNumero;
	private Integer proximoNumero;

	public ImpressorasItem(String codigo, String descricao, Integer agencia, String serie, Integer ultimoNumero, Integer proximoNumero) {
		this.codigo = codigo;
		this.descricao = descricao;
		this.agencia = agencia;
		this.serie = serie;
		this.ultimoNumero = ultimoNumero;
		this.proximoNumero = proximoNumero;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getAgencia() {
		return agencia;
	}

	public String getSerie() {
		return serie;
	}

	public Integer getUltimoNumero() {
		return ultimoNumero;
	}

	public Integer getProximoNumero() {
		return proximoNumero;
	}

	public void setProximoNumero(Integer proximoNumero) {
		this.proximoNumero = proximoNumero;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.math.BigDecimal;

/**
 * Tipo de passagem (categoria) como o host o devolve; CategoriaServiceImpl o converte em CategoriaVO.
 */
public class TipoPassagem {

	private final String codigo;
	private final String descricao;
	private final BigDecimal desconto;
	private final String descontoTAX;
	private final String descontoSEG;
	private final String descontoPEA;
	private final String descontoOTR;
	private final String descontoTAR;
	private final String sequencia;
	private final String descricao2;
	private final String descricao3;
	private final Integer quantidadeMinima;
	private final Integer quantidadeMinimaDto;
	private final String tipoDesconto;
	private final String resolucaoIdoso;

	public TipoPassagem(String codigo, String descricao, BigDecimal desconto, String descontoTAX, String descontoSEG, String descontoPEA,
			String descontoOTR, String descontoTAR, String sequencia, String descricao2, String descricao3, Integer quantidadeMinima,
			Integer quantidadeMinimaDto, String tipoDesconto, String resolucaoIdoso) {
		this.codigo = codigo;
		this.descricao = descricao;
		this.desconto = desconto;
		this.descontoTAX = descontoTAX;
		this.descontoSEG = descontoSEG;
		this.descontoPEA = descontoPEA;
		this.descontoOTR = descontoOTR;
		this.descontoTAR = descontoTAR;
		this.sequencia = sequencia;
		this.descricao2 = descricao2;
		this.descricao3 = descricao3;
		this.quantidadeMinima = quantidadeMinima;
		this.quantidadeMinimaDto = quantidadeMinimaDto;
		this.tipoDesconto = tipoDesconto;
		this.resolucaoIdoso = resolucaoIdoso;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getDesconto() {
		return desconto;
	}

	public String getDescontoTAX() {
		return descontoTAX;
	}

	public String getDescontoSEG() {
		return descontoSEG;
	}

	public String getDescontoPEA() {
		return descontoPEA;
	}

	public String getDescontoOTR() {
		return descontoOTR;
	}

	public String getDescontoTAR() {
		return descontoTAR;
	}

	public String getSequencia() {
		return sequencia;
	}

	public String getDescricao2() {
		return descricao2;
	}

	public String getDescricao3() {
		return descricao3;
	}

	public Integer getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public Integer getQuantidadeMinimaDto() {
		return quantidadeMinimaDto;
	}

	public String getTipoDesconto() {
		return tipoDesconto;
	}

	public String getResolucaoIdoso() {
		return resolucaoIdoso;
	}

}

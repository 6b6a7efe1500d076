/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

import java.math.BigDecimal;

public class CategoriaVO extends HasCodeAndDescription<Character> {

	private static final long serialVersionUID = 1L;

	private BigDecimal desconto;
	private String descontoTAX;
	private String descontoSEG;
	private String descontoPEA;
	private String descontoOTR;
	private String descontoTAR;
	private String sequencia;
	private String descricao2;
	private String descricao3;
	private Integer quantidadeMinima;
	private Integer quantidadeMinimaDto;
	private String tipoDesconto;
	private String resolucaoIdoso;

	public CategoriaVO(Character codigo, String description) {
		super(codigo, description);
	}

	public CategoriaVO(Character codigo, String description, BigDecimal desconto, String descontoTAX, String descontoSEG, String descontoPEA,
			String descontoOTR, String descontoTAR, String sequencia, String descricao2, String descricao3, Integer quantidadeMinima,
			Integer quantidadeMinimaDto, String tipoDesconto, String resolucaoIdoso) {
		super(codigo, description);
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

	public BigDecimal getDesconto() {
		return desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	public String getDescontoTAX() {
		return descontoTAX;
	}

	public void setDescontoTAX(String descontoTAX) {
		this.descontoTAX = descontoTAX;
	}

	public String getDescontoSEG() {
		return descontoSEG;
	}

	public void setDescontoSEG(String descontoSEG) {
		this.descontoSEG = descontoSEG;
	}

	public String getDescontoPEA() {
		return descontoPEA;
	}

	public void setDescontoPEA(String descontoPEA) {
		this.descontoPEA = descontoPEA;
	}

	public String getDescontoOTR() {
		return descontoOTR;
	}

	public void setDescontoOTR(String descontoOTR) {
		this.descontoOTR = descontoOTR;
	}

	public String getDescontoTAR() {
		return descontoTAR;
	}

	public void setDescontoTAR(String descontoTAR) {
		this.descontoTAR = descontoTAR;
	}

	public String getSequencia() {
		return sequencia;
	}

	public void setSequencia(String sequencia) {
		this.sequencia = sequencia;
	}

	public String getDescricao2() {
		return descricao2;
	}

	public void setDescricao2(String descricao2) {
		this.descricao2 = descricao2;
	}

	public String getDescricao3() {
		return descricao3;
	}

	public void setDescricao3(String descricao3) {
		this.descricao3 = descricao3;
	}

	public Integer getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(Integer quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public Integer getQuantidadeMinimaDto() {
		return quantidadeMinimaDto;
	}

	public void setQuantidadeMinimaDto(Integer quantidadeMinimaDto) {
		this.quantidadeMinimaDto = quantidadeMinimaDto;
	}

	public String getTipoDesconto() {
		return tipoDesconto;
	}

	public void setTipoDesconto(String tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public String getResolucaoIdoso() {
		return resolucaoIdoso;
	}

	public void setResolucaoIdoso(String resolucaoIdoso) {
		this.resolucaoIdoso = resolucaoIdoso;
	}

}

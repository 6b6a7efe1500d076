/*
 * Mutable bean with a getter and a setter for each of its five fields. All of them are wrapper
 * types or BigDecimal, so an unfilled header carries nulls rather than zeros, and unboxing div or
 * quantidadeVendas before they are set throws a NullPointerException.
 */
package br.com.lanbemex.server.rest.dto;

import java.math.BigDecimal;

/**
 * Cabeçalho de uma DIV: o serviço sincronizado e o total das vendas copiadas nela.
 */
public class CabecalhoDivDTO {

	private Integer div;
	private String codigoServico;
	private String codigoDispositivo;
	private Integer quantidadeVendas;
	/**
	 * BigDecimal keeps the amount as an exact decimal. Nothing in the class ties this value to
	 * quantidadeVendas or recomputes it.
	 */
	private BigDecimal valorTotal;

	public Integer getDiv() {
		return div;
	}

	public void setDiv(Integer div) {
		this.div = div;
	}

	public String getCodigoServico() {
		return codigoServico;
	}

	public void setCodigoServico(String codigoServico) {
		this.codigoServico = codigoServico;
	}

	public String getCodigoDispositivo() {
		return codigoDispositivo;
	}

	public void setCodigoDispositivo(String codigoDispositivo) {
		this.codigoDispositivo = codigoDispositivo;
	}

	public Integer getQuantidadeVendas() {
		return quantidadeVendas;
	}

	public void setQuantidadeVendas(Integer quantidadeVendas) {
		this.quantidadeVendas = quantidadeVendas;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}
}

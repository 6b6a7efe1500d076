/*
 * Mutable holder for one segment row of a service, filled through setters and read through
 * getters. It overrides neither equals nor hashCode, so two instances with the same codes are
 * still different objects, unlike TrechoEmbarcadaQuantidade.
 */
package br.com.lanbemex.androidconnect.vo;

import java.math.BigDecimal;

/**
 * Trecho (origem, destino, linha) de um serviço carregado no dispositivo, com o valor total da passagem.
 */
public class TrechoEmbarcada {

	/**
	 * The codes are Integer wrappers, so each stays null until set; unboxing an unset code into an
	 * int throws NullPointerException.
	 */
	private Integer codLinha;
	private Integer codServico;
	private Integer codOrigem;
	private Integer codDestino;
	/**
	 * The name texts are set apart from the codes, and nothing here keeps a name in step with its
	 * code.
	 */
	private String linha;
	private String origem;
	private String destino;
	/**
	 * Kept exactly as passed, scale included, and null until set.
	 */
	private BigDecimal valorTotal;
	private String dispositivoID;

	public Integer getCodLinha() {
		return codLinha;
	}

	public void setCodLinha(Integer codLinha) {
		this.codLinha = codLinha;
	}

	public Integer getCodServico() {
		return codServico;
	}

	public void setCodServico(Integer codServico) {
		this.codServico = codServico;
	}

	public Integer getCodOrigem() {
		return codOrigem;
	}

	public void setCodOrigem(Integer codOrigem) {
		this.codOrigem = codOrigem;
	}

	public Integer getCodDestino() {
		return codDestino;
	}

	public void setCodDestino(Integer codDestino) {
		this.codDestino = codDestino;
	}

	public String getLinha() {
		return linha;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getDispositivoID() {
		return dispositivoID;
	}

	public void setDispositivoID(String dispositivoID) {
		this.dispositivoID = dispositivoID;
	}

}

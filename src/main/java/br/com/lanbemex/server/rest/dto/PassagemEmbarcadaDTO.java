/*
 * Flat bean of one sale's ticket, route, cashier, date and money fields, with plain accessors and
 * no logic. Integer codes such as origem and destino sit beside their descricao texts, and nothing
 * here keeps a code and its text in step.
 */
package br.com.lanbemex.server.rest.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Venda embarcada como o servidor central a guarda.
 */
public class PassagemEmbarcadaDTO {

	/**
	 * numeroBilhete and ccf are Integer wrappers, so a missing value reads as null, and unboxing
	 * it throws NullPointerException.
	 */
	private Integer numeroBilhete;
	/**
	 * idMee is text, unlike the other identifiers, so it keeps any leading zeros or letters
	 * exactly as given.
	 */
	private String idMee;
	private Integer agencia;
	private Integer origem;
	private Integer destino;
	private Integer codigoHorario;
	private String classe;
	private Integer div;
	/**
	 * documentoCPF is free text; no digit or length check is done here.
	 */
	private String documentoCPF;
	private String operadorDescricao;
	/**
	 * java.util.Date is mutable and the getters return the same instance. Changing a returned Date
	 * changes this bean too, so copy it first if it must be altered.
	 */
	private Date dataAberturaCaixa;
	private Date dataAberturaVenda;
	private Date dataAberturaViagem;
	private String descricaoOrigem;
	private String descricaoDestino;
	private String descricaoLinha;
	/**
	 * Money amounts use BigDecimal, which avoids binary rounding. BigDecimal.equals also compares
	 * scale, so 10.0 and 10.00 are not equal, while compareTo treats them as equal.
	 */
	private BigDecimal valorTaxaEmbarque;
	private BigDecimal valorPedagio;
	private BigDecimal valorSeguro;
	private BigDecimal valorOutros;
	/**
	 * valorTotalBilhete is set on its own. Nothing here adds up the taxa, pedagio, seguro and
	 * outros values, so the total and the parts disagree whenever the producer sends them that
	 * way.
	 */
	private BigDecimal valorTotalBilhete;
	private Integer ccf;

	/**
	 * Every setter accepts null and no field has an initializer, so a new instance has all 22
	 * fields null.
	 */
	public Integer getNumeroBilhete() {
		return numeroBilhete;
	}

	public void setNumeroBilhete(Integer numeroBilhete) {
		this.numeroBilhete = numeroBilhete;
	}

	public String getIdMee() {
		return idMee;
	}

	public void setIdMee(String idMee) {
		this.idMee = idMee;
	}

	public Integer getAgencia() {
		return agencia;
	}

	public void setAgencia(Integer agencia) {
		this.agencia = agencia;
	}

	public Integer getOrigem() {
		return origem;
	}

	public void setOrigem(Integer origem) {
		this.origem = origem;
	}

	public Integer getDestino() {
		return destino;
	}

	public void setDestino(Integer destino) {
		this.destino = destino;
	}

	public Integer getCodigoHorario() {
		return codigoHorario;
	}

	public void setCodigoHorario(Integer codigoHorario) {
		this.codigoHorario = codigoHorario;
	}

	public String getClasse() {
		return classe;
	}

	public void setClasse(String classe) {
		this.classe = classe;
	}

	public Integer getDiv() {
		return div;
	}

	public void setDiv(Integer div) {
		this.div = div;
	}

	public String getDocumentoCPF() {
		return documentoCPF;
	}

	public void setDocumentoCPF(String documentoCPF) {
		this.documentoCPF = documentoCPF;
	}

	public String getOperadorDescricao() {
		return operadorDescricao;
	}

	public void setOperadorDescricao(String operadorDescricao) {
		this.operadorDescricao = operadorDescricao;
	}

	public Date getDataAberturaCaixa() {
		return dataAberturaCaixa;
	}

	public void setDataAberturaCaixa(Date dataAberturaCaixa) {
		this.dataAberturaCaixa = dataAberturaCaixa;
	}

	public Date getDataAberturaVenda() {
		return dataAberturaVenda;
	}

	public void setDataAberturaVenda(Date dataAberturaVenda) {
		this.dataAberturaVenda = dataAberturaVenda;
	}

	public Date getDataAberturaViagem() {
		return dataAberturaViagem;
	}

	public void setDataAberturaViagem(Date dataAberturaViagem) {
		this.dataAberturaViagem = dataAberturaViagem;
	}

	public String getDescricaoOrigem() {
		return descricaoOrigem;
	}

	public void setDescricaoOrigem(String descricaoOrigem) {
		this.descricaoOrigem = descricaoOrigem;
	}

	public String getDescricaoDestino() {
		return descricaoDestino;
	}

	public void setDescricaoDestino(String descricaoDestino) {
		this.descricaoDestino = descricaoDestino;
	}

	public String getDescricaoLinha() {
		return descricaoLinha;
	}

	public void setDescricaoLinha(String descricaoLinha) {
		this.descricaoLinha = descricaoLinha;
	}

	public BigDecimal getValorTaxaEmbarque() {
		return valorTaxaEmbarque;
	}

	public void setValorTaxaEmbarque(BigDecimal valorTaxaEmbarque) {
		this.valorTaxaEmbarque = valorTaxaEmbarque;
	}

	public BigDecimal getValorPedagio() {
		return valorPedagio;
	}

	public void setValorPedagio(BigDecimal valorPedagio) {
		this.valorPedagio = valorPedagio;
	}

	public BigDecimal getValorSeguro() {
		return valorSeguro;
	}

	public void setValorSeguro(BigDecimal valorSeguro) {
		this.valorSeguro = valorSeguro;
	}

	public BigDecimal getValorOutros() {
		return valorOutros;
	}

	public void setValorOutros(BigDecimal valorOutros) {
		this.valorOutros = valorOutros;
	}

	public BigDecimal getValorTotalBilhete() {
		return valorTotalBilhete;
	}

	public void setValorTotalBilhete(BigDecimal valorTotalBilhete) {
		this.valorTotalBilhete = valorTotalBilhete;
	}

	public Integer getCcf() {
		return ccf;
	}

	public void setCcf(Integer ccf) {
		this.ccf = ccf;
	}
}

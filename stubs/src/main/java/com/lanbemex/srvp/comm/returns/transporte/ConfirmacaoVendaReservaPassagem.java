/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The host's answer to a
 * confirmed sale, reservation, seat block or open ticket.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import com.lanbemex.srvp.comm.Transacao;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConfirmacaoVendaReservaPassagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numeroPassagemGeradoSRVP;
	private String origem;
	private String destino;
	private String poltrona;
	private String servico;
	private String status;
	private boolean atribuirICMSPedagio;
	private boolean atribuirICMSTaxa;
	private boolean manterValorICMS;
	private BigDecimal percentualICMS;
	private String tributo;
	private boolean deduzirSeguroPreco;
	private boolean deduzirTaxaPreco;
	private boolean incorporaTaxaPreco;
	private Integer indiceAliquota;
	private BigDecimal tarifaSemPromocao;
	private String linha;
	private String descricaoLinha;
	private String prefixoLinha;
	private String tipoServico;
	private String claseCarro;
	private String uFOrigem;
	private String uFDestino;
	private String dataServidor;
	private transient Transacao transacao;

	public String getNumeroPassagemGeradoSRVP() {
		return numeroPassagemGeradoSRVP;
	}

	public void setNumeroPassagemGeradoSRVP(String numeroPassagemGeradoSRVP) {
		this.numeroPassagemGeradoSRVP = numeroPassagemGeradoSRVP;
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

	public String getPoltrona() {
		return poltrona;
	}

	public void setPoltrona(String poltrona) {
		this.poltrona = poltrona;
	}

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isAtribuirICMSPedagio() {
		return atribuirICMSPedagio;
	}

	public void setAtribuirICMSPedagio(boolean atribuirICMSPedagio) {
		this.atribuirICMSPedagio = atribuirICMSPedagio;
	}

	public boolean isAtribuirICMSTaxa() {
		return atribuirICMSTaxa;
	}

	public void setAtribuirICMSTaxa(boolean atribuirICMSTaxa) {
		this.atribuirICMSTaxa = atribuirICMSTaxa;
	}

	public boolean isManterValorICMS() {
		return manterValorICMS;
	}

	public void setManterValorICMS(boolean manterValorICMS) {
		this.manterValorICMS = manterValorICMS;
	}

	public BigDecimal getPercentualICMS() {
		return percentualICMS;
	}

	public void setPercentualICMS(BigDecimal percentualICMS) {
		this.percentualICMS = percentualICMS;
	}

	public String getTributo() {
		return tributo;
	}

	public void setTributo(String tributo) {
		this.tributo = tributo;
	}

	public boolean isDeduzirSeguroPreco() {
		return deduzirSeguroPreco;
	}

	public void setDeduzirSeguroPreco(boolean deduzirSeguroPreco) {
		this.deduzirSeguroPreco = deduzirSeguroPreco;
	}

	public boolean isDeduzirTaxaPreco() {
		return deduzirTaxaPreco;
	}

	public void setDeduzirTaxaPreco(boolean deduzirTaxaPreco) {
		this.deduzirTaxaPreco = deduzirTaxaPreco;
	}

	public boolean isIncorporaTaxaPreco() {
		return incorporaTaxaPreco;
	}

	public void setIncorporaTaxaPreco(boolean incorporaTaxaPreco) {
		this.incorporaTaxaPreco = incorporaTaxaPreco;
	}

	public Boolean getDeduzirSeguroPreco() {
		return deduzirSeguroPreco;
	}

	public Boolean getIncorporaTaxaPreco() {
		return incorporaTaxaPreco;
	}

	public Boolean getAtribuirICMSTaxa() {
		return atribuirICMSTaxa;
	}

	public Boolean getAtribuirICMSPedagio() {
		return atribuirICMSPedagio;
	}

	public Integer getIndiceAliquota() {
		return indiceAliquota;
	}

	public void setIndiceAliquota(Integer indiceAliquota) {
		this.indiceAliquota = indiceAliquota;
	}

	public BigDecimal getTarifaSemPromocao() {
		return tarifaSemPromocao;
	}

	public void setTarifaSemPromocao(BigDecimal tarifaSemPromocao) {
		this.tarifaSemPromocao = tarifaSemPromocao;
	}

	public String getLinha() {
		return linha;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

	public String getDescricaoLinha() {
		return descricaoLinha;
	}

	public void setDescricaoLinha(String descricaoLinha) {
		this.descricaoLinha = descricaoLinha;
	}

	public String getPrefixoLinha() {
		return prefixoLinha;
	}

	public void setPrefixoLinha(String prefixoLinha) {
		this.prefixoLinha = prefixoLinha;
	}

	public String getTipoServico() {
		return tipoServico;
	}

	public void setTipoServico(String tipoServico) {
		this.tipoServico = tipoServico;
	}

	public String getClaseCarro() {
		return claseCarro;
	}

	public void setClaseCarro(String claseCarro) {
		this.claseCarro = claseCarro;
	}

	public String getUFOrigem() {
		return uFOrigem;
	}

	public void setUFOrigem(String uFOrigem) {
		this.uFOrigem = uFOrigem;
	}

	public String getUFDestino() {
		return uFDestino;
	}

	public void setUFDestino(String uFDestino) {
		this.uFDestino = uFDestino;
	}

	public String getDataServidor() {
		return dataServidor;
	}

	public void setDataServidor(String dataServidor) {
		this.dataServidor = dataServidor;
	}

	public Transacao getTransacao() {
		return transacao;
	}

	public void setTransacao(Transacao transacao) {
		this.transacao = transacao;
	}

}

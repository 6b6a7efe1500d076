/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The host's answer to a
 * confirmed sale, reservation, seat block or open ticket.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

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
	private String percentualICMS;
	private String tributo;
	private boolean deduzirSeguroPreco;
	private boolean deduzirTaxaPreco;
	private boolean incorporaTaxaPreco;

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

	public String getPercentualICMS() {
		return percentualICMS;
	}

	public void setPercentualICMS(String percentualICMS) {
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

}

/*
 * Bean with a device code and two java.util.Date values, all null until set. Date is mutable and
 * stored by reference, so changing a Date after passing it in also changes what this object
 * returns.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.Date;

/**
 * Encerramento do dia: fecha o caixa aberto em dataAberturaCaixa no dispositivo.
 */
public class EmbarcadaEncerramentoDTO {

	private String codigoDispositivo;
	private Date dataAberturaCaixa;
	/**
	 * No check ties dataEncerramento to dataAberturaCaixa, so either may be null or out of order.
	 */
	private Date dataEncerramento;

	public String getCodigoDispositivo() {
		return codigoDispositivo;
	}

	public void setCodigoDispositivo(String codigoDispositivo) {
		this.codigoDispositivo = codigoDispositivo;
	}

	public Date getDataAberturaCaixa() {
		return dataAberturaCaixa;
	}

	public void setDataAberturaCaixa(Date dataAberturaCaixa) {
		this.dataAberturaCaixa = dataAberturaCaixa;
	}

	public Date getDataEncerramento() {
		return dataEncerramento;
	}

	public void setDataEncerramento(Date dataEncerramento) {
		this.dataEncerramento = dataEncerramento;
	}
}

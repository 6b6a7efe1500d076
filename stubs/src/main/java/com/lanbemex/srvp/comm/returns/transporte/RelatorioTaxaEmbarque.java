/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Filter of the boarding-fee
 * report (AS400Comm.relatorioTaxaEmbarque): the boarding locality and the travel dates from and to.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.util.Date;

public class RelatorioTaxaEmbarque implements Serializable {

	private static final long serialVersionUID = 1L;

	private Localidade localidade;
	private Date dataInicial;
	private Date dataFinal;

	public Localidade getLocalidade() {
		return localidade;
	}

	public void setLocalidade(Localidade localidade) {
		this.localidade = localidade;
	}

	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The host's answer to a posted
 * expense or revenue: movement code (servico), cash session (ctaCte), document number with its check digit, the
 * number's last five digits (numSorte) and the distance (km, none for a cash movement).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class ConfirmacaoDespesaReceita implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String servico;
	private final String ctaCte;
	private final String dv;
	private final String numeroPassagem;
	private final String numSorte;
	private final String km;

	public ConfirmacaoDespesaReceita(String servico, String ctaCte, String dv, String numeroPassagem, String numSorte, String km) {
		this.servico = servico;
		this.ctaCte = ctaCte;
		this.dv = dv;
		this.numeroPassagem = numeroPassagem;
		this.numSorte = numSorte;
		this.km = km;
	}

	public String getServico() {
		return servico;
	}

	public String getCtaCte() {
		return ctaCte;
	}

	public String getDv() {
		return dv;
	}

	public String getNumeroPassagem() {
		return numeroPassagem;
	}

	public String getNumSorte() {
		return numSorte;
	}

	public String getKm() {
		return km;
	}

}

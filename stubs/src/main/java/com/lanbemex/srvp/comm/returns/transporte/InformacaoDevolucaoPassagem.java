/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The host's answer to a ticket
 * given back (AS400Comm.devolverPassagem): the ticket and its optional-insurance certificate, if any.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class InformacaoDevolucaoPassagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String numeroPassagem;
	private final boolean possuiSeguroOpcional;
	private final String certificadoSeguroOpcional;

	public InformacaoDevolucaoPassagem(String numeroPassagem, boolean possuiSeguroOpcional, String certificadoSeguroOpcional) {
		this.numeroPassagem = numeroPassagem;
		this.possuiSeguroOpcional = possuiSeguroOpcional;
		this.certificadoSeguroOpcional = certificadoSeguroOpcional;
	}

	public String getNumeroPassagem() {
		return numeroPassagem;
	}

	public boolean getPossuiSeguroOpcional() {
		return possuiSeguroOpcional;
	}

	public String getCertificadoSeguroOpcional() {
		return certificadoSeguroOpcional;
	}

}

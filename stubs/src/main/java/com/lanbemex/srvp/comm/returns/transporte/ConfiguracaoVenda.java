/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The sale configuration the host
 * gives back when a printer's pre-printed number is changed (AS400Comm.trocaNumeroPreImpresso): the printer, its
 * series and the number the next ticket takes.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class ConfiguracaoVenda implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String impressora;
	private final String serie;
	private final Integer proximoNumero;

	public ConfiguracaoVenda(String impressora, String serie, Integer proximoNumero) {
		this.impressora = impressora;
		this.serie = serie;
		this.proximoNumero = proximoNumero;
	}

	public String getImpressora() {
		return impressora;
	}

	public String getSerie() {
		return serie;
	}

	public Integer getProximoNumero() {
		return proximoNumero;
	}

}

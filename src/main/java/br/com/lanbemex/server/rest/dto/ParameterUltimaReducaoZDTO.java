/*
 * Pairs serieImpressora with ultimaReducaoZId, both held as strings. The two-argument constructor
 * takes the serial first, so swapped arguments still compile but land in the other field. The
 * no-argument constructor leaves both null.
 */
package br.com.lanbemex.server.rest.dto;

public class ParameterUltimaReducaoZDTO {

	private String serieImpressora;
	private String ultimaReducaoZId;

	public ParameterUltimaReducaoZDTO() {
	}

	public ParameterUltimaReducaoZDTO(String serieImpressora, String ultimaReducaoZId) {
		this.serieImpressora = serieImpressora;
		this.ultimaReducaoZId = ultimaReducaoZId;
	}

	public String getSerieImpressora() {
		return serieImpressora;
	}

	public void setSerieImpressora(String serieImpressora) {
		this.serieImpressora = serieImpressora;
	}

	public String getUltimaReducaoZId() {
		return ultimaReducaoZId;
	}

	public void setUltimaReducaoZId(String ultimaReducaoZId) {
		this.ultimaReducaoZId = ultimaReducaoZId;
	}
}

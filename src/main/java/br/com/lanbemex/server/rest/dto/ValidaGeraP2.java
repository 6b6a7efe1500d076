/*
 * Groups codigoAgencia, serieImpressora and dataMov. dataMov stays a raw string, so its date
 * format is whatever the caller supplies. The three-argument constructor takes the fields in that
 * order, and the empty one leaves them null.
 */
package br.com.lanbemex.server.rest.dto;

public class ValidaGeraP2 {

	private Integer codigoAgencia;
	private String serieImpressora;
	private String dataMov;

	public ValidaGeraP2() {
	}

	public ValidaGeraP2(Integer codigoAgencia, String serieImpressora, String dataMov) {
		this.codigoAgencia = codigoAgencia;
		this.serieImpressora = serieImpressora;
		this.dataMov = dataMov;
	}

	public Integer getCodigoAgencia() {
		return codigoAgencia;
	}

	public void setCodigoAgencia(Integer codigoAgencia) {
		this.codigoAgencia = codigoAgencia;
	}

	public String getSerieImpressora() {
		return serieImpressora;
	}

	public void setSerieImpressora(String serieImpressora) {
		this.serieImpressora = serieImpressora;
	}

	public String getDataMov() {
		return dataMov;
	}

	public void setDataMov(String dataMov) {
		this.dataMov = dataMov;
	}
}

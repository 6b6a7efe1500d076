/*
 * Holds the filters of a PAF search: registro, agency code, printer serial, start and end dates,
 * and an md5 value. Values are set and read exactly as given, with no checks, and every field is
 * null until assigned.
 */
package br.com.lanbemex.server.rest.dto;

public class BuscaPafDTO {

	private String registro;
	private Integer codigoAgencia;
	private String serieImpressora;
	/**
	 * Both dates are kept as text. Nothing here parses them or checks that dataInicio comes before
	 * dataFim, so their format is whatever the sender uses.
	 */
	private String dataInicio;
	private String dataFim;
	private String md5;

	/**
	 * The empty constructor lets reflection-based mappers create the object and then fill it
	 * through the setters.
	 */
	public BuscaPafDTO() {
	}

	public BuscaPafDTO(String registro, Integer codigoAgencia, String serieImpressora, String dataInicio, String dataFim, String md5) {
		this.registro = registro;
		this.codigoAgencia = codigoAgencia;
		this.serieImpressora = serieImpressora;
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
		this.md5 = md5;
	}

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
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

	public String getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getDataFim() {
		return dataFim;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}

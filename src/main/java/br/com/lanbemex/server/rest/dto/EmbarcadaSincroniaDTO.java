/*
 * Bean describing one sync record: a device code, a sync date, a pending flag and the nested
 * EmbarcadaServicoDTO, all null until set.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.Date;

/**
 * Sincronia de um serviço num dispositivo; o id é a DIV do serviço.
 */
public class EmbarcadaSincroniaDTO {

	private Integer id;
	private String codigoDispositivo;
	private Date dataSincronia;
	/**
	 * A Boolean, so it has three states. Null is neither true nor false, and unboxing it in a
	 * plain if throws a NullPointerException, so callers must check for null first.
	 */
	private Boolean pendente;
	/**
	 * Holds a reference to the service object, so reaching its printer goes through
	 * getEmbarcadaServico().getFiscalImpressoraDTO(). Either step may be null.
	 */
	private EmbarcadaServicoDTO embarcadaServico;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCodigoDispositivo() {
		return codigoDispositivo;
	}

	public void setCodigoDispositivo(String codigoDispositivo) {
		this.codigoDispositivo = codigoDispositivo;
	}

	public Date getDataSincronia() {
		return dataSincronia;
	}

	public void setDataSincronia(Date dataSincronia) {
		this.dataSincronia = dataSincronia;
	}

	public Boolean getPendente() {
		return pendente;
	}

	public void setPendente(Boolean pendente) {
		this.pendente = pendente;
	}

	public EmbarcadaServicoDTO getEmbarcadaServico() {
		return embarcadaServico;
	}

	public void setEmbarcadaServico(EmbarcadaServicoDTO embarcadaServico) {
		this.embarcadaServico = embarcadaServico;
	}
}

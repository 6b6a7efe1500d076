package br.com.lanbemex.server.rest.dto;

/**
 * Cópia no servidor de uma venda do dispositivo, com a impressora e a marca de impressa.
 */
public class EmbarcadaBackupDTO {

	private Long id;
	private Long idImpressora;
	private Boolean impressa;
	private PassagemEmbarcadaDTO passagemEmbarcada;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdImpressora() {
		return idImpressora;
	}

	public void setIdImpressora(Long idImpressora) {
		this.idImpressora = idImpressora;
	}

	public Boolean getImpressa() {
		return impressa;
	}

	public void setImpressa(Boolean impressa) {
		this.impressa = impressa;
	}

	public PassagemEmbarcadaDTO getPassagemEmbarcada() {
		return passagemEmbarcada;
	}

	public void setPassagemEmbarcada(PassagemEmbarcadaDTO passagemEmbarcada) {
		this.passagemEmbarcada = passagemEmbarcada;
	}
}

/*
 * Bean that links a service code to one FiscalImpressoraDTO, held by reference, so several
 * services can share the same printer object.
 */
package br.com.lanbemex.server.rest.dto;

/**
 * Serviço embarcado (horário) e a impressora fiscal que o atende.
 */
public class EmbarcadaServicoDTO {

	/**
	 * A Long here, while EmbarcadaSincroniaDTO uses an Integer id. The two are not
	 * interchangeable.
	 */
	private Long id;
	private String codigoServico;
	private FiscalImpressoraDTO fiscalImpressoraDTO;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCodigoServico() {
		return codigoServico;
	}

	public void setCodigoServico(String codigoServico) {
		this.codigoServico = codigoServico;
	}

	public FiscalImpressoraDTO getFiscalImpressoraDTO() {
		return fiscalImpressoraDTO;
	}

	public void setFiscalImpressoraDTO(FiscalImpressoraDTO fiscalImpressoraDTO) {
		this.fiscalImpressoraDTO = fiscalImpressoraDTO;
	}
}

package br.com.lanbemex.server.rest.dto;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Ignora as outras propriedades: a resposta de buscarEmbarcadasServicos também traz a lista de impressoras
 * (FiscalImpressoraDTOList) que buscaPorImpressoras lê.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmbarcadaServicoDTOList {

	private List<EmbarcadaServicoDTO> embarcadaServicoDTOs;

	public List<EmbarcadaServicoDTO> getEmbarcadaServicoDTOs() {
		return embarcadaServicoDTOs;
	}

	public void setEmbarcadaServicoDTOs(List<EmbarcadaServicoDTO> embarcadaServicoDTOs) {
		this.embarcadaServicoDTOs = embarcadaServicoDTOs;
	}
}

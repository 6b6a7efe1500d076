package br.com.lanbemex.server.rest.dto;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Ignora as outras propriedades: a resposta de embarcada/buscarEmbarcadasServicos também traz os serviços.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FiscalImpressoraDTOList {

	private List<FiscalImpressoraDTO> list;

	public List<FiscalImpressoraDTO> getList() {
		return list;
	}

	public void setList(List<FiscalImpressoraDTO> list) {
		this.list = list;
	}
}

/*
 * Wraps closing records under property embarcadaEncerramentoDTOs, named after its getter. The list
 * stays null until a setter assigns it.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class EmbarcadaEncerramentoDTOList {

	private List<EmbarcadaEncerramentoDTO> embarcadaEncerramentoDTOs;

	public List<EmbarcadaEncerramentoDTO> getEmbarcadaEncerramentoDTOs() {
		return embarcadaEncerramentoDTOs;
	}

	public void setEmbarcadaEncerramentoDTOs(List<EmbarcadaEncerramentoDTO> embarcadaEncerramentoDTOs) {
		this.embarcadaEncerramentoDTOs = embarcadaEncerramentoDTOs;
	}
}

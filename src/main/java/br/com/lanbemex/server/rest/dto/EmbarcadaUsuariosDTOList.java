/*
 * Wraps operator records under property embarcadaUsuariosDTOs. The empty constructor serves
 * reflection-based mappers and leaves the list null.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class EmbarcadaUsuariosDTOList {

	private List<EmbarcadaUsuariosDTO> embarcadaUsuariosDTOs;

	public EmbarcadaUsuariosDTOList() {
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through
	 * getEmbarcadaUsuariosDTOs.
	 */
	public EmbarcadaUsuariosDTOList(List<EmbarcadaUsuariosDTO> embarcadaUsuariosDTOs) {
		this.embarcadaUsuariosDTOs = embarcadaUsuariosDTOs;
	}

	public List<EmbarcadaUsuariosDTO> getEmbarcadaUsuariosDTOs() {
		return embarcadaUsuariosDTOs;
	}

	public void setEmbarcadaUsuariosDTOs(List<EmbarcadaUsuariosDTO> embarcadaUsuariosDTOs) {
		this.embarcadaUsuariosDTOs = embarcadaUsuariosDTOs;
	}
}

/*
 * Wraps sync records under property embarcadaSincroniaDTOList, named after its getter. The list is
 * null until set, so callers must check before iterating.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class EmbarcadaSincroniaDTOList {

	private List<EmbarcadaSincroniaDTO> embarcadaSincroniaDTOList;

	public List<EmbarcadaSincroniaDTO> getEmbarcadaSincroniaDTOList() {
		return embarcadaSincroniaDTOList;
	}

	public void setEmbarcadaSincroniaDTOList(List<EmbarcadaSincroniaDTO> embarcadaSincroniaDTOList) {
		this.embarcadaSincroniaDTOList = embarcadaSincroniaDTOList;
	}
}

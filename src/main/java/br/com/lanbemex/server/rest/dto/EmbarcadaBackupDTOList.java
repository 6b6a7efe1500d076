/*
 * Wraps EmbarcadaBackupDTO items under property embarcadaBackupDTOs. The list is null, not empty,
 * until set.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class EmbarcadaBackupDTOList {

	private List<EmbarcadaBackupDTO> embarcadaBackupDTOs;

	public List<EmbarcadaBackupDTO> getEmbarcadaBackupDTOs() {
		return embarcadaBackupDTOs;
	}

	public void setEmbarcadaBackupDTOs(List<EmbarcadaBackupDTO> embarcadaBackupDTOs) {
		this.embarcadaBackupDTOs = embarcadaBackupDTOs;
	}
}

/*
 * Wraps PrecoVigenteDTO entries under a list property, which is null until setList runs.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class PrecoVigenteDTOList {

	private List<PrecoVigenteDTO> list;

	public List<PrecoVigenteDTO> getList() {
		return list;
	}

	public void setList(List<PrecoVigenteDTO> list) {
		this.list = list;
	}
}

/*
 * Wraps EstadoDTO entries in one list property, which is null until setList runs.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class EstadoDTOList {

	private List<EstadoDTO> list;

	public List<EstadoDTO> getList() {
		return list;
	}

	public void setList(List<EstadoDTO> list) {
		this.list = list;
	}
}

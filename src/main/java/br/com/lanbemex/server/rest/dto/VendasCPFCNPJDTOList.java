/*
 * Holds VendasCPFCNPJDTO entries under a single list property; getList returns null until setList
 * is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class VendasCPFCNPJDTOList {

	private List<VendasCPFCNPJDTO> list;

	public List<VendasCPFCNPJDTO> getList() {
		return list;
	}

	public void setList(List<VendasCPFCNPJDTO> list) {
		this.list = list;
	}
}

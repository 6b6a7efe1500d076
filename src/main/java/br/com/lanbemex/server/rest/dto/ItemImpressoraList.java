/*
 * Holds ItemImpressora entries under a single list property, which is null until setList is
 * called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemImpressoraList {

	private List<ItemImpressora> list;

	public List<ItemImpressora> getList() {
		return list;
	}

	public void setList(List<ItemImpressora> list) {
		this.list = list;
	}
}

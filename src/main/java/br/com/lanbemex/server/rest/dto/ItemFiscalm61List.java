/*
 * Holds ItemFiscalm61 entries under a single list property, which is null until setList is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalm61List {

	private List<ItemFiscalm61> list;

	public List<ItemFiscalm61> getList() {
		return list;
	}

	public void setList(List<ItemFiscalm61> list) {
		this.list = list;
	}
}

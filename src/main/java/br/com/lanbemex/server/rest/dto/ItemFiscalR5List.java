/*
 * Holds ItemFiscalR5 entries under a single list property, which is null until setList is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalR5List {

	private List<ItemFiscalR5> list;

	public List<ItemFiscalR5> getList() {
		return list;
	}

	public void setList(List<ItemFiscalR5> list) {
		this.list = list;
	}
}

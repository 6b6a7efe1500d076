/*
 * Holds ItemFiscalR3 entries under a single list property, which is null until setList is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalR3List {

	private List<ItemFiscalR3> list;

	public List<ItemFiscalR3> getList() {
		return list;
	}

	public void setList(List<ItemFiscalR3> list) {
		this.list = list;
	}
}

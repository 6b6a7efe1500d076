/*
 * Holds ItemFiscalR2 entries under a single list property, which is null until setList is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalR2List {

	private List<ItemFiscalR2> list;

	public List<ItemFiscalR2> getList() {
		return list;
	}

	public void setList(List<ItemFiscalR2> list) {
		this.list = list;
	}
}

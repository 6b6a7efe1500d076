/*
 * Holds ItemFiscalmD410 entries under a single list property; getList returns null until setList
 * is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalmD410List {

	private List<ItemFiscalmD410> list;

	public List<ItemFiscalmD410> getList() {
		return list;
	}

	public void setList(List<ItemFiscalmD410> list) {
		this.list = list;
	}
}

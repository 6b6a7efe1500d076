/*
 * Holds ItemFiscalmD400 entries under a single list property; getList returns null until setList
 * is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalmD400List {

	private List<ItemFiscalmD400> list;

	public List<ItemFiscalmD400> getList() {
		return list;
	}

	public void setList(List<ItemFiscalmD400> list) {
		this.list = list;
	}
}

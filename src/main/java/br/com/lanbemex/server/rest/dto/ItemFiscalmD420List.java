/*
 * Holds ItemFiscalmD420 entries under a single list property; getList returns null until setList
 * is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemFiscalmD420List {

	private List<ItemFiscalmD420> list;

	public List<ItemFiscalmD420> getList() {
		return list;
	}

	public void setList(List<ItemFiscalmD420> list) {
		this.list = list;
	}
}

/*
 * Holds ItemAtoCotep entries under a single list property, which is null until setList is called.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ItemAtoCotepList {

	private List<ItemAtoCotep> list;

	public List<ItemAtoCotep> getList() {
		return list;
	}

	public void setList(List<ItemAtoCotep> list) {
		this.list = list;
	}
}

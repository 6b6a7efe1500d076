/*
 * Wraps ClienteItem objects under property list. The list stays null, not empty, until set.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class ClienteItemList {

	private List<ClienteItem> list;

	public List<ClienteItem> getList() {
		return list;
	}

	public void setList(List<ClienteItem> list) {
		this.list = list;
	}
}

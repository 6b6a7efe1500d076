package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class FiscalImpressoraDTOList {

	private List<FiscalImpressoraDTO> list;

	public List<FiscalImpressoraDTO> getList() {
		return list;
	}

	public void setList(List<FiscalImpressoraDTO> list) {
		this.list = list;
	}
}

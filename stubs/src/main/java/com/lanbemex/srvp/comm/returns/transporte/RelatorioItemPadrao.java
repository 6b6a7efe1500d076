/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One line of a host report
 * that can be opened further: its text and the key the host gives it for the next level (null: no next level).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class RelatorioItemPadrao implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String chave;
	private final String linha;

	public RelatorioItemPadrao(String chave, String linha) {
		this.chave = chave;
		this.linha = linha;
	}

	public String getChave() {
		return chave;
	}

	public String getLinha() {
		return linha;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Layout of the host's reply
 * to a ticket query: each constant names a DadosPassagem field (setter "set" + name) and its width in the reply,
 * in reply order (read by Utilerias.popularObjeto).
 */
package com.lanbemex.srvp.comm.returns;

public enum RetornoDadosPassagem {

	FxEmpresa(2), FxDataViagem(10), FxPreco(9);

	private final int tamanho;

	private RetornoDadosPassagem(int tamanho) {
		this.tamanho = tamanho;
	}

	public int getTamanho() {
		return tamanho;
	}

}

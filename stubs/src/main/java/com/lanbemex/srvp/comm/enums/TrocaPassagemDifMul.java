/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Financial movement codes of an
 * exchange: price difference below or above, and the fine.
 */
package com.lanbemex.srvp.comm.enums;

public enum TrocaPassagemDifMul {

	DIF_MENOR(9996), DIF_MAIOR(9997), MULTA(9998);

	private final int cod;

	private TrocaPassagemDifMul(int cod) {
		this.cod = cod;
	}

	public int getCod() {
		return cod;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (see AS400Comm): the passenger of the sale transaction
 * (Transacao.getPassageiro()); no answer of the host reads the passenger's sex, so it is not kept.
 */
package com.lanbemex.srvp.comm;

public class Passageiro {

	public void setSexo(String sexo) {
	}

}

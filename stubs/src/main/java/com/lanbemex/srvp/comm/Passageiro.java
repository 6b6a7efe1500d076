/*
 * Stand-in for the maker's srvp-comm library (see AS400Comm): the passenger of the sale transaction
 * (Transacao.getPassageiro()).
 */
package com.lanbemex.srvp.comm;

public class Passageiro {

	String sexo;

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

}

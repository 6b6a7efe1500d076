/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.exceptions;

public class AS400MensagemException extends Exception {

	private static final long serialVersionUID = 1L;

	public AS400MensagemException(String mensagem) {
		super(mensagem);
	}

}

/*
 * Checked root for the application's exceptions; each constructor passes a message, a cause or
 * both straight to Exception.
 */
package br.com.lanbemex.exception;

public class CommonException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommonException(String mensagem) {
		super(mensagem);
	}

	public CommonException(Throwable causa) {
		super(causa);
	}

	public CommonException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

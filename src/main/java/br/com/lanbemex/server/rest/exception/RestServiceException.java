/*
 * Checked exception, so callers must catch or declare it. The constructors mirror Exception's
 * message, cause, and message-plus-cause forms.
 */
package br.com.lanbemex.server.rest.exception;

/**
 * Falha numa chamada ao servidor central REST.
 */
public class RestServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public RestServiceException(String mensagem) {
		super(mensagem);
	}

	public RestServiceException(Throwable causa) {
		super(causa);
	}

	public RestServiceException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

/*
 * Forwards the same three constructors to CommonException and adds nothing, so a CommonException
 * handler also catches it.
 */
package br.com.lanbemex.exception;

public class ComunicacaoAS400Exception extends CommonException {

	private static final long serialVersionUID = 1L;

	public ComunicacaoAS400Exception(String mensagem) {
		super(mensagem);
	}

	public ComunicacaoAS400Exception(Throwable causa) {
		super(causa);
	}

	public ComunicacaoAS400Exception(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

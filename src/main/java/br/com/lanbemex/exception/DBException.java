/*
 * CommonException subtype; a CommonException handler receives it unless a narrower catch comes
 * first.
 */
package br.com.lanbemex.exception;

public class DBException extends CommonException {

	private static final long serialVersionUID = 1L;

	public DBException(String mensagem) {
		super(mensagem);
	}

	public DBException(Throwable causa) {
		super(causa);
	}

	public DBException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

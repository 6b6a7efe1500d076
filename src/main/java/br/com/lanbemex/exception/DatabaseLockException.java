/*
 * A sibling of DBException under CommonException, not a subclass of it, so catching DBException
 * does not catch this one.
 */
package br.com.lanbemex.exception;

public class DatabaseLockException extends CommonException {

	private static final long serialVersionUID = 1L;

	public DatabaseLockException(String mensagem) {
		super(mensagem);
	}

	public DatabaseLockException(Throwable causa) {
		super(causa);
	}

	public DatabaseLockException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

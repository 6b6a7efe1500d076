/*
 * Adds no state or behaviour; its type alone lets callers catch this case apart from other
 * CommonException errors.
 */
package br.com.lanbemex.exception;

public class ConfiguracaoException extends CommonException {

	private static final long serialVersionUID = 1L;

	public ConfiguracaoException(String mensagem) {
		super(mensagem);
	}

	public ConfiguracaoException(Throwable causa) {
		super(causa);
	}

	public ConfiguracaoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

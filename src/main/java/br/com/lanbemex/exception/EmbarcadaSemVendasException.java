/*
 * Checked, since it extends CommonException and not RuntimeException, so callers must declare it
 * or catch it.
 */
package br.com.lanbemex.exception;

public class EmbarcadaSemVendasException extends CommonException {

	private static final long serialVersionUID = 1L;

	public EmbarcadaSemVendasException(String mensagem) {
		super(mensagem);
	}

	public EmbarcadaSemVendasException(Throwable causa) {
		super(causa);
	}

	public EmbarcadaSemVendasException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

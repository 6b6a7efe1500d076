/*
 * Extends CommonException directly, independent of EmbarcadaSemVendasException, so each needs its
 * own catch clause or a CommonException handler.
 */
package br.com.lanbemex.exception;

public class EmbarcadaVendasAbertasException extends CommonException {

	private static final long serialVersionUID = 1L;

	public EmbarcadaVendasAbertasException(String mensagem) {
		super(mensagem);
	}

	public EmbarcadaVendasAbertasException(Throwable causa) {
		super(causa);
	}

	public EmbarcadaVendasAbertasException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}

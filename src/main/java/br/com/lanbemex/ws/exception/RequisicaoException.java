package br.com.lanbemex.ws.exception;

/**
 * Resposta de erro da central de emissão ({"mensagem": ...}), ou cupom que ela não imprimiu.
 */
public class RequisicaoException extends Exception {

	private static final long serialVersionUID = 1L;

	public RequisicaoException(String mensagem) {
		super(mensagem);
	}

}

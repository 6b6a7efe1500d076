package br.com.lanbemex.ws.json;

/**
 * Falha ao ler uma mensagem JSON da central de emissão.
 */
public class JSONException extends org.json.JSONException {

	private static final long serialVersionUID = 1L;

	public JSONException(String mensagem) {
		super(mensagem);
	}

}

package br.com.lanbemex.ws.json;

/**
 * Objeto JSON das mensagens da central de emissão: o do org.json, com a falha de leitura de um campo dada como o
 * JSONException deste pacote.
 */
public class JSONObject extends org.json.JSONObject {

	public JSONObject() {
	}

	public JSONObject(String texto) {
		super(texto);
	}

	@Override
	public String getString(String chave) {
		try {
			return super.getString(chave);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

}

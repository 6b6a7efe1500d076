/*
 * Talks to a central emission service over WebSockets. getWS opens one CustomWSEmbarcada per path
 * under the base url on first use and keeps it in poolWS, so later calls reuse it. Outgoing
 * requests are built by reflecting an object's declared fields into a JSONObject. validarRetorno
 * maps the reply onto a new instance of a result class by matching JSON keys to field names.
 * getImpressoraCE and getStatusImpressoraCE wrap this for the buscarImpressora and
 * validarImpressora paths.
 */
package br.com.lanbemex.ws;

import br.com.lanbemex.centralemissao.transporte.ImpressoraFiscalCE;
import br.com.lanbemex.ws.exception.RequisicaoException;
import br.com.lanbemex.ws.json.JSONException;
import br.com.lanbemex.ws.json.JSONObject;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CentralEmissaoWSEmbarcada {

	/**
	 * Dates travel as yyyyMMdd text in both directions, formatted on send and parsed on reply;
	 * this formatter is one static instance shared by all objects.
	 */
	private static final SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyyMMdd");
	private final String BUSCAR_IMPRESSORA_PATH = "buscarImpressora";
	private final String STATUS_IMPRESSORA_PATH = "validarImpressora";
	
	private String url = null;

	private final Map<String, CustomWSEmbarcada> poolWS = new HashMap<>(0);

	public static final String IMPRESSORA_VALIDA = "PRONTA";
	
	public static enum CentralEmissaoAcao {
		CupomFiscalEmbarcada("cupomfiscalembarque"), ComprovanteCartao("comprovantecartao"), Resposta("retorno");

		private final String val;

		private CentralEmissaoAcao(String v) {
			val = v;
		}

		public String getValue() {
			return val;
		}
	}
	

	public CentralEmissaoWSEmbarcada(String url) {
		this.url = url;
	}
	
	public CustomWSEmbarcada getWS(String path) {
		CustomWSEmbarcada ws = null;

		// A failed connect is not cached and yields null, so the next call for that path tries
		// again.
		if (poolWS.containsKey(path)) {
			ws = poolWS.get(path);
		} else {

			ws = new CustomWSEmbarcada();

			if (ws.connect(url, path) == true) {
				poolWS.put(path, ws);
			} else {
				ws = null;
			}

		}

		return ws;
	}
	

	public boolean conectar(String path) {

		if (getWS(path) != null) {
			return true;
		}

		return false;

	}
	

	/**
	 * Disconnects every pooled socket but keeps them in poolWS; a later send on one of them
	 * reopens it through recreate in sendText.
	 */
	public void desconectar() {
		for (Map.Entry<String, CustomWSEmbarcada> entry : poolWS.entrySet()) {

			if (entry != null) {
				entry.getValue().disconnect();
			}

		}
	}

		

	public <T> T enviarRequisicao(Class<T> retorno, Class<?> requisicao, Object object, String path)
			throws IllegalArgumentException, IllegalAccessException, SecurityException, NoSuchFieldException,
			InstantiationException, JSONException, RequisicaoException
	{

		JSONObject resposta = enviarRequisicao(requisicao, object, path);
		return validarRetorno(retorno, resposta);

	}

	public JSONObject enviarRequisicao(Class<?> requisicao, Object object, String path)
			throws IllegalArgumentException, IllegalAccessException, SecurityException, NoSuchFieldException,
			InstantiationException, JSONException, RequisicaoException
	{

		JSONObject request = new JSONObject();

		// getDeclaredFields covers only fields declared in that class, not inherited ones.
		Field[] fields = requisicao.getDeclaredFields();

		for (Field field : fields) {

			if (field.getName().equals("serialVersionUID") == false) {
				field.setAccessible(true);

				Class<?> type = field.getType();
				Object value = null;

				// A Date field is sent as yyyyMMdd text; a field declared as Object also takes
				// this branch, since Object is assignable from Date.
				if (type.isAssignableFrom(Date.class)) {

					Object data = field.get(object);

					if (data != null) {
						value = sdfYMD.format((Date) data);
					}

				} else {
					value = field.get(object);
				}

				// A null value is sent as the text "null", not left out.
				request.put(field.getName(), ((value == null) ? "null" : value));

			}

		}

		return enviarRequisicao(request, path);

	}

	public <T> T validarRetorno(Class<T> retornoClass, JSONObject resposta) throws IllegalArgumentException,
			IllegalAccessException, SecurityException, NoSuchFieldException, InstantiationException, JSONException,
			RequisicaoException
	{

		// A reply that holds only {"mensagem": text} is treated as an error and thrown; any other
		// set of keys is mapped field by field.
		if ((resposta == null) || (resposta.length() <= 0)) {

			return null;

		}
		else if ((resposta.length() == 1) && (resposta.has("mensagem"))) {
			throw new RequisicaoException(resposta.getString("mensagem"));
		}
		else {

			T retorno = retornoClass.newInstance();

			for (String campo : resposta.keySet()) {

				Object valor = resposta.get(campo);

				// Each key needs a declared field of that name, or NoSuchFieldException ends the
				// mapping.
				Field field = retornoClass.getDeclaredField(campo);
				field.setAccessible(true);

				Class<?> type = field.getType();

				// Checks run in this order, so a field typed Object or Number matches the Integer
				// branch first. Primitive fields match none of the checks and reach the last
				// branch.
				if (type.isAssignableFrom(Integer.class)) {
					Integer value = null;

					try {
						// Spaces are stripped before parsing, so " 1 2" becomes 12; unparsable
						// text leaves the field null.
						value = Integer.valueOf(valor.toString().replace(" ", ""));
					} catch (Exception e) {
					}

					field.set(retorno, value);

				}
				else if (type.isAssignableFrom(BigDecimal.class)) {
					BigDecimal value = null;

					try {
						// The text is parsed as a double first, so "10.50" becomes BigDecimal 10.5
						// and the scale of the text is lost.
						Double v = Double.valueOf(valor.toString().replace(" ", ""));
						value = BigDecimal.valueOf(v);
					} catch (Exception e) {
					}

					field.set(retorno, value);


				}
				else if (type.isAssignableFrom(Date.class)) {
					Date value = null;

					try {
						value = sdfYMD.parse(valor.toString());
					} catch (Exception e) {
					}

					field.set(retorno, value);


				}
				else if (type.isAssignableFrom(Boolean.class)) {

					// Blank text gives FALSE; otherwise Boolean.valueOf is true only for "true" in
					// any case, so "S" or "1" give FALSE.
					field.set(retorno, ((valor != null) && (!valor.toString().trim().isEmpty())) ? Boolean.valueOf(valor.toString()) : Boolean.FALSE);


				}
				else if (type.isAssignableFrom(StringBuilder.class)) {

					if ((valor != null) && (valor.toString().isEmpty() == false) && (valor.toString().equals("null") == false)) {
						field.set(retorno, new StringBuilder(valor.toString()));
					}


				}
				else if (type.isAssignableFrom(Character.class)) {

					if ((valor != null) && (valor.toString().isEmpty() == false)) {
						field.set(retorno, valor.toString().charAt(0));
					}


				}
				else {

					// Other types get the trimmed string; the text "null" leaves the field
					// untouched.
					if ((valor != null) && (valor.equals("null") == false)) {
						field.set(retorno, valor.toString().trim());
					}

				}

			}

			return retorno;
		}

	}	

	/**
	 * No reply (null) when no socket for the path could be opened.
	 */
	public JSONObject enviarRequisicao(JSONObject requisicao, String path) {
		
		CustomWSEmbarcada ws = getWS(path);
		return (ws == null) ? null : ws.sendText(requisicao.toString());

	}
	
	
	public JSONObject enviarRequisicao(CustomWSEmbarcada ws, JSONObject requisicao) {

		return ws.sendText(requisicao.toString());

	}
	

	
	
	/**
	 * Still blocks until a reply, a close or the timeout, because sendText waits; only the reply
	 * is dropped.
	 */
	public void enviarRequisicaoDireta(CustomWSEmbarcada ws, JSONObject requisicao) {

		ws.sendText(requisicao.toString());

	}
	

	public ImpressoraFiscalCE getImpressoraCE(Integer empresaECF){

		CustomWSEmbarcada ws =  getWS(BUSCAR_IMPRESSORA_PATH);

		if (ws != null)
		{
			JSONObject result = null;
			JSONObject requisicao = new JSONObject();
			requisicao.put("empresaECF", empresaECF);

			result = enviarRequisicao(ws, requisicao);

			if (result != null)
			{
				try{
				return validarRetorno(ImpressoraFiscalCE.class, result);
				}catch (Exception e) {
					// Any mapping failure, including a mensagem error reply, becomes null.
					return null;
				}
			}

		}

		return null;
	}
	
	
	
	public String getStatusImpressoraCE(String urlImpressora){

		CustomWSEmbarcada ws =  getWS(STATUS_IMPRESSORA_PATH);

		if (ws != null)
		{
			JSONObject result = null;
			JSONObject requisicao = new JSONObject();
			requisicao.put("url", urlImpressora);

			result = enviarRequisicao(ws, requisicao);

			if (result != null)
			{
				return result.getString("retorno");
			}

		}

		// Returns "ERRO" when no socket opened or no reply came; otherwise returns the reply's
		// retorno text.
		return "ERRO";
	}	

}

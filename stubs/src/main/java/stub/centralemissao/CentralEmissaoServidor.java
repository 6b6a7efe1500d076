/*
 * Stand-in for the emission central (CentralEmissaoServidor) and the fiscal printers behind it, which can't be had
 * here. A websocket server on this machine; the client opens one socket per path under /CentralEmissaoServidor/ and
 * sends one JSON text per request. Printers of each company, with their state and counters, come from the seed file
 * centralemissao/impressoras.json:
 * - buscarImpressora {"empresaECF": n}: the company's printer (the ImpressoraFiscalCE fields);
 * - validarImpressora {"url": u}: {"retorno": the printer's state};
 * - cupomfiscalembarque {coupon fields, url}: keeps the coupon for that printer (which must be PRONTA) and answers
 *   {"processoId": n};
 * - retorno {"processoId": n}: still {"processoId": n} on the first poll; then the coupon is printed, the printer's
 *   COO and CCF move on, and the answer is {"coo": .., "ccf": ..}.
 * An unknown company, printer, process or path answers {"mensagem": "..."}.
 * Start: java stub.centralemissao.CentralEmissaoServidor [endereco] [porta]   (127.0.0.1 8980)
 */
package stub.centralemissao;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

public class CentralEmissaoServidor extends WebSocketServer {

	private final JSONArray impressoras;
	private final Map<String, Function<JSONObject, JSONObject>> rotas = new HashMap<>();
	private final Map<Integer, JSONObject> processos = new HashMap<>();
	private final CountDownLatch iniciado = new CountDownLatch(1);

	public CentralEmissaoServidor(String endereco, int porta) throws IOException {
		super(new InetSocketAddress(endereco, porta));
		setReuseAddr(true);
		try (InputStream semente = CentralEmissaoServidor.class.getResourceAsStream("/centralemissao/impressoras.json")) {
			impressoras = new JSONArray(new String(semente.readAllBytes(), StandardCharsets.UTF_8));
		}
		rotas.put("buscarImpressora", this::buscarImpressora);
		rotas.put("validarImpressora", r -> new JSONObject().put("retorno", impressora(r.getString("url")).getString("estado")));
		rotas.put("cupomfiscalembarque", this::receberCupom);
		rotas.put("retorno", this::retorno);
	}

	public static CentralEmissaoServidor iniciar(String endereco, int porta) throws Exception {
		CentralEmissaoServidor servidor = new CentralEmissaoServidor(endereco, porta);
		servidor.start();
		servidor.iniciado.await();
		return servidor;
	}

	public static void main(String[] args) throws Exception {
		String endereco = args.length > 0 ? args[0] : "127.0.0.1";
		int porta = args.length > 1 ? Integer.parseInt(args[1]) : 8980;
		iniciar(endereco, porta);
		System.out.println("Central de emissão em ws://" + endereco + ":" + porta + "/CentralEmissaoServidor");
	}

	/** Cópias dos processos, em ordem: o cupom recebido ("cupom") e, depois de impresso, o COO e o CCF ("controle"). */
	public synchronized List<JSONObject> processos() {
		List<JSONObject> copia = new ArrayList<>();
		for (int id = 1; id <= processos.size(); id++) {
			JSONObject processo = processos.get(id);
			copia.add(new JSONObject().put("cupom", new JSONObject(processo.getJSONObject("cupom").toString()))
					.put("controle", processo.has("controle") ? new JSONObject(processo.getJSONObject("controle").toString()) : null));
		}
		return copia;
	}

	@Override
	public void onStart() {
		iniciado.countDown();
	}

	@Override
	public synchronized void onMessage(WebSocket conexao, String texto) {
		String caminho = conexao.getResourceDescriptor().substring(conexao.getResourceDescriptor().lastIndexOf('/') + 1);
		JSONObject resposta;
		try {
			Function<JSONObject, JSONObject> rota = rotas.get(caminho);
			if (rota == null) {
				throw new IllegalArgumentException("Caminho desconhecido: " + caminho);
			}
			resposta = rota.apply(new JSONObject(texto));
		} catch (RuntimeException e) {
			resposta = new JSONObject().put("mensagem", e.getMessage());
		}
		conexao.send(resposta.toString());
	}

	@Override
	public void onOpen(WebSocket conexao, ClientHandshake handshake) {
	}

	@Override
	public void onClose(WebSocket conexao, int codigo, String motivo, boolean remoto) {
	}

	@Override
	public void onError(WebSocket conexao, Exception e) {
	}

	private JSONObject buscarImpressora(JSONObject requisicao) {
		int empresa = requisicao.getInt("empresaECF");
		for (int i = 0; i < impressoras.length(); i++) {
			JSONObject impressora = impressoras.getJSONObject(i);
			if (impressora.getInt("empresaECF") == empresa) {
				return new JSONObject(impressora.getJSONObject("impressora").toString());
			}
		}
		throw new IllegalArgumentException("Empresa " + empresa + " sem impressora na central");
	}

	private JSONObject impressora(String url) {
		for (int i = 0; i < impressoras.length(); i++) {
			JSONObject impressora = impressoras.getJSONObject(i);
			if (impressora.getJSONObject("impressora").getString("url").equals(url)) {
				return impressora;
			}
		}
		throw new IllegalArgumentException("Impressora desconhecida: " + url);
	}

	private JSONObject receberCupom(JSONObject cupom) {
		JSONObject impressora = impressora(cupom.getString("url"));
		if (!"PRONTA".equals(impressora.getString("estado"))) {
			throw new IllegalStateException("Impressora " + impressora.getString("estado"));
		}
		int processoId = processos.size() + 1;
		processos.put(processoId, new JSONObject().put("impressora", impressora).put("cupom", cupom).put("consultas", 0));
		return new JSONObject().put("processoId", processoId);
	}

	private JSONObject retorno(JSONObject requisicao) {
		int processoId = requisicao.getInt("processoId");
		JSONObject processo = processos.get(processoId);
		if (processo == null) {
			throw new IllegalArgumentException("Processo desconhecido: " + processoId);
		}
		int consultas = processo.getInt("consultas") + 1;
		processo.put("consultas", consultas);
		if (consultas == 1) {
			return new JSONObject().put("processoId", processoId);
		}
		if (!processo.has("controle")) {
			JSONObject impressora = processo.getJSONObject("impressora");
			impressora.put("coo", impressora.getInt("coo") + 1).put("ccf", impressora.getInt("ccf") + 1);
			processo.put("controle", new JSONObject().put("coo", impressora.getInt("coo")).put("ccf", impressora.getInt("ccf")));
		}
		return new JSONObject(processo.getJSONObject("controle").toString());
	}

}

/*
 * Stand-in for the central REST server (srvp rest), which can't be had here. A small HTTP server on 127.0.0.1
 * that checks the HTTP Basic credentials it was started with, starts from the seed data file
 * servidorcentral/dados.json (states, registered printers, developer data, non-fiscal totalizers, sales by
 * document, fiscal registers) and keeps in memory what the client posts (printers, Reductions Z, R4-R7 and ML2
 * registers, manual notes). Each path under fiscalimpressoras/ is answered from that state and the request body;
 * the embarcada/* paths by ServidorEmbarcada.
 * Start: java stub.servidorcentral.ServidorCentral <porta> <usuario> <senha>
 */
package stub.servidorcentral;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class ServidorCentral extends Estado {

	private static final String BASE = "fiscalimpressoras/";

	private final String credencial;
	private final HttpServer http;
	private final Map<String, Function<JsonNode, Object>> rotas = new HashMap<>();
	private final ServidorEmbarcada embarcada = new ServidorEmbarcada();

	public ServidorCentral(int porta, String usuario, String senha) throws IOException {
		super("/servidorcentral/dados.json");
		credencial = "Basic " + Base64.getEncoder().encodeToString((usuario + ":" + senha).getBytes(StandardCharsets.UTF_8));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		http.createContext("/", this::atende);
		rotas();
	}

	public static ServidorCentral iniciar(int porta, String usuario, String senha) throws IOException {
		ServidorCentral servidor = new ServidorCentral(porta, usuario, senha);
		servidor.http.start();
		return servidor;
	}

	public static void main(String[] args) throws IOException {
		ServidorCentral servidor = iniciar(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Servidor central em http://127.0.0.1:" + servidor.getPorta() + "/");
	}

	public int getPorta() {
		return http.getAddress().getPort();
	}

	public void parar() {
		http.stop(0);
	}

	/** Cópia de uma tabela do estado (ex.: "impressoras", "gravarR4"). */
	public synchronized JsonNode tabela(String nome) {
		return tabelaDe(nome).deepCopy();
	}

	private void rotas() {
		rotas.put("validaConexao", corpo -> true);
		rotas.put("buscarImpressorasFiscais", corpo -> lista(tabelaDe("impressoras")));
		rotas.put("buscarImpressoras", corpo -> lista(filtra("impressoras", i -> i.path("codAgencia").asInt() == corpo.asInt())));
		rotas.put("buscaInformacoesItemImpressora",
				corpo -> lista(filtra("impressoras", i -> i.path("codAgencia").asInt() == corpo.path("codAgencia").asInt())));
		rotas.put("validaImpressoraFiscal", this::validaImpressoraFiscal);
		rotas.put("pesquisaEstadoMensagem", this::estadoMensagem);
		rotas.put("dadosDesenvolvedorECF", this::desenvolvedora);
		rotas.put("ultimaReducaoZ", this::ultimaReducaoZ);
		rotas.put("verificaUltimaReducaoZGravada", corpo -> filtra("gravaReducaoZ",
				rz -> rz.path("NUMSERIE20").asText().equals(corpo.path("serieImpressora").asText())
						&& rz.path("CRZ").asText().equals(corpo.path("ultimaReducaoZId").asText())).size() > 0);
		for (String gravacao : new String[] { "gravaReducaoZ", "gravarR4", "gravarR5", "gravarR6", "gravarR7", "gravarML2", "gravarNotaManual" }) {
			rotas.put(gravacao, corpo -> {
				tabelaDe(gravacao).add(corpo);
				return true;
			});
		}
		rotas.put("buscarTotalizadoresNaoFiscais", corpo -> json.createObjectNode().set("fiscalTotnaofiscalDTOs", tabelaDe("totalizadores")));
		rotas.put("buscarEstados", corpo -> lista(tabelaDe("estados")));
		rotas.put("validaGeraP2", corpo -> filtra("impressoras", i -> i.path("codAgencia").asInt() == corpo.path("codigoAgencia").asInt()
				&& corpo.path("serieImpressora").asText().equals(i.path("numeroSerie20").asText())).size() > 0);
		rotas.put("buscarVendasCPFCNPJ", corpo -> lista(filtra("vendas", v -> v.path("documento").asText().equals(corpo.path("documento").asText())
				&& v.path("dataMov").asText().startsWith(String.format("%04d-%02d", corpo.path("ano").asInt(), corpo.path("mes").asInt())))));
		Map<String, String> consultas = new LinkedHashMap<>();
		consultas.put("buscaFiscalmD400", "mD400");
		consultas.put("buscaInformacoesFiscalmD400", "mD400");
		consultas.put("buscaInformacoesFiscalmD410", "mD410");
		consultas.put("buscaInformacoesFiscalmD420", "mD420");
		consultas.put("buscaInfoAtoCotep", "atoCotep");
		consultas.put("buscaInformacoesFiscalR2Periodo", "R2");
		consultas.put("buscaInformacoesFiscalR3Periodo", "R3");
		consultas.put("buscaInformacoesFiscalR5Periodo", "R5");
		consultas.put("buscaInformacoesFiscalm61", "m61");
		consultas.put("buscaCliente", "clientes");
		consultas.put("buscarManifestoFiscal", "manifestos");
		consultas.put("buscarManifestoFiscalEmbarcada", "manifestos");
		consultas.forEach((caminho, tabela) -> rotas.put(caminho, corpo -> lista(filtra(tabela, r -> confere(r, corpo)))));
		rotas.put("buscaInformacoesFiscalR5Soma", corpo -> lista(somaPorCodigo(filtra("R5", r -> confere(r, corpo)))));
		rotas.put("buscaInformacoesFiscalR5Agrupado", corpo -> lista(somaPorCodigo(filtra("R5", r -> confere(r, corpo)))));
		rotas.put("buscarRegistrosPaf", corpo -> json.createObjectNode().put("registro", corpo.path("registro").asText())
				.set("list", filtra("gravar" + corpo.path("registro").asText(), r -> confere(r, corpo))));
		rotas.put("buscaInformacoesItemSpedSintegra", corpo -> dados.path("spedSintegra").get(corpo.asText()));
		rotas.put("buscaClienteDetalhes", corpo -> primeiro(filtra("clientes", r -> confere(r, corpo))));
		rotas.put("buscaItemML2", corpo -> primeiro(filtra("gravarML2", r -> confere(r, corpo))));
	}

	private synchronized void atende(HttpExchange troca) throws IOException {
		try (HttpExchange t = troca) {
			if (!credencial.equals(t.getRequestHeaders().getFirst("Authorization"))) {
				t.sendResponseHeaders(401, -1);
				return;
			}
			String caminho = t.getRequestURI().getPath().substring(1);
			Function<JsonNode, Object> rota = caminho.startsWith(BASE) ? rotas.get(caminho.substring(BASE.length())) : embarcada.rota(caminho);
			if (rota == null) {
				t.sendResponseHeaders(404, -1);
				return;
			}
			String texto = new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonNode corpo;
			try {
				corpo = texto.isEmpty() ? json.nullNode() : json.readTree(texto);
			} catch (IOException e) {
				corpo = TextNode.valueOf(texto);
			}
			byte[] resposta = json.writeValueAsBytes(rota.apply(corpo));
			t.getResponseHeaders().set("Content-Type", "application/json");
			t.sendResponseHeaders(200, resposta.length);
			try (OutputStream saida = t.getResponseBody()) {
				saida.write(resposta);
			}
		}
	}

	private ObjectNode lista(ArrayNode itens) {
		return json.createObjectNode().set("list", itens);
	}

	/**
	 * Um registro confere com a consulta quando cada campo informado é igual ao do registro; dataMovIni/dataMovFim e
	 * fechaServicioDe/fechaServicioAte limitam dataMov, dataInicio/dataFim também; isValorMaiorZero "true" pede valor > 0.
	 */
	private boolean confere(JsonNode registro, JsonNode consulta) {
		String data = registro.path("dataMov").asText();
		for (Iterator<Map.Entry<String, JsonNode>> campos = consulta.fields(); campos.hasNext();) {
			Map.Entry<String, JsonNode> campo = campos.next();
			String valor = campo.getValue().asText();
			if (campo.getValue().isNull() || "md5".equals(campo.getKey()) || "registro".equals(campo.getKey())) {
				continue;
			}
			boolean confere;
			switch (campo.getKey()) {
			case "dataMovIni": case "fechaServicioDe": case "dataInicio":
				confere = data.compareTo(valor) >= 0;
				break;
			case "dataMovFim": case "fechaServicioAte": case "dataFim":
				confere = data.compareTo(valor) <= 0;
				break;
			case "isValorMaiorZero":
				confere = !"true".equals(valor) || registro.path("valor").decimalValue().signum() > 0;
				break;
			default:
				confere = valor.equals(registro.path(campo.getKey()).asText());
			}
			if (!confere) {
				return false;
			}
		}
		return true;
	}

	private ArrayNode somaPorCodigo(ArrayNode itens) {
		Map<String, ObjectNode> porCodigo = new LinkedHashMap<>();
		for (JsonNode item : itens) {
			ObjectNode soma = porCodigo.computeIfAbsent(item.path("codigo").asText(),
					codigo -> json.createObjectNode().put("codigo", codigo).put("valor", BigDecimal.ZERO));
			soma.put("valor", soma.get("valor").decimalValue().add(item.path("valor").decimalValue()));
		}
		ArrayNode resultado = json.createArrayNode();
		porCodigo.values().forEach(resultado::add);
		return resultado;
	}

	private JsonNode validaImpressoraFiscal(JsonNode impressora) {
		ArrayNode registradas = filtra("impressoras", i -> i.path("numeroSerie20").asText().equals(impressora.path("numeroSerie20").asText()));
		ObjectNode copia = impressora.deepCopy();
		if (registradas.size() > 0) {
			ObjectNode registrada = (ObjectNode) registradas.get(0);
			copia.put("fiscalImpressoraId", registrada.path("fiscalImpressoraId").asLong());
			registrada.setAll(copia);
		} else {
			long id = 0;
			for (JsonNode i : tabelaDe("impressoras")) {
				id = Math.max(id, i.path("fiscalImpressoraId").asLong());
			}
			copia.put("fiscalImpressoraId", id + 1);
			tabelaDe("impressoras").add(copia.deepCopy());
		}
		return copia;
	}

	private JsonNode estadoMensagem(JsonNode pesquisa) {
		JsonNode impressora = primeiro(filtra("impressoras", i -> i.path("numeroSerie20").asText().equals(pesquisa.path("codSerieImpressora20").asText())
				&& i.path("codEmpresa").asText().equals(pesquisa.path("codEmpresa").asText())));
		return impressora == null ? null : primeiro(filtra("estados", e -> e.path("sigla").asText().equals(impressora.path("siglaEstado").asText())));
	}

	private JsonNode desenvolvedora(JsonNode agencia) {
		ObjectNode resposta = dados.get("desenvolvedora").deepCopy();
		JsonNode usuarioPaf = dados.path("usuariosPaf").path(agencia.asText());
		if (agencia.asInt() != 0 && usuarioPaf.isObject()) {
			resposta.setAll((ObjectNode) usuarioPaf);
		}
		return resposta;
	}

	private JsonNode ultimaReducaoZ(JsonNode serie) {
		JsonNode ultima = null;
		for (JsonNode rz : filtra("gravaReducaoZ", rz -> rz.path("NUMSERIE20").asText().equals(serie.asText()))) {
			ultima = rz;
		}
		return ultima == null ? null : json.createObjectNode().put("crz", ultima.path("CRZ").asText())
				.put("cro", ultima.path("CRO").asText()).put("vendaBruta", ultima.path("VENDABRUTADIARIA").asText());
	}

}

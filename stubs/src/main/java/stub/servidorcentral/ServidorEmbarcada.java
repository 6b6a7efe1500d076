/*
 * Stand-in for the onboard-sales (embarcada/*) side of the central REST server, served by ServidorCentral. Keeps in
 * memory the onboard services, sync records, sales backups with their printed flag, device operators and day
 * closings the client posts, on top of servidorcentral/embarcada.json (localities, price tables). A device's sale
 * sequence is its highest backed-up ticket number; its cash openings are the openings of its backed-up sales that
 * no day closing has closed.
 */
package stub.servidorcentral;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class ServidorEmbarcada extends Estado {

	private final Map<String, Function<JsonNode, Object>> rotas = new HashMap<>();

	public ServidorEmbarcada() throws IOException {
		super("/servidorcentral/embarcada.json");
		rotas.put("salvarEmbarcadasServicos", corpo -> salva("servicos", corpo) != null);
		rotas.put("salvarEmbarcadasServicosList", corpo -> {
			corpo.path("embarcadaServicoDTOs").forEach(s -> salva("servicos", s));
			return true;
		});
		// o mesmo pedido serve buscaEmbarcadaServico (embarcadaServicoDTOs) e buscaPorImpressoras (list)
		rotas.put("buscarEmbarcadasServicos", corpo -> {
			ArrayNode servicos = filtra("servicos", s -> corpo.isNull() || s.path("fiscalImpressoraDTO").path("codAgencia").asInt() == corpo.asInt());
			ArrayNode impressoras = json.createArrayNode();
			servicos.forEach(s -> {
				if (!impressoras.findValuesAsText("numeroSerie20").contains(s.path("fiscalImpressoraDTO").path("numeroSerie20").asText())) {
					impressoras.add(s.path("fiscalImpressoraDTO"));
				}
			});
			return json.createObjectNode().<ObjectNode>set("embarcadaServicoDTOs", servicos).set("list", impressoras);
		});
		rotas.put("buscarEmbarcadasServicosPorImpressora", corpo -> servicos(s -> s.path("numeroSerie20").asText().equals(corpo.asText())));
		rotas.put("buscarEmbarcadasServicosPorImpressoraId", corpo -> servicos(s -> s.path("fiscalImpressoraId").asLong() == corpo.asLong()));
		rotas.put("buscaPrecoVigente", corpo -> json.createObjectNode().set("list", precoVigente()));
		rotas.put("salvarEmbarcadaSincronia", corpo -> salva("sincronias", corpo).path("id").asInt());
		rotas.put("atualizarEmbarcadasSincronia", corpo -> atualiza("sincronias", corpo));
		rotas.put("buscaPorUltimaSincronia", corpo -> {
			ArrayNode doDispositivo = filtra("sincronias", s -> s.path("codigoDispositivo").asText().equals(corpo.asText()));
			long ultima = 0;
			for (JsonNode s : doDispositivo) {
				ultima = Math.max(ultima, s.path("dataSincronia").asLong());
			}
			long data = ultima;
			return sincronias(s -> s.path("codigoDispositivo").asText().equals(corpo.asText()) && s.path("dataSincronia").asLong() == data);
		});
		rotas.put("buscarSincroniasPendentes",
				corpo -> sincronias(s -> s.path("codigoDispositivo").asText().equals(corpo.asText()) && s.path("pendente").asBoolean()));
		rotas.put("buscaLocalidadePorId", corpo -> primeiro(filtra("localidades", l -> l.path("id").asInt() == corpo.asInt())));
		rotas.put("salvaVendasBackup", corpo -> {
			corpo.path("embarcadaBackupDTOs").forEach(b -> salva("backups", ((ObjectNode) b).put("impressa", b.path("impressa").asBoolean())));
			return true;
		});
		rotas.put("recuperaTodasVendasNaoImpressas", corpo -> backups(b -> !b.path("impressa").asBoolean()));
		rotas.put("recuperaVendasNaoImpressas", corpo -> backups(b -> !b.path("impressa").asBoolean() && dispositivo(b).equals(corpo.asText())));
		rotas.put("recuperaNaoImpressasPorImpressora", corpo -> backups(b -> !b.path("impressa").asBoolean() && b.path("idImpressora").asLong() == corpo.asLong()));
		// pelo texto do dispositivo, ou pela sincronia (dispositivo e DIV)
		rotas.put("recuperaVendasImpressas", corpo -> backups(b -> b.path("impressa").asBoolean() && (corpo.isObject()
				? dispositivo(b).equals(corpo.path("codigoDispositivo").asText()) && b.path("passagemEmbarcada").path("div").asInt() == corpo.path("id").asInt()
				: dispositivo(b).equals(corpo.asText()))));
		rotas.put("vendaBackupJaImpressa", corpo -> {
			JsonNode backup = primeiro(filtra("backups", b -> b.path("id").asLong() == corpo.path("id").asLong()));
			return backup != null && ((ObjectNode) backup).put("impressa", true) != null;
		});
		rotas.put("atualizaUsuarios", corpo -> {
			corpo.path("embarcadaUsuariosDTOs").forEach(u -> {
				JsonNode atual = primeiro(filtra("usuarios", o -> o.path("agencia").asInt() == u.path("agencia").asInt()
						&& o.path("codigoUsuario").asText().equals(u.path("codigoUsuario").asText())));
				if (atual == null) {
					tabelaDe("usuarios").add(u);
				} else {
					((ObjectNode) atual).setAll((ObjectNode) u);
				}
			});
			return true;
		});
		rotas.put("buscaUsuariosPorAgencia", corpo -> json.createObjectNode().set("embarcadaUsuariosDTOs", filtra("usuarios", u -> u.path("agencia").asInt() == corpo.asInt())));
		rotas.put("retornaSequenciaVenda", corpo -> {
			int sequencia = 0;
			for (JsonNode b : filtra("backups", b -> dispositivo(b).equals(corpo.asText()))) {
				sequencia = Math.max(sequencia, b.path("passagemEmbarcada").path("numeroBilhete").asInt());
			}
			return sequencia;
		});
		// BOLTO: BOBOES = ccf onde BOFEC = bofec, BONPP = ccf e BOCJ = bocj
		rotas.put("atualizaBoleto", corpo -> {
			SimpleDateFormat dia = new SimpleDateFormat("yyyy-MM-dd");
			JsonNode backup = primeiro(filtra("backups", b -> {
				JsonNode p = b.path("passagemEmbarcada");
				return p.path("numeroBilhete").asInt() == corpo.path("ccf").asInt() && p.path("operadorDescricao").asText().equals(corpo.path("bocj").asText())
						&& p.hasNonNull("dataAberturaVenda") && dia.format(new Date(p.path("dataAberturaVenda").asLong())).equals(corpo.path("bofec").asText());
			}));
			return backup != null && ((ObjectNode) backup.path("passagemEmbarcada")).put("ccf", corpo.path("ccf").asInt()) != null;
		});
		rotas.put("hasAberturaEmAberto", corpo -> filtra("backups", b -> dispositivo(b).equals(corpo.asText())
				&& b.path("passagemEmbarcada").hasNonNull("dataAberturaCaixa")
				&& filtra("encerramentos", e -> e.path("codigoDispositivo").asText().equals(corpo.asText())
						&& e.path("dataAberturaCaixa").asLong() == b.path("passagemEmbarcada").path("dataAberturaCaixa").asLong()).size() == 0).size() > 0);
		rotas.put("salvarEmbarcadaEncerramento", corpo -> {
			corpo.path("embarcadaEncerramentoDTOs").forEach(tabelaDe("encerramentos")::add);
			return true;
		});
		rotas.put("retornaCabecalhoDIV", this::cabecalhoDiv);
	}

	/** A rota de um caminho embarcada/..., ou null. */
	public Function<JsonNode, Object> rota(String caminho) {
		return caminho.startsWith("embarcada/") ? rotas.get(caminho.substring("embarcada/".length())) : null;
	}

	/** Grava um registro com um id novo, ou substitui o de mesmo id. */
	private JsonNode salva(String tabela, JsonNode registro) {
		ObjectNode copia = registro.deepCopy();
		if (!copia.hasNonNull("id") || !atualiza(tabela, copia)) {
			long id = 0;
			for (JsonNode r : tabelaDe(tabela)) {
				id = Math.max(id, r.path("id").asLong());
			}
			copia.put("id", id + 1);
			tabelaDe(tabela).add(copia);
		}
		return copia;
	}

	private boolean atualiza(String tabela, JsonNode registro) {
		JsonNode atual = primeiro(filtra(tabela, r -> r.path("id").asLong() == registro.path("id").asLong()));
		if (atual != null) {
			((ObjectNode) atual).setAll((ObjectNode) registro);
		}
		return atual != null;
	}

	private ObjectNode servicos(Predicate<JsonNode> impressora) {
		return json.createObjectNode().set("embarcadaServicoDTOs", filtra("servicos", s -> impressora.test(s.path("fiscalImpressoraDTO"))));
	}

	private ObjectNode sincronias(Predicate<JsonNode> condicao) {
		return json.createObjectNode().set("embarcadaSincroniaDTOList", filtra("sincronias", condicao));
	}

	private ObjectNode backups(Predicate<JsonNode> condicao) {
		return json.createObjectNode().set("embarcadaBackupDTOs", filtra("backups", condicao));
	}

	private static String dispositivo(JsonNode backup) {
		return backup.path("passagemEmbarcada").path("idMee").asText();
	}

	/** A tabela de início mais recente que já começou (date em ddMMyy). */
	private ArrayNode precoVigente() {
		DateTimeFormatter ddMMyy = DateTimeFormatter.ofPattern("ddMMyy");
		JsonNode vigente = null;
		LocalDate inicioVigente = null;
		for (JsonNode preco : tabelaDe("precos")) {
			LocalDate inicio = LocalDate.parse(String.format("%06d", preco.path("date").asInt()), ddMMyy);
			if (!inicio.isAfter(LocalDate.now()) && (inicioVigente == null || inicio.isAfter(inicioVigente))) {
				vigente = preco;
				inicioVigente = inicio;
			}
		}
		ArrayNode lista = json.createArrayNode();
		if (vigente != null) {
			lista.add(vigente);
		}
		return lista;
	}

	/** Parâmetro "div": a sincronia dessa DIV e o total das vendas copiadas nela. */
	private JsonNode cabecalhoDiv(JsonNode parametros) {
		JsonNode sincronia = primeiro(filtra("sincronias", s -> s.path("id").asInt() == parametros.path("div").asInt()));
		if (sincronia == null) {
			return null;
		}
		ArrayNode vendas = filtra("backups", b -> b.path("passagemEmbarcada").path("div").asInt() == sincronia.path("id").asInt());
		BigDecimal total = BigDecimal.ZERO;
		for (JsonNode venda : vendas) {
			total = total.add(venda.path("passagemEmbarcada").path("valorTotalBilhete").decimalValue());
		}
		return json.createObjectNode().put("div", sincronia.path("id").asInt())
				.put("codigoServico", sincronia.path("embarcadaServico").path("codigoServico").asText())
				.put("codigoDispositivo", sincronia.path("codigoDispositivo").asText()).put("quantidadeVendas", vendas.size()).put("valorTotal", total);
	}

}

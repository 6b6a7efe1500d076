/*
 * Part of the stand-in for the central REST server (ServidorCentral and its embarcada/* side ServidorEmbarcada): the
 * in-memory state each keeps, named tables of JSON records seeded from a resource file, and the look-ups on them.
 */
package stub.servidorcentral;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Predicate;

abstract class Estado {

	protected final ObjectMapper json = new ObjectMapper();
	protected final ObjectNode dados;

	Estado(String semente) throws IOException {
		try (InputStream entrada = Estado.class.getResourceAsStream(semente)) {
			dados = (ObjectNode) json.readTree(entrada);
		}
	}

	protected ArrayNode tabelaDe(String nome) {
		if (!dados.has(nome)) {
			dados.putArray(nome);
		}
		return (ArrayNode) dados.get(nome);
	}

	protected ArrayNode filtra(String tabela, Predicate<JsonNode> condicao) {
		ArrayNode resultado = json.createArrayNode();
		tabelaDe(tabela).forEach(r -> {
			if (condicao.test(r)) {
				resultado.add(r);
			}
		});
		return resultado;
	}

	protected JsonNode primeiro(ArrayNode itens) {
		return itens.size() > 0 ? itens.get(0) : null;
	}

}

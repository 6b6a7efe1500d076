/*
 * Stand-in for the AS400 host's reference tables (the "SF" commands of the maker's srvp-comm library, see AS400Comm):
 * the rows of each table per group, seeded from as400/<codigo da tabela>.txt (first field the group, second the
 * code), and the date each table of a group last changed, seeded from as400/datas_tabelas.txt. gravar changes a row
 * and moves that table's date, so a client that compares dates fetches the table again.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Cadastros {

	private static final DateTimeFormatter FORMATO_DATA = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	private static final Cadastros INSTANCE = new Cadastros();

	private final Map<InformacaoLocal, List<String[]>> tabelas = new EnumMap<>(InformacaoLocal.class);
	/** grupo -> tabela -> data da última alteração */
	private final Map<String, Map<InformacaoLocal, LocalDateTime>> datas = new HashMap<>();
	/** tabela -> tipos de usuário que a recebem (vazio: todos) */
	private final Map<InformacaoLocal, String> tiposUsuario = new EnumMap<>(InformacaoLocal.class);
	private final List<String[]> agenciasUsuario;

	private String grupoSessao;
	private String usuarioSessao;

	private Cadastros() {
		for (String[] linha : Dados.tabela("datas_tabelas")) {
			InformacaoLocal tabela = InformacaoLocal.valueOf(linha[1]);
			datas.computeIfAbsent(linha[0], g -> new EnumMap<>(InformacaoLocal.class)).put(tabela, LocalDateTime.parse(linha[2], FORMATO_DATA));
			tiposUsuario.put(tabela, linha[3]);
			tabelas.computeIfAbsent(tabela, t -> new ArrayList<>(Dados.tabela(t.getCodigo().toLowerCase())));
		}
		agenciasUsuario = Dados.tabela("agencias_usuario");
	}

	public static Cadastros getInstance() {
		return INSTANCE;
	}

	/**
	 * Grupo e usuário para os quais o host responde os comandos SF desta conexão.
	 */
	synchronized void sessao(String grupo, String usuario) {
		grupoSessao = grupo;
		usuarioSessao = usuario;
	}

	synchronized String getGrupoSessao() {
		return grupoSessao;
	}

	synchronized String getUsuarioSessao() {
		return usuarioSessao;
	}

	synchronized Map<String, String> datas(String grupo, String tipoUsuario) throws AS400MensagemException {
		Map<InformacaoLocal, LocalDateTime> doGrupo = datas.get(grupo);
		if (doGrupo == null) {
			throw new AS400MensagemException("Grupo " + grupo + " inexistente.");
		}
		Map<String, String> resultado = new LinkedHashMap<>();
		doGrupo.forEach((tabela, data) -> {
			String tipos = tiposUsuario.get(tabela);
			if (tipos.isEmpty() || tipos.contains(tipoUsuario)) {
				resultado.put(tabela.getCodigo(), data.format(FORMATO_DATA));
			}
		});
		return resultado;
	}

	/**
	 * As linhas da tabela no grupo da sessão, sem o campo do grupo.
	 */
	synchronized List<String[]> linhas(InformacaoLocal tabela) throws AS400MensagemException {
		if (grupoSessao == null) {
			throw new AS400MensagemException("Sessão sem grupo.");
		}
		List<String[]> resultado = new ArrayList<>();
		for (String[] linha : tabelas.getOrDefault(tabela, List.of())) {
			if (linha[0].equals(grupoSessao)) {
				resultado.add(Arrays.copyOfRange(linha, 1, linha.length));
			}
		}
		return resultado;
	}

	/**
	 * A linha (sem o grupo) da tabela no grupo da sessão com esse código, ou null.
	 */
	synchronized String[] linha(InformacaoLocal tabela, String codigo) throws AS400MensagemException {
		return linhas(tabela).stream().filter(l -> l[0].equals(codigo)).findFirst().orElse(null);
	}

	synchronized List<String> agenciasDoUsuario() {
		List<String> resultado = new ArrayList<>();
		for (String[] linha : agenciasUsuario) {
			if (linha[0].equals(grupoSessao) && linha[1].equals(usuarioSessao)) {
				resultado.add(linha[2]);
			}
		}
		return resultado;
	}

	/**
	 * Grava a linha (grupo, código, campos...) na tabela, no lugar da que tiver o mesmo grupo e código, e muda a data
	 * da tabela nesse grupo.
	 */
	public synchronized void gravar(InformacaoLocal tabela, String... linha) {
		List<String[]> linhas = tabelas.computeIfAbsent(tabela, t -> new ArrayList<>());
		linhas.removeIf(l -> l[0].equals(linha[0]) && l[1].equals(linha[1]));
		linhas.add(linha);
		Map<InformacaoLocal, LocalDateTime> doGrupo = datas.computeIfAbsent(linha[0], g -> new EnumMap<>(InformacaoLocal.class));
		LocalDateTime agora = LocalDateTime.now().withNano(0);
		LocalDateTime anterior = doGrupo.get(tabela);
		doGrupo.put(tabela, anterior != null && !agora.isAfter(anterior) ? anterior.plusSeconds(1) : agora);
		tiposUsuario.putIfAbsent(tabela, "");
	}

}

/*
 * Stand-in for the AS400 host's cash registers and agency current accounts (see AS400Comm): each ticket seller's
 * open cash session with its movements (sales, refunds, expenses, revenues in cents; as400/caixas.txt and
 * as400/caixa_movimentos.txt), the archive of closed sessions, and each agency's current account per company in
 * cents (as400/contas_correntes.txt plus one FC entry per company for every closed session). Report lines and
 * balances are computed from these. registrarMovimento is the entry point for the selling stand-in.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.Modo;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.AgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoAgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.DigitoVerificadorMod11;
import com.lanbemex.srvp.comm.returns.transporte.ItemBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioItemPadrao;

import java.math.BigDecimal;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Caixas {

	/**
	 * Kinds of cash movement; the sign says how each one counts in the session's balance.
	 */
	enum Tipo {
		VD("VENDAS", 1), DV("DEVOLUCOES", -1), RE("RECEITAS", 1), DE("DESPESAS", -1);

		final String rotulo;
		final int sinal;

		Tipo(String rotulo, int sinal) {
			this.rotulo = rotulo;
			this.sinal = sinal;
		}
	}

	private static final class Movimento {
		final LocalDateTime momento;
		final Tipo tipo;
		final String codigo;
		final String formaPagamento;
		final String empresa;
		final long centavos;
		final String documento;

		Movimento(LocalDateTime momento, Tipo tipo, String codigo, String formaPagamento, String empresa, long centavos, String documento) {
			this.momento = momento;
			this.tipo = tipo;
			this.codigo = codigo;
			this.formaPagamento = formaPagamento;
			this.empresa = empresa;
			this.centavos = centavos;
			this.documento = documento;
		}
	}

	private static final class Sessao {
		final String grupo;
		final String bilheteiro;
		final int agencia;
		final int numero;
		final LocalDateTime abertura;
		LocalDateTime fechamento;
		final List<Movimento> movimentos = new ArrayList<>();

		Sessao(String grupo, String bilheteiro, int agencia, int numero, LocalDateTime abertura) {
			this.grupo = grupo;
			this.bilheteiro = bilheteiro;
			this.agencia = agencia;
			this.numero = numero;
			this.abertura = abertura;
		}

		long saldo(String empresa) {
			return movimentos.stream().filter(m -> vazio(empresa) || m.empresa.equals(empresa)).mapToLong(m -> m.tipo.sinal * m.centavos).sum();
		}
	}

	/**
	 * An entry of an agency's current account; sessao/empresa link a cash closing (FC) to its movements.
	 */
	private static final class Lancamento {
		final String grupo;
		final int agencia;
		final String empresa;
		final LocalDate data;
		final String tipo;
		final String documento;
		final long debito;
		final long credito;
		final long pago;
		final Sessao sessao;

		Lancamento(String grupo, int agencia, String empresa, LocalDate data, String tipo, String documento, long debito, long credito, long pago,
				Sessao sessao) {
			this.grupo = grupo;
			this.agencia = agencia;
			this.empresa = empresa;
			this.data = data;
			this.tipo = tipo;
			this.documento = documento;
			this.debito = debito;
			this.credito = credito;
			this.pago = pago;
			this.sessao = sessao;
		}
	}

	private static final DateTimeFormatter SEED = DateTimeFormatter.ofPattern("ddMMyyyyHHmm");
	private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("ddMMyy");
	private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HHmm");
	private static final DateTimeFormatter TELA = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

	private final Map<String, Sessao> abertas = new HashMap<>();
	private final List<Sessao> fechadas = new ArrayList<>();
	private final List<Lancamento> lancamentos = new ArrayList<>();
	private long ultimoDocumento;

	Caixas() {
		Map<String, Sessao> todas = new HashMap<>();
		for (String[] c : Dados.tabela("caixas")) {
			Sessao sessao = new Sessao(c[0], c[1], Integer.parseInt(c[2]), Integer.parseInt(c[3]), LocalDateTime.parse(c[4], SEED));
			todas.put(c[1] + ";" + c[3], sessao);
			if (c[5].isEmpty()) {
				abertas.put(sessao.bilheteiro, sessao);
			}
		}
		for (String[] c : Dados.tabela("caixa_movimentos")) {
			long documento = Long.parseLong(c[8]);
			todas.get(c[0] + ";" + c[1]).movimentos.add(
					new Movimento(LocalDateTime.parse(c[2], SEED), Tipo.valueOf(c[3]), c[4], c[5], c[6], Long.parseLong(c[7]), c[8]));
			ultimoDocumento = Math.max(ultimoDocumento, documento);
		}
		for (String[] c : Dados.tabela("contas_correntes")) {
			lancamentos.add(new Lancamento(c[0], Integer.parseInt(c[1]), c[2], LocalDate.parse(c[3], DateTimeFormatter.ofPattern("ddMMyyyy")), c[4], c[5],
					Long.parseLong(c[6]), Long.parseLong(c[7]), Long.parseLong(c[8]), null));
		}
		for (String[] c : Dados.tabela("caixas")) {
			if (!c[5].isEmpty()) {
				arquivar(todas.get(c[1] + ";" + c[3]), LocalDateTime.parse(c[5], SEED));
			}
		}
	}

	/**
	 * Entry point for the selling stand-in: adds the ticket's price as a sale (VD) or refund (DV), under its first
	 * payment form (DI without one), to the seller's open session, opening session 1 at the ticket's agency when the
	 * seller has none.
	 */
	synchronized void registrarMovimento(String bilheteiro, Bilhete bilhete, Tipo tipo) {
		String forma = bilhete.formasPagamento == null || bilhete.formasPagamento.isEmpty() ? "DI" : bilhete.formasPagamento.get(0).getCodigo();
		int agencia = bilhete.agencia == null ? 0 : bilhete.agencia;
		abertas.computeIfAbsent(bilheteiro, b -> new Sessao(bilhete.grupo, b, agencia, 1, LocalDateTime.now())).movimentos.add(new Movimento(
				LocalDateTime.now(), tipo, tipo.name(), forma, bilhete.empresa, Math.round(bilhete.preco * 100), bilhete.numero));
	}

	synchronized Map<Integer, String> consultar(String bilheteiro) throws AS400MensagemException {
		return linhas(aberta(bilheteiro), null);
	}

	/**
	 * Archives the open session (its lines and one FC entry per company in the agency's account) and opens the next.
	 */
	synchronized Map<Integer, String> fechar(String bilheteiro) throws AS400MensagemException {
		Sessao sessao = aberta(bilheteiro);
		arquivar(sessao, LocalDateTime.now());
		abertas.put(bilheteiro, new Sessao(sessao.grupo, bilheteiro, sessao.agencia, sessao.numero + 1, LocalDateTime.now()));
		return linhas(sessao, null);
	}

	/**
	 * The closed session of the seller with that number (any, when null) closed on that day (any, when null).
	 */
	synchronized Map<Integer, String> consultarFechado(String bilheteiro, Date data, Integer numero) throws AS400MensagemException {
		LocalDate dia = data == null ? null : Dados.dia(data);
		for (int i = fechadas.size() - 1; i >= 0; i--) {
			Sessao sessao = fechadas.get(i);
			if (sessao.bilheteiro.equals(bilheteiro) && (numero == null || sessao.numero == numero)
					&& (dia == null || sessao.fechamento.toLocalDate().equals(dia))) {
				return linhas(sessao, null);
			}
		}
		throw new AS400MensagemException("Fechamento de caixa não encontrado para " + bilheteiro);
	}

	/**
	 * Closings from de to ate (days) in closing order, of the agency, seller and company when given; resumo gives one line per
	 * closing, else each closing's lines; a final total line either way.
	 */
	synchronized Map<Integer, String> consultarFechamentos(Calendar de, Calendar ate, String agencia, String bilheteiro, String empresa,
			boolean resumo) throws AS400MensagemException {
		LocalDate inicio = Dados.dia(de);
		LocalDate fim = Dados.dia(ate);
		Map<Integer, String> linhas = new TreeMap<>();
		long total = 0;
		for (Sessao sessao : fechadas.stream().sorted(Comparator.comparing(s -> s.fechamento)).toList()) {
			LocalDate dia = sessao.fechamento.toLocalDate();
			if (dia.isBefore(inicio) || dia.isAfter(fim) || !vazio(agencia) && sessao.agencia != Integer.parseInt(agencia.trim())
					|| !vazio(bilheteiro) && !sessao.bilheteiro.equals(bilheteiro)) {
				continue;
			}
			total += sessao.saldo(empresa);
			if (resumo) {
				linhas.put(linhas.size() + 1, String.format("%s %-10s SESSAO %4d %12s", TELA.format(sessao.fechamento), sessao.bilheteiro, sessao.numero,
						valor(sessao.saldo(empresa))));
			} else {
				linhas(sessao, empresa).values().forEach(linha -> linhas.put(linhas.size() + 1, linha));
			}
		}
		if (linhas.isEmpty()) {
			throw new AS400MensagemException("Nenhum fechamento de caixa no período");
		}
		linhas.put(linhas.size() + 1, String.format("%-33s %12s", "TOTAL", valor(total)));
		return linhas;
	}

	/**
	 * The open sessions of the agency in the group; the header's balance is their sum in cents.
	 */
	synchronized Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> bilheteiros(String agencia, String grupo) throws AS400MensagemException {
		int codigo = agencia(agencia);
		List<ItemBilheteiroAgencia> itens = new ArrayList<>();
		long saldo = 0;
		for (Sessao sessao : abertas.values().stream().sorted(Comparator.comparing(s -> s.bilheteiro)).toList()) {
			if (sessao.agencia != codigo || !sessao.grupo.equals(grupo)) {
				continue;
			}
			saldo += sessao.saldo(null);
			LocalDateTime ultima = sessao.movimentos.stream().filter(m -> m.tipo == Tipo.VD).map(m -> m.momento).max(Comparator.naturalOrder()).orElse(null);
			itens.add(new ItemBilheteiroAgencia(sessao.bilheteiro, DIA.format(sessao.abertura), ultima == null ? "" : DIA.format(ultima),
					ultima == null ? "" : HORA.format(ultima)));
		}
		Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> mapa = new HashMap<>();
		mapa.put(new CabecalhoBilheteiroAgencia(agencia, String.valueOf(saldo)), itens);
		return mapa;
	}

	/**
	 * The balance of the seller's open session; a seller without one has no balance to read (ParseException).
	 */
	synchronized BigDecimal saldoBilheteiro(String bilheteiro, String grupo) throws ParseException {
		Sessao sessao = abertas.get(bilheteiro);
		if (sessao == null || !sessao.grupo.equals(grupo)) {
			throw new ParseException("Bilheteiro " + bilheteiro + " sem caixa aberto", 0);
		}
		return BigDecimal.valueOf(sessao.saldo(null), 2);
	}

	/**
	 * Credits minus debits of the agency's account; an agency without an account has no balance (ParseException).
	 */
	synchronized BigDecimal saldoContaCorrente(String agencia, String grupo) throws ParseException {
		List<Lancamento> conta = conta(agencia, grupo, null, null, null);
		if (conta.isEmpty()) {
			throw new ParseException("Agência " + agencia + " sem conta corrente", 0);
		}
		return BigDecimal.valueOf(saldo(conta), 2);
	}

	/**
	 * The agency's entries of the company from de to ate under a header with the balance up to ate, amounts in
	 * cents; no entries gives an empty map.
	 */
	synchronized Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> contaCorrente(String agencia, Date de, Date ate, String empresa, String grupo) {
		LocalDate fim = ate == null ? LocalDate.MAX : Dados.dia(ate);
		LocalDate inicio = de == null ? LocalDate.MIN : Dados.dia(de);
		List<AgenciaCtaCte> itens = new ArrayList<>();
		for (Lancamento l : conta(agencia, grupo, empresa, inicio, fim)) {
			itens.add(new AgenciaCtaCte(String.valueOf(lancamentos.indexOf(l)), DIA.format(l.data), l.tipo, l.documento, String.valueOf(l.debito),
					String.valueOf(l.credito), String.valueOf(l.pago)));
		}
		Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> mapa = new LinkedHashMap<>();
		if (!itens.isEmpty()) {
			mapa.put(new CabecalhoAgenciaCtaCte(String.valueOf(saldo(conta(agencia, grupo, empresa, null, fim)))), itens);
		}
		return mapa;
	}

	/**
	 * The lines composing an account entry: the movements of the company in a closed session (each opens further),
	 * or the entry itself.
	 */
	synchronized Map<Integer, RelatorioItemPadrao> itensLancamento(AgenciaCtaCte item, String grupo) throws AS400MensagemException {
		Lancamento l = lancamento(item.getChave(), grupo);
		Map<Integer, RelatorioItemPadrao> itens = new TreeMap<>();
		if (l.sessao == null) {
			itens.put(1, new RelatorioItemPadrao(null, String.format("%s %s %s %12s", DIA.format(l.data), l.tipo, l.documento, valor(l.debito - l.credito))));
			return itens;
		}
		for (int i = 0; i < l.sessao.movimentos.size(); i++) {
			Movimento m = l.sessao.movimentos.get(i);
			if (m.empresa.equals(l.empresa)) {
				itens.put(itens.size() + 1, new RelatorioItemPadrao(item.getChave() + "/" + i,
						String.format("%s %-10s %-4s %-10s %12s", TELA.format(m.momento), m.tipo.rotulo, m.formaPagamento, m.documento, valor(m.centavos))));
			}
		}
		return itens;
	}

	/**
	 * The next level of a report item: the detail of one movement of a closed session.
	 */
	synchronized Map<Integer, RelatorioItemPadrao> detalhe(RelatorioItemPadrao item, String grupo) throws AS400MensagemException {
		if (item.getChave() == null || !item.getChave().contains("/")) {
			throw new AS400MensagemException("Item sem detalhe");
		}
		String[] chave = item.getChave().split("/");
		Lancamento l = lancamento(chave[0], grupo);
		Movimento m = l.sessao.movimentos.get(Integer.parseInt(chave[1]));
		Map<Integer, RelatorioItemPadrao> itens = new TreeMap<>();
		for (String linha : new String[] { "BILHETEIRO " + l.sessao.bilheteiro + " SESSAO " + l.sessao.numero, "DATA " + TELA.format(m.momento),
				"MOVIMENTO " + m.tipo.rotulo + " " + m.codigo, "FORMA DE PAGAMENTO " + m.formaPagamento, "EMPRESA " + m.empresa,
				"DOCUMENTO " + m.documento, "VALOR " + valor(m.centavos) }) {
			itens.put(itens.size() + 1, new RelatorioItemPadrao(null, linha));
		}
		return itens;
	}

	/**
	 * Expense or revenue of the seller's open session: the typed check digit must match the computed one; VALIDAR
	 * only checks, APAGAR removes the movement with that code, value and number, anything else posts it (numbered
	 * from the host's document sequence when it has no number).
	 */
	synchronized ConfirmacaoDespesaReceita despesaReceita(DespesaReceita dr, String bilheteiro) throws AS400MensagemException {
		DigitoVerificadorMod11 dv = dr.getDigitoVerificadorMod11();
		if (dv != null && dv.isTPvDV() && dv.getTPMod11() != dv.getTPDV()) {
			throw new AS400MensagemException("Dígito verificador da passagem inválido.");
		}
		if (dr.getDescricao() == null || dr.getValor() == null) {
			throw new AS400MensagemException("Informe o movimento e o valor.");
		}
		Sessao sessao = aberta(bilheteiro);
		Tipo tipo = (dr.getTipo() == null ? "C".equals(dr.getDescricao().getTipoCreditoDebito()) : dr.getTipo() == TipoMovimentoFinanceiro.RECEITAS)
				? Tipo.RE : Tipo.DE;
		long centavos = dr.getValor().movePointRight(2).longValueExact();
		String documento = dr.getNumero();
		if (dr.getModo() == Modo.APAGAR) {
			Movimento m = sessao.movimentos.stream().filter(x -> x.tipo == tipo && x.codigo.equals(dr.getDescricao().getCodigo()) && x.centavos == centavos
					&& (dr.getNumero() == null || x.documento.equals(dr.getNumero()))).findFirst()
					.orElseThrow(() -> new AS400MensagemException("Movimento não encontrado no caixa aberto."));
			sessao.movimentos.remove(m);
		} else if (dr.getModo() != Modo.VALIDAR) {
			documento = vazio(documento) ? String.valueOf(++ultimoDocumento) : documento;
			sessao.movimentos.add(new Movimento(LocalDateTime.now(), tipo, dr.getDescricao().getCodigo(),
					dr.getFormaPagamento() == null ? "DI" : dr.getFormaPagamento().getCodigo(), dr.getEmpresa() == null ? "" : dr.getEmpresa().getCodigo(),
					centavos, documento));
		}
		String numero = documento == null ? "" : documento;
		return new ConfirmacaoDespesaReceita(dr.getDescricao().getCodigo(), String.valueOf(sessao.numero),
				numero.matches("\\d+") ? String.valueOf(Long.parseLong(numero) % 11 % 10) : "", numero,
				numero.length() > 5 ? numero.substring(numero.length() - 5) : numero, "0");
	}

	private Sessao aberta(String bilheteiro) throws AS400MensagemException {
		Sessao sessao = abertas.get(bilheteiro);
		if (sessao == null) {
			throw new AS400MensagemException("Bilheteiro " + bilheteiro + " sem caixa aberto.");
		}
		return sessao;
	}

	private void arquivar(Sessao sessao, LocalDateTime fechamento) {
		sessao.fechamento = fechamento;
		fechadas.add(sessao);
		sessao.movimentos.stream().map(m -> m.empresa).distinct().sorted().forEach(empresa -> {
			long saldo = sessao.saldo(empresa);
			lancamentos.add(new Lancamento(sessao.grupo, sessao.agencia, empresa, fechamento.toLocalDate(), "FC", sessao.bilheteiro + "/" + sessao.numero,
					Math.max(saldo, 0), Math.max(-saldo, 0), 0, sessao));
		});
	}

	/**
	 * Header, then per kind of movement and payment form the sum, then the balance (only the company's movements
	 * when one is given).
	 */
	private static Map<Integer, String> linhas(Sessao sessao, String empresa) {
		Map<Integer, String> linhas = new TreeMap<>();
		linhas.put(1, "CAIXA " + sessao.bilheteiro + " AGENCIA " + sessao.agencia + " SESSAO " + sessao.numero);
		linhas.put(2, "ABERTURA " + TELA.format(sessao.abertura) + (sessao.fechamento == null ? "" : " FECHAMENTO " + TELA.format(sessao.fechamento)));
		Map<String, Long> somas = new TreeMap<>();
		for (Movimento m : sessao.movimentos) {
			if (vazio(empresa) || m.empresa.equals(empresa)) {
				somas.merge(m.tipo.ordinal() + ";" + m.formaPagamento, m.centavos, Long::sum);
			}
		}
		somas.forEach((chave, soma) -> linhas.put(linhas.size() + 1,
				String.format("%-20s %-4s %12s", Tipo.values()[Integer.parseInt(chave.split(";")[0])].rotulo, chave.split(";")[1], valor(soma))));
		linhas.put(linhas.size() + 1, String.format("%-25s %12s", "SALDO", valor(sessao.saldo(empresa))));
		return linhas;
	}

	private List<Lancamento> conta(String agencia, String grupo, String empresa, LocalDate de, LocalDate ate) {
		int codigo;
		try {
			codigo = Integer.parseInt(agencia.trim());
		} catch (NumberFormatException e) {
			return List.of();
		}
		return lancamentos.stream().filter(l -> l.agencia == codigo && l.grupo.equals(grupo) && (vazio(empresa) || l.empresa.equals(empresa))
				&& (de == null || !l.data.isBefore(de)) && (ate == null || !l.data.isAfter(ate))).sorted(Comparator.comparing(l -> l.data)).toList();
	}

	private Lancamento lancamento(String chave, String grupo) throws AS400MensagemException {
		try {
			Lancamento l = lancamentos.get(Integer.parseInt(chave));
			if (l.grupo.equals(grupo)) {
				return l;
			}
		} catch (RuntimeException e) {
			// falls through to the host's message
		}
		throw new AS400MensagemException("Lançamento " + chave + " não encontrado");
	}

	private static long saldo(List<Lancamento> conta) {
		return conta.stream().mapToLong(l -> l.credito - l.debito).sum();
	}

	private static int agencia(String agencia) throws AS400MensagemException {
		try {
			return Integer.parseInt(agencia.trim());
		} catch (RuntimeException e) {
			throw new AS400MensagemException("Agência inválida: " + agencia);
		}
	}

	private static String valor(long centavos) {
		return BigDecimal.valueOf(centavos, 2).toPlainString();
	}

	private static boolean vazio(String texto) {
		return texto == null || texto.isBlank();
	}

}

/*
 * Stand-in for the AS400 host's sale desk (see AS400Comm): the service the session holds for a sale (a service on a
 * date for an origin and destination, or the open-ticket price of a line and class), the text of the last query
 * (replayed by enviarComando), the sale transaction, and the confirm calls that write the ledger (Bilhetes), which
 * says which seats are taken; a sale (and an exchanged ticket given back) also moves the seller's cash (Caixas). Also the occupancy chart and the reservation search, both read from the ledger.
 * Optional-insurance value and regulator per line: as400/seguro_opcional.txt.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.Bilhete.Situacao;
import com.lanbemex.srvp.comm.enums.Comando;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.AproveitamentoServico;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoPacote;
import com.lanbemex.srvp.comm.returns.transporte.ItemBuscaReserva;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Vendas {

	private static final DateTimeFormatter COMANDO = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter HOST = DateTimeFormatter.ofPattern("yyMMdd");
	private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HHmm");

	/**
	 * What the session holds: a service (servico non-null) or an open-ticket price (servico null).
	 */
	private static final class Retido {
		Servico servico;
		LocalDate data;
		Integer origem;
		Integer destino;
		int de;
		int ate;
		int linha;
		String grupo;
		String empresa;
		String classe;
		long[] tarifa;
	}

	private final Servicos servicos;
	private final Bilhetes bilhetes;
	private final Caixas caixas;
	private final Map<Integer, String[]> seguroOpcional = new HashMap<>();
	private Retido retido;
	private String ultimoComando;
	private Transacao transacao = new Transacao();
	private final FiscalVenda fiscalVenda = new FiscalVenda();
	private int ultimoPacote;
	private Bilhete selecionada;

	Vendas(Servicos servicos, Bilhetes bilhetes, Caixas caixas) {
		this.servicos = servicos;
		this.bilhetes = bilhetes;
		this.caixas = caixas;
		for (String[] campos : Dados.tabela("seguro_opcional")) {
			seguroOpcional.put(Integer.valueOf(campos[0]), campos);
		}
	}

	/**
	 * A new session holds nothing.
	 */
	synchronized void novaSessao() {
		retido = null;
		ultimoComando = null;
		selecionada = null;
		transacao = new Transacao();
	}

	synchronized Transacao getTransacao() {
		return transacao;
	}

	synchronized String getLastCommand() {
		return ultimoComando;
	}

	/**
	 * Holds the service for the sale. Asking again for the held service (same number and date) refreshes it; another
	 * service can be held only after liberarServico.
	 */
	synchronized ServicoDetalhado consultarServicoDetalhado(Integer origem, Integer destino, Integer numero, Calendar calendario,
			Modalidade modalidade, String grupo, String conexao) throws AS400MensagemException {
		LocalDate data = Dados.dia(calendario);
		Servico servico = servicos.servico(numero);
		// a group may be named without its library prefix ("DEMON" for VTADEMON); the ticket takes the service's group
		if (servico == null || !(servico.grupo.equals(grupo) || servico.grupo.equals("VTA" + grupo))) {
			throw new AS400MensagemException("Serviço " + numero + " não encontrado");
		}
		servico.exigirCirculacao(data);
		int de = servico.parada(origem);
		int ate = servico.parada(destino);
		long[] tarifa = servicos.tarifa(servico.linha, origem, destino);
		if (de < 0 || ate <= de || tarifa == null) {
			throw new AS400MensagemException("Serviço " + numero + " não vende o trecho " + origem + "-" + destino);
		}
		if (retido != null && (retido.servico == null || retido.servico != servico || !retido.data.equals(data))) {
			throw new AS400MensagemException("Há um serviço retido: libere-o antes de consultar outro");
		}
		Retido novo = new Retido();
		novo.servico = servico;
		novo.data = data;
		novo.origem = origem;
		novo.destino = destino;
		novo.de = de;
		novo.ate = ate;
		novo.linha = servico.linha;
		novo.grupo = servico.grupo;
		novo.empresa = servico.empresa;
		novo.classe = servico.classe;
		novo.tarifa = tarifa;
		retido = novo;
		ultimoComando = String.join(";", Comando.ConsultarServicoDetalhado.getCodigo(), String.valueOf(origem), String.valueOf(destino),
				String.valueOf(numero), data.format(COMANDO), modalidade == null ? "" : modalidade.getTipo(), grupo, conexao);
		return detalhar(novo);
	}

	/**
	 * Holds the open-ticket price of a line and class (modalidade "A" open sale, "R" open sale by an agency).
	 */
	synchronized ServicoDetalhado buscarPrecoVendaAberto(Integer origem, Integer destino, Integer linha, String modalidade, String grupo,
			String classe) throws AS400MensagemException {
		if (!"A".equals(modalidade) && !"R".equals(modalidade)) {
			throw new AS400MensagemException("A modalidade não é de venda em aberto");
		}
		Servico daLinha = servicos.todos().stream().filter(s -> s.linha == linha && s.grupo.equals(grupo) && s.classe.equals(classe)).findFirst()
				.orElseThrow(() -> new AS400MensagemException("Linha " + linha + " sem serviços da classe " + classe));
		long[] tarifa = servicos.tarifa(linha, origem, destino);
		if (tarifa == null) {
			throw new AS400MensagemException("Linha " + linha + " não vende o trecho " + origem + "-" + destino);
		}
		if (retido != null) {
			throw new AS400MensagemException("Há um serviço retido: libere-o antes de consultar outro");
		}
		Retido novo = new Retido();
		novo.origem = origem;
		novo.destino = destino;
		novo.linha = linha;
		novo.grupo = grupo;
		novo.empresa = daLinha.empresa;
		novo.classe = classe;
		novo.tarifa = tarifa;
		retido = novo;
		ultimoComando = String.join(";", Comando.BuscarPrecoVendaAberto.getCodigo(), String.valueOf(origem), String.valueOf(destino),
				String.valueOf(linha), modalidade, grupo, classe);
		return detalhar(novo);
	}

	/**
	 * A sale being built (started, not yet finalized) is kept: an exchange releases and holds the service again
	 * before finalizing it.
	 */
	synchronized void liberarServico() throws AS400MensagemException {
		if (retido == null) {
			throw new AS400MensagemException("Nenhum serviço retido");
		}
		retido = null;
		if (transacao.modalidade == null || transacao.finalizada) {
			transacao = new Transacao();
		}
	}

	/**
	 * Runs a command text again (as getLastCommand gave it) and answers "OK;<servico>;<free seats>"; a refusal comes
	 * back as AS400Exception.
	 */
	synchronized String enviarComando(String comando) throws AS400Exception {
		String[] campos = comando == null ? new String[] { "" } : comando.split(";", -1);
		Comando tipo = Comando.getByCodigo(campos[0]);
		try {
			ServicoDetalhado detalhado;
			if (tipo == Comando.ConsultarServicoDetalhado && campos.length == 8) {
				LocalDate data = LocalDate.parse(campos[4], COMANDO);
				detalhado = consultarServicoDetalhado(Integer.valueOf(campos[1]), Integer.valueOf(campos[2]), Integer.valueOf(campos[3]),
						Dados.calendario(data.atStartOfDay()),
						campos[5].isEmpty() ? null : Modalidade.getByVal(campos[5]), campos[6], campos[7]);
			} else if (tipo == Comando.BuscarPrecoVendaAberto && campos.length == 7) {
				detalhado = buscarPrecoVendaAberto(Integer.valueOf(campos[1]), Integer.valueOf(campos[2]), Integer.valueOf(campos[3]), campos[4],
						campos[5], campos[6]);
			} else if ((tipo == Comando.BuscarBoletoDevolucion || tipo == Comando.TrocarServico) && campos.length == 2) {
				selecionada = bilhetes.bilhete(campos[1]);
				if (selecionada == null || selecionada.situacao != Situacao.VENDIDO) {
					selecionada = null;
					throw new AS400Exception("Passagem " + campos[1] + " não está vendida");
				}
				return "OK;" + selecionada.numero;
			} else {
				throw new AS400Exception("Comando inválido: " + comando);
			}
			return "OK;" + detalhado.getServico() + ";" + detalhado.getPoltronasLivres();
		} catch (AS400MensagemException e) {
			throw new AS400Exception(e.getMessage());
		} catch (NumberFormatException | DateTimeParseException e) {
			throw new AS400Exception("Comando inválido: " + comando);
		}
	}

	private ServicoDetalhado detalhar(Retido r) {
		ServicoDetalhado detalhado = new ServicoDetalhado();
		detalhado.setOrigem(r.origem);
		detalhado.setDestino(r.destino);
		detalhado.setLinha(r.linha);
		detalhado.setClasse(r.classe);
		detalhado.setCodigoEmpresaServico(r.empresa);
		detalhado.setTarifa(BigDecimal.valueOf(r.tarifa[0], 2));
		detalhado.setTaxaEmbarque(BigDecimal.valueOf(r.tarifa[1], 2));
		detalhado.setPedagio(BigDecimal.valueOf(r.tarifa[2], 2));
		detalhado.setSeguro(BigDecimal.valueOf(r.tarifa[3], 2));
		String[] seguro = seguroOpcional.get(r.linha);
		if (seguro != null) {
			detalhado.setOrgaoConcedente(seguro[1]);
			detalhado.setValorSeguroOpcional(BigDecimal.valueOf(Long.parseLong(seguro[2]), 2));
		}
		if (r.servico == null) {
			detalhado.setServico("0");
			return detalhado;
		}
		Servico servico = r.servico;
		detalhado.setServico(String.valueOf(servico.numero));
		detalhado.setData(Dados.calendario(r.data.atStartOfDay()));
		detalhado.setHoraSaida(servico.horario(r.data, r.de).format(HORA));
		detalhado.setHoraChegada(servico.horario(r.data, r.ate).format(HORA));
		detalhado.setPoltronasLivres(bilhetes.livres(servico, r.data, r.de, r.ate));
		List<List<String>> filas = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
		for (int poltrona = 1; poltrona <= servico.poltronas; poltrona++) {
			String numero = String.format("%02d", poltrona);
			Bilhete bilhete = bilhetes.naPoltrona(servico.numero, r.data, numero, r.de, r.ate);
			filas.get((poltrona - 1) % 4).add(numero + (bilhete == null ? "L" : bilhete.situacao.name().substring(0, 1)));
		}
		detalhado.setFila1(filas.get(0));
		detalhado.setFila2(filas.get(1));
		detalhado.setFila3(filas.get(2));
		detalhado.setFila4(filas.get(3));
		detalhado.setCorredor((servico.poltronas + 3) / 4);
		return detalhado;
	}

	/**
	 * Gives back the ticket selected by a BD or TS command as exchanged (remarcacao "S": rebooked); its seat is freed.
	 */
	synchronized Bilhete devolverSelecionada(String remarcacao) throws AS400MensagemException {
		if (selecionada == null) {
			throw new AS400MensagemException("Nenhuma passagem selecionada");
		}
		Bilhete bilhete = selecionada;
		selecionada = null;
		bilhete.situacao = Situacao.TROCADO;
		caixas.registrarMovimento(bilhete.usuario, bilhete, Caixas.Tipo.DV);
		return bilhete;
	}

	/**
	 * Makes the ticket the host's current ticket, as a lookup after the sale does (PosVenda).
	 */
	synchronized void selecionar(Bilhete bilhete) {
		selecionada = bilhete;
	}

	synchronized Bilhete selecionada() throws AS400MensagemException {
		if (selecionada == null) {
			throw new AS400MensagemException("Nenhuma passagem selecionada");
		}
		return selecionada;
	}

	synchronized void limparSelecao() {
		selecionada = null;
	}

	/**
	 * Regulator and optional-insurance value (cents) of a line, or null.
	 */
	String[] seguroOpcional(int linha) {
		return seguroOpcional.get(linha);
	}

	synchronized InformacaoPacote buscarPacote() {
		return new InformacaoPacote(String.format("P%05d", ++ultimoPacote));
	}

	/**
	 * A sale: on a held service the seat must be free on every stretch of the trip; on a held open-ticket price the
	 * ticket is open (no seat, no date).
	 */
	synchronized ConfirmacaoVendaReservaPassagem confirmarVendaPassagem() throws AS400MensagemException {
		Retido r = exigirTransacao();
		return gravar(r, r.servico == null ? novo(r, Situacao.ABERTO) : novo(r, Situacao.VENDIDO));
	}

	synchronized ConfirmacaoVendaReservaPassagem reservarPassagem() throws AS400MensagemException {
		Retido r = exigirServico(exigirTransacao());
		return gravar(r, novo(r, Situacao.RESERVADO));
	}

	/**
	 * Turns the reservation of the transaction's seat on the held trip into a sale; the ticket keeps its number.
	 */
	synchronized ConfirmacaoVendaReservaPassagem confirmarReserva() throws AS400MensagemException {
		Retido r = exigirServico(exigirTransacao());
		String poltrona = r.servico.poltrona(transacao.poltrona);
		Bilhete reserva = bilhetes.naPoltrona(r.servico.numero, r.data, poltrona, r.de, r.ate);
		if (reserva == null || reserva.situacao != Situacao.RESERVADO || !reserva.origem.equals(r.origem) || !reserva.destino.equals(r.destino)) {
			throw new AS400MensagemException("Não há reserva na poltrona " + poltrona + " para o trecho " + r.origem + "-" + r.destino);
		}
		reserva.situacao = Situacao.VENDIDO;
		preencher(reserva);
		transacao = new Transacao();
		caixas.registrarMovimento(reserva.usuario, reserva, Caixas.Tipo.VD);
		return confirmacao(reserva);
	}

	/**
	 * Blocks a free seat of the held trip, or frees a seat this call blocked before.
	 */
	synchronized ConfirmacaoVendaReservaPassagem confirmarOcupacaoPoltrona() throws AS400MensagemException {
		Retido r = exigirServico(exigirTransacao());
		String poltrona = r.servico.poltrona(transacao.poltrona);
		Bilhete bloqueio = bilhetes.naPoltrona(r.servico.numero, r.data, poltrona, r.de, r.ate);
		if (bloqueio == null) {
			return gravar(r, novo(r, Situacao.OCUPADO));
		}
		if (bloqueio.situacao != Situacao.OCUPADO) {
			throw new AS400MensagemException("Poltrona " + poltrona + " " + bloqueio.situacao.name().toLowerCase());
		}
		bloqueio.situacao = Situacao.ANULADO;
		transacao = new Transacao();
		return confirmacao(bloqueio);
	}

	synchronized ConfirmacaoVendaReservaPassagem confirmarAberto() throws AS400MensagemException {
		Retido r = exigirTransacao();
		if (r.servico != null) {
			throw new AS400MensagemException("Nenhum preço de venda em aberto retido");
		}
		return gravar(r, novo(r, Situacao.ABERTO));
	}

	private Retido exigirTransacao() throws AS400MensagemException {
		if (retido == null) {
			throw new AS400MensagemException("Nenhum serviço retido");
		}
		if (!transacao.finalizada) {
			throw new AS400MensagemException("Transação não finalizada");
		}
		if (retido.servico != null && !String.valueOf(retido.servico.numero).equals(transacao.servico)) {
			throw new AS400MensagemException("A transação é do serviço " + transacao.servico + ", o retido é o " + retido.servico.numero);
		}
		return retido;
	}

	private static Retido exigirServico(Retido r) throws AS400MensagemException {
		if (r.servico == null) {
			throw new AS400MensagemException("Nenhum serviço retido");
		}
		return r;
	}

	/**
	 * A ticket from the transaction on the held trip; on a service the seat must be free.
	 */
	private Bilhete novo(Retido r, Situacao situacao) throws AS400MensagemException {
		String poltrona = null;
		// an onboard sale (seat "00") takes no seat
		if (r.servico != null && !(transacao.modalidade == Modalidade.VendaEmbarcadaE && "00".equals(transacao.poltrona))) {
			poltrona = r.servico.poltrona(transacao.poltrona);
			Bilhete ocupante = bilhetes.naPoltrona(r.servico.numero, r.data, poltrona, r.de, r.ate);
			if (ocupante != null) {
				throw new AS400MensagemException("Poltrona " + poltrona + " ocupada no trecho " + r.origem + "-" + r.destino);
			}
		}
		Bilhete bilhete = new Bilhete(bilhetes.proximoNumero(), situacao, transacao.modalidade, r.servico, r.data, r.linha, r.grupo, r.empresa,
				r.classe, r.origem, r.destino, r.de, r.ate, poltrona, transacao.categoria, transacao.agencia, r.tarifa);
		preencher(bilhete);
		return bilhete;
	}

	private void preencher(Bilhete bilhete) {
		Transacao t = transacao;
		bilhete.usuario = t.usuario;
		bilhete.codigoCliente = t.codigoCliente;
		bilhete.nome = t.nome;
		bilhete.tipoDocumento = t.tipoDocumento;
		bilhete.numeroDocumento = t.numeroDocumento;
		bilhete.numeroDocumento2 = t.numeroDocumento2;
		bilhete.localEmbarque = t.localEmbarque;
		bilhete.preco = t.preco;
		bilhete.percentualDesconto = t.percentualDesconto;
		bilhete.formasPagamento = new ArrayList<>(t.formasPagamento);
		bilhete.serie = t.serie;
		bilhete.subSerie = t.subSerie;
	}

	private ConfirmacaoVendaReservaPassagem gravar(Retido r, Bilhete bilhete) throws AS400MensagemException {
		bilhetes.gravar(bilhete);
		ConfirmacaoVendaReservaPassagem confirmacao = confirmacao(bilhete);
		fiscalVenda.preencher(confirmacao, bilhete, transacao);
		transacao = new Transacao();
		if (bilhete.situacao == Situacao.VENDIDO || bilhete.situacao == Situacao.ABERTO) {
			caixas.registrarMovimento(bilhete.usuario, bilhete, Caixas.Tipo.VD);
		}
		return confirmacao;
	}

	static ConfirmacaoVendaReservaPassagem confirmacao(Bilhete bilhete) {
		ConfirmacaoVendaReservaPassagem confirmacao = new ConfirmacaoVendaReservaPassagem();
		confirmacao.setNumeroPassagemGeradoSRVP(bilhete.numero);
		confirmacao.setOrigem(String.valueOf(bilhete.origem));
		confirmacao.setDestino(String.valueOf(bilhete.destino));
		confirmacao.setPoltrona(bilhete.poltrona);
		confirmacao.setServico(bilhete.servico == null ? "0" : String.valueOf(bilhete.servico));
		confirmacao.setStatus(bilhete.situacao.name());
		return confirmacao;
	}

	/**
	 * Seats taken per stretch of the service on the date (yyMMdd), and its tickets by status.
	 */
	AproveitamentoServico consultarGraficoAproveitamento(String numero, String data) throws AS400MensagemException {
		Servico servico;
		LocalDate dia;
		try {
			servico = servicos.servico(Integer.valueOf(numero.trim()));
			dia = LocalDate.parse(data, HOST);
		} catch (NumberFormatException | DateTimeParseException e) {
			throw new AS400MensagemException("Serviço ou data inválidos: " + numero + " " + data);
		}
		if (servico == null) {
			throw new AS400MensagemException("Serviço " + numero + " não encontrado");
		}
		Map<String, Integer> porTrecho = new LinkedHashMap<>();
		int usados = 0;
		for (int trecho = 0; trecho < servico.localidades.size() - 1; trecho++) {
			int ocupadas = bilhetes.ocupadas(servico.numero, dia, trecho, trecho + 1);
			porTrecho.put(servico.localidades.get(trecho) + "-" + servico.localidades.get(trecho + 1), ocupadas);
			usados += ocupadas;
		}
		List<Bilhete> daViagem = bilhetes.filtrar(b -> servico.numero == (b.servico == null ? -1 : b.servico) && dia.equals(b.data));
		BigDecimal aproveitamento = BigDecimal.valueOf(usados * 100L).divide(BigDecimal.valueOf((long) servico.poltronas * porTrecho.size()), 2,
				RoundingMode.HALF_UP);
		return new AproveitamentoServico(String.valueOf(servico.numero), data, servico.poltronas, porTrecho, contar(daViagem, Situacao.VENDIDO),
				contar(daViagem, Situacao.RESERVADO), contar(daViagem, Situacao.OCUPADO), aproveitamento);
	}

	private static int contar(List<Bilhete> lista, Situacao situacao) {
		return (int) lista.stream().filter(b -> b.situacao == situacao).count();
	}

	/**
	 * Reservations of the group by a part of the name, or by document number (and type, when given).
	 */
	List<ItemBuscaReserva> buscarReservaPassagens(String nome, String numDoc, boolean isNumDoc, String tipo, String grupo) {
		List<ItemBuscaReserva> itens = new ArrayList<>();
		for (Bilhete b : bilhetes.filtrar(b -> b.situacao == Situacao.RESERVADO && b.grupo.equals(grupo))) {
			boolean encontrada = isNumDoc ? numDoc != null && numDoc.equals(b.numeroDocumento) && (tipo == null || tipo.isBlank() || tipo.equals(b.tipoDocumento))
					: nome != null && !nome.isBlank() && b.nome != null && b.nome.toUpperCase().contains(nome.trim().toUpperCase());
			if (encontrada) {
				itens.add(new ItemBuscaReserva(b.numero, b.nome, b.tipoDocumento, b.numeroDocumento, String.valueOf(b.servico), b.data.format(HOST),
						b.origem, b.destino, b.poltrona));
			}
		}
		return itens;
	}

}

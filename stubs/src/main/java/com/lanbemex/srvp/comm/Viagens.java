/*
 * Stand-in for the AS400 host's trip desk (see AS400Comm): the movements of a service on a date, read from the ticket
 * ledger (Bilhetes); moving a ticket to another service, date or seat of its line (change of service, seat transfer);
 * the trip map (bus and crew from the reference tables in Cadastros, passengers from
 * the ledger, footer from the RODAPEMV table); and the reports computed from the timetable, the fares and the sales:
 * the operational scheme of a stretch and the boarding fees of a locality.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.Bilhete.Situacao;
import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ItemAlterarServico;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioTaxaEmbarque;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.math.BigDecimal;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Viagens {

	private static final DateTimeFormatter HOST = DateTimeFormatter.ofPattern("yyMMdd");
	private static final DateTimeFormatter TELA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HH:mm");

	private final Servicos servicos;
	private final Bilhetes bilhetes;
	private final Cadastros cadastros;

	Viagens(Servicos servicos, Bilhetes bilhetes, Cadastros cadastros) {
		this.servicos = servicos;
		this.bilhetes = bilhetes;
		this.cadastros = cadastros;
	}

	/**
	 * The tickets, reservations and blocked seats of the group's service on the date, in ledger order: raw codes,
	 * yyMMdd dates, the boarding place as the sale gave it and the movement's TipoVenda code.
	 */
	synchronized List<ItemAlterarServico> movimentos(Integer numero, Date data, String grupo) throws AS400MensagemException {
		Servico servico = servico(numero, grupo);
		LocalDate dia = Dados.dia(data);
		List<ItemAlterarServico> itens = new ArrayList<>();
		for (Bilhete b : bilhetes.filtrar(b -> b.ocupaPoltrona() && servico.numero == b.servico && dia.equals(b.data))) {
			itens.add(new ItemAlterarServico(b.numero, String.valueOf(b.servico), b.data.format(HOST), b.emissao.format(HOST), String.valueOf(b.origem),
					String.valueOf(b.destino), b.localEmbarque, b.tipoVenda().getCodigo(), b.poltrona));
		}
		return itens;
	}

	/**
	 * Moves the movement to the service and travel date the item now names, on its new seat (its own seat when none is
	 * given).
	 */
	synchronized void alterar(ItemAlterarServico item) throws AS400MensagemException {
		Bilhete bilhete = bilhetes.bilhete(item.getNtra());
		if (bilhete == null || !bilhete.ocupaPoltrona()) {
			throw new AS400MensagemException("Movimento " + item.getNtra() + " não encontrado");
		}
		Integer servico;
		try {
			servico = Integer.valueOf(item.getServico().trim());
		} catch (NumberFormatException | NullPointerException e) {
			throw new AS400MensagemException("Serviço " + item.getServico() + " inválido");
		}
		String poltrona = item.getPoltronaNova() == null || item.getPoltronaNova().isBlank() ? bilhete.poltrona : item.getPoltronaNova();
		mover(bilhete, servico, item.getDataViagemDate() == null ? bilhete.data : Dados.dia(item.getDataViagemDate()), poltrona);
	}

	/**
	 * Moves the ticket that sits on poltrona to the seat poltronaNova of the service on the date; false when the ticket
	 * is not there or the move is refused. The ticket keeps its number.
	 */
	synchronized boolean transferir(String ntra, Integer servico, Date data, String poltronaNova, String poltrona) {
		Bilhete bilhete = bilhetes.bilhete(ntra);
		if (bilhete == null || !bilhete.ocupaPoltrona() || !bilhete.poltrona.equals(poltrona) || servico == null || data == null) {
			return false;
		}
		try {
			mover(bilhete, servico, Dados.dia(data), poltronaNova);
			return true;
		} catch (AS400MensagemException e) {
			return false;
		}
	}

	/**
	 * Only to a service of the ticket's line that runs on the date, on a seat free on the ticket's stretch.
	 */
	private void mover(Bilhete bilhete, Integer numero, LocalDate dia, String poltrona) throws AS400MensagemException {
		Servico destino = servicos.servico(numero);
		if (destino == null || !destino.grupo.equals(bilhete.grupo) || destino.linha != bilhete.linha) {
			throw new AS400MensagemException("Serviço " + numero + " não é da linha " + bilhete.linha);
		}
		destino.exigirCirculacao(dia);
		String nova = destino.poltrona(poltrona);
		Bilhete ocupante = bilhetes.naPoltrona(destino.numero, dia, nova, bilhete.de, bilhete.ate);
		if (ocupante != null && ocupante != bilhete) {
			throw new AS400MensagemException("Poltrona " + nova + " ocupada no serviço " + numero + " em " + dia.format(TELA));
		}
		bilhete.servico = destino.numero;
		bilhete.data = dia;
		bilhete.poltrona = nova;
	}

	/**
	 * The trip map: service, bus and crew (both must be in the group's tables), the passengers of the sold tickets by
	 * seat (those boarding at the map's locality, when one is given), the footer lines and who issued it.
	 */
	synchronized Map<Integer, String> mapa(MapaDeViagemVO mapa, String grupo, String usuario) throws AS400MensagemException {
		Servico servico = servico(mapa.getServico(), grupo);
		LocalDate dia = mapa.getDataViagem() == null ? null : Dados.dia(mapa.getDataViagem());
		if (dia == null || !servico.dias.contains(dia.getDayOfWeek())) {
			throw new AS400MensagemException("Serviço " + servico.numero + " não circula na data informada");
		}
		List<String> linhas = new ArrayList<>();
		linhas.add("MAPA DE VIAGEM SERVIÇO " + servico.numero + " LINHA " + servico.linha + " " + dia.format(TELA) + " " + servico.saida.format(HORA));
		String[] onibus = mapa.getOnibus() == null ? null : cadastros.linha(InformacaoLocal.Onibus, mapa.getOnibus().getCodigo());
		if (onibus == null) {
			throw new AS400MensagemException("Ônibus " + (mapa.getOnibus() == null ? "" : mapa.getOnibus().getCodigo()) + " não cadastrado");
		}
		linhas.add("ÔNIBUS " + onibus[0] + " " + onibus[1]);
		for (Usuario tripulante : mapa.getTripulantes()) {
			String[] cadastro = cadastros.linha(InformacaoLocal.Usuarios, tripulante.getCodigo());
			if (cadastro == null) {
				throw new AS400MensagemException("Tripulante " + tripulante.getCodigo() + " não cadastrado");
			}
			linhas.add("TRIPULANTE " + cadastro[0] + " " + cadastro[1]);
		}
		Integer embarque = mapa.getLocalidade() == null ? null : mapa.getLocalidade().getCodigo();
		List<Bilhete> passageiros = bilhetes.filtrar(b -> b.situacao == Situacao.VENDIDO && servico.numero == b.servico && dia.equals(b.data)
				&& (embarque == null || embarque.equals(b.origem)));
		passageiros.sort(Comparator.comparing(b -> b.poltrona));
		for (Bilhete b : passageiros) {
			linhas.add(b.poltrona + " " + b.numero + " " + b.nome + " " + b.origem + "-" + b.destino);
		}
		linhas.add("PASSAGEIROS: " + passageiros.size());
		cadastros.linhas(InformacaoLocal.RodapeMapaViagem).stream().sorted(Comparator.comparing(l -> Integer.valueOf(l[0])))
				.forEach(l -> linhas.add(l[1]));
		linhas.add("EMITIDO POR " + usuario);
		return numeradas(linhas);
	}

	/**
	 * The group's services that run from de to para (on the weekday 1-7 when one is given): times, weekdays and the
	 * stretch's fare, boarding fee, toll, insurance and total.
	 */
	synchronized Map<Integer, String> esquemaOperacional(Localidade de, Localidade para, String grupo, String diaSemana) throws AS400MensagemException {
		DayOfWeek dia = null;
		if (diaSemana != null && !diaSemana.isBlank()) {
			try {
				dia = DayOfWeek.of(Integer.parseInt(diaSemana.trim()));
			} catch (NumberFormatException | DateTimeException e) {
				throw new AS400MensagemException("Dia da semana " + diaSemana + " inválido");
			}
		}
		List<String> linhas = new ArrayList<>();
		linhas.add("ESQUEMA OPERACIONAL " + de.getCodigo() + " " + de.getDescription() + " - " + para.getCodigo() + " " + para.getDescription());
		for (Servico servico : servicos.todos()) {
			int i = servico.parada(de.getCodigo());
			int j = servico.parada(para.getCodigo());
			long[] tarifa = servicos.tarifa(servico.linha, de.getCodigo(), para.getCodigo());
			if (!servico.grupo.equals(grupo) || (dia != null && !servico.dias.contains(dia)) || i < 0 || j <= i || tarifa == null) {
				continue;
			}
			LocalTime saida = servico.saida.plusMinutes(servico.minutos.get(i));
			LocalTime chegada = servico.saida.plusMinutes(servico.minutos.get(j));
			linhas.add("SERVIÇO " + servico.numero + " LINHA " + servico.linha + " CLASSE " + servico.classe + " SAÍDA " + saida.format(HORA) + " CHEGADA "
					+ chegada.format(HORA) + " DIAS " + servico.dias.stream().map(d -> String.valueOf(d.getValue())).collect(Collectors.joining()));
			linhas.add("TARIFA " + valor(tarifa[0]) + " TAXA " + valor(tarifa[1]) + " PEDÁGIO " + valor(tarifa[2]) + " SEGURO " + valor(tarifa[3])
					+ " TOTAL " + valor(tarifa[0] + tarifa[1] + tarifa[2] + tarifa[3]));
		}
		return numeradas(linhas);
	}

	/**
	 * The boarding fee of each ticket of the group sold from the locality for a trip between the two dates, and the
	 * total.
	 */
	synchronized Map<Integer, String> taxaEmbarque(RelatorioTaxaEmbarque filtro, String grupo) throws AS400MensagemException {
		if (filtro.getLocalidade() == null || filtro.getDataInicial() == null || filtro.getDataFinal() == null) {
			throw new AS400MensagemException("Informe a localidade e o período");
		}
		Integer localidade = filtro.getLocalidade().getCodigo();
		LocalDate de = Dados.dia(filtro.getDataInicial());
		LocalDate ate = Dados.dia(filtro.getDataFinal());
		List<Bilhete> vendidas = bilhetes.filtrar(b -> b.situacao == Situacao.VENDIDO && b.grupo.equals(grupo) && localidade.equals(b.origem)
				&& !b.data.isBefore(de) && !b.data.isAfter(ate));
		vendidas.sort(Comparator.comparing((Bilhete b) -> b.data).thenComparing(b -> b.servico).thenComparing(b -> b.numero));
		List<String> linhas = new ArrayList<>();
		linhas.add("TAXA DE EMBARQUE " + localidade + " " + filtro.getLocalidade().getDescription() + " " + de.format(TELA) + " A " + ate.format(TELA));
		long total = 0;
		for (Bilhete b : vendidas) {
			linhas.add(b.data.format(TELA) + " SERVIÇO " + b.servico + " PASSAGEM " + b.numero + " POLTRONA " + b.poltrona + " " + valor(b.taxaEmbarque));
			total += b.taxaEmbarque;
		}
		linhas.add("TOTAL " + vendidas.size() + " PASSAGENS " + valor(total));
		return numeradas(linhas);
	}

	private Servico servico(Integer numero, String grupo) throws AS400MensagemException {
		Servico servico = numero == null ? null : servicos.servico(numero);
		if (servico == null || !servico.grupo.equals(grupo)) {
			throw new AS400MensagemException("Serviço " + numero + " não encontrado");
		}
		return servico;
	}

	private static String valor(long centavos) {
		return BigDecimal.valueOf(centavos, 2).toPlainString().replace('.', ',');
	}

	private static Map<Integer, String> numeradas(List<String> linhas) {
		Map<Integer, String> numeradas = new LinkedHashMap<>();
		linhas.forEach(linha -> numeradas.put(numeradas.size() + 1, linha));
		return numeradas;
	}

}

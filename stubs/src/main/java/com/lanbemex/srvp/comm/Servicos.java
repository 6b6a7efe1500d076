/*
 * Stand-in for the AS400 host's services (see AS400Comm): the timetable (Servico), the fares per line and stretch
 * in cents (fare, boarding fee, toll, insurance; as400/tarifas.txt); the free seats come from the ticket ledger
 * (Bilhetes).
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaServico;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Servicos {

	private final Map<Integer, List<int[]>> itinerarios = new LinkedHashMap<>();
	private final Map<Integer, Servico> servicos = new LinkedHashMap<>();
	private final Map<String, long[]> tarifas = new HashMap<>();
	private final Bilhetes bilhetes;

	Servicos(Bilhetes bilhetes) {
		this.bilhetes = bilhetes;
		for (String[] campos : Dados.tabela("paradas")) {
			itinerarios.computeIfAbsent(Integer.valueOf(campos[0]), linha -> new ArrayList<>())
					.add(new int[] { Integer.parseInt(campos[1]), Integer.parseInt(campos[2]) });
		}
		for (String[] campos : Dados.tabela("servicos")) {
			servicos.put(Integer.valueOf(campos[0]), new Servico(campos, itinerarios.get(Integer.valueOf(campos[1]))));
		}
		for (String[] campos : Dados.tabela("tarifas")) {
			tarifas.put(campos[0] + ";" + campos[1] + ";" + campos[2],
					new long[] { Long.parseLong(campos[3]), Long.parseLong(campos[4]), Long.parseLong(campos[5]), Long.parseLong(campos[6]) });
		}
	}

	Servico servico(Integer numero) {
		return servicos.get(numero);
	}

	Collection<Servico> todos() {
		return servicos.values();
	}

	long[] tarifa(int linha, Integer origem, Integer destino) {
		return tarifas.get(linha + ";" + origem + ";" + destino);
	}

	/**
	 * Services of the group that run on that date and go from origem to destino, leaving the origin at or after
	 * horario when one is given, in order of departure.
	 */
	List<ItemConsultaServico> consultar(Integer origem, Integer destino, Calendar data, Calendar horario, String grupo) {
		LocalDate dia = Dados.dia(data);
		LocalDateTime aPartir = horario == null ? dia.atStartOfDay() : dia.atTime(horario.get(Calendar.HOUR_OF_DAY), horario.get(Calendar.MINUTE));
		List<ItemConsultaServico> itens = new ArrayList<>();
		for (Servico servico : servicos.values()) {
			int de = servico.parada(origem);
			int ate = servico.parada(destino);
			long[] tarifa = tarifa(servico.linha, origem, destino);
			if (!servico.grupo.equals(grupo) || !servico.dias.contains(dia.getDayOfWeek()) || de < 0 || ate <= de || tarifa == null
					|| servico.horario(dia, de).isBefore(aPartir)) {
				continue;
			}
			itens.add(new ItemConsultaServico(servico.numero, servico.linha, servico.empresa, servico.classe, Dados.calendario(servico.horario(dia, de)),
					Dados.calendario(servico.horario(dia, ate)), bilhetes.livres(servico, dia, de, ate),
					BigDecimal.valueOf(tarifa[0] + tarifa[1] + tarifa[2] + tarifa[3], 2)));
		}
		itens.sort(Comparator.comparing(ItemConsultaServico::getSaida));
		return itens;
	}

	/**
	 * The priced stretches inside origem..destino of each line of the group that runs that way, numbered from 1:
	 * line, from, to, fare, boarding fee, toll, insurance (cents).
	 */
	Map<Integer, List<String>> trechos(Integer origem, Integer destino, String grupo) {
		Map<Integer, List<String>> trechos = new LinkedHashMap<>();
		servicos.values().stream().filter(servico -> servico.grupo.equals(grupo)).map(servico -> servico.linha).distinct().forEach(linha -> {
			List<Integer> paradas = itinerarios.get(linha).stream().map(parada -> parada[0]).toList();
			int de = paradas.indexOf(origem);
			int ate = paradas.indexOf(destino);
			if (de < 0) {
				return;
			}
			for (int i = de; i < ate; i++) {
				for (int j = i + 1; j <= ate; j++) {
					long[] tarifa = tarifa(linha, paradas.get(i), paradas.get(j));
					if (tarifa != null) {
						trechos.put(trechos.size() + 1, List.of(String.valueOf(linha), String.valueOf(paradas.get(i)), String.valueOf(paradas.get(j)),
								String.valueOf(tarifa[0]), String.valueOf(tarifa[1]), String.valueOf(tarifa[2]), String.valueOf(tarifa[3])));
					}
				}
			}
		});
		return trechos;
	}

}

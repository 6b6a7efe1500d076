/*
 * Stand-in for the AS400 host's ticket ledger (see AS400Comm): every ticket written by the confirm calls, by number
 * (numbers run from 000001 on), with its status (Bilhete.Situacao). Refunds, ticket search, the trip map and the
 * cash totals read it, and so do the seats: a seat is taken on a stretch of a service on a date while a sold,
 * reserved or blocked ticket holds it there (stretch i = stop i to stop i + 1).
 */
package com.lanbemex.srvp.comm;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Bilhetes {

	private final Map<String, Bilhete> bilhetes = new LinkedHashMap<>();
	private int ultimoNumero;

	synchronized String proximoNumero() {
		return String.format("%06d", ++ultimoNumero);
	}

	synchronized void gravar(Bilhete bilhete) {
		bilhetes.put(bilhete.numero, bilhete);
	}

	synchronized Bilhete bilhete(String numero) {
		return bilhetes.get(numero);
	}

	synchronized List<Bilhete> filtrar(Predicate<Bilhete> filtro) {
		List<Bilhete> lista = new ArrayList<>();
		for (Bilhete bilhete : bilhetes.values()) {
			if (filtro.test(bilhete)) {
				lista.add(bilhete);
			}
		}
		return lista;
	}

	/**
	 * The ticket that holds the seat of the service on that date on some stretch of de..ate, or null.
	 */
	synchronized Bilhete naPoltrona(Integer servico, LocalDate data, String poltrona, int de, int ate) {
		for (Bilhete bilhete : bilhetes.values()) {
			if (ocupa(bilhete, servico, data, de, ate) && poltrona.equals(bilhete.poltrona)) {
				return bilhete;
			}
		}
		return null;
	}

	/**
	 * Seats of the service on that date taken on some stretch of de..ate.
	 */
	synchronized int ocupadas(Integer servico, LocalDate data, int de, int ate) {
		return (int) bilhetes.values().stream().filter(bilhete -> ocupa(bilhete, servico, data, de, ate)).map(bilhete -> bilhete.poltrona).distinct()
				.count();
	}

	int livres(Servico servico, LocalDate data, int de, int ate) {
		return servico.poltronas - ocupadas(servico.numero, data, de, ate);
	}

	private static boolean ocupa(Bilhete bilhete, Integer servico, LocalDate data, int de, int ate) {
		return bilhete.ocupaPoltrona() && bilhete.poltrona != null && servico.equals(bilhete.servico) && data.equals(bilhete.data) && bilhete.de < ate
				&& de < bilhete.ate;
	}

}

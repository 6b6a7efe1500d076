/*
 * Stand-in for the AS400 host's timetable (see AS400Comm): one scheduled service of a line, with its group,
 * company, class, number of seats, the weekdays it runs, its departure time and the line's stops with their
 * minutes after departure (as400/servicos.txt, as400/paradas.txt).
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

final class Servico {

	final int numero;
	final int linha;
	final String grupo;
	final String empresa;
	final String classe;
	final int poltronas;
	final Set<DayOfWeek> dias = EnumSet.noneOf(DayOfWeek.class);
	final LocalTime saida;
	final List<Integer> localidades = new ArrayList<>();
	final List<Integer> minutos = new ArrayList<>();

	Servico(String[] campos, List<int[]> paradas) {
		numero = Integer.parseInt(campos[0]);
		linha = Integer.parseInt(campos[1]);
		grupo = campos[2];
		empresa = campos[3];
		classe = campos[4];
		poltronas = Integer.parseInt(campos[5]);
		campos[6].chars().forEach(dia -> dias.add(DayOfWeek.of(dia - '0')));
		saida = LocalTime.parse(campos[7], DateTimeFormatter.ofPattern("HHmm"));
		for (int[] parada : paradas) {
			localidades.add(parada[0]);
			minutos.add(parada[1]);
		}
	}

	/**
	 * Position of the locality among the stops, -1 when the service does not stop there.
	 */
	int parada(Integer localidade) {
		return localidades.indexOf(localidade);
	}

	void exigirCirculacao(LocalDate data) throws AS400MensagemException {
		if (!dias.contains(data.getDayOfWeek())) {
			throw new AS400MensagemException("Serviço " + numero + " não circula em " + data.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
		}
	}

	/**
	 * The seat as the ledger writes it (two digits); refused when the service has no such seat.
	 */
	String poltrona(String poltrona) throws AS400MensagemException {
		try {
			int assento = Integer.parseInt(poltrona.trim());
			if (assento >= 1 && assento <= poltronas) {
				return String.format("%02d", assento);
			}
		} catch (NumberFormatException | NullPointerException e) {
			// refused below
		}
		throw new AS400MensagemException("Poltrona " + poltrona + " não existe no serviço " + numero);
	}

	/**
	 * Time at a stop of the service that leaves its first stop on that date.
	 */
	LocalDateTime horario(LocalDate data, int parada) {
		return data.atTime(saida).plusMinutes(minutos.get(parada));
	}

}

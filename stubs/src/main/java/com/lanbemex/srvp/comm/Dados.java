/*
 * Stand-in for the AS400 host's tables (see AS400Comm): reads the seed data file as400/<tabela>.txt from the
 * classpath, one record per line, fields separated by ';', lines starting with '#' ignored; and the host's day of a
 * date the client sends, and a host time as the client's Calendar (both in this machine's zone).
 */
package com.lanbemex.srvp.comm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

final class Dados {

	private Dados() {
	}

	static List<String[]> tabela(String nome) {
		List<String[]> linhas = new ArrayList<>();
		try (BufferedReader leitor = new BufferedReader(
				new InputStreamReader(Dados.class.getResourceAsStream("/as400/" + nome + ".txt"), StandardCharsets.UTF_8))) {
			String linha;
			while ((linha = leitor.readLine()) != null) {
				if (!linha.isBlank() && !linha.startsWith("#")) {
					linhas.add(linha.split(";", -1));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return linhas;
	}

	static LocalDate dia(Date data) {
		return Instant.ofEpochMilli(data.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	static LocalDate dia(Calendar data) {
		return dia(data.getTime());
	}

	static Calendar calendario(LocalDateTime horario) {
		return GregorianCalendar.from(horario.atZone(ZoneId.systemDefault()));
	}

}

/*
 * Each constant builds its DateTimeFormatter once, when the enum loads. DateTimeFormatter is
 * immutable, so the one shared instance can be reused on any thread.
 */
package br.com.lanbemex.cdi.javafx.formats;

import java.time.format.DateTimeFormatter;

/**
 * Formatos de data (java.time) usados na aplicação.
 */
public enum LocalDateFormatEnum {

	DATE_BR("dd/MM/yyyy");

	private final DateTimeFormatter dateTimeFormatter;

	LocalDateFormatEnum(String padrao) {
		this.dateTimeFormatter = DateTimeFormatter.ofPattern(padrao);
	}

	public DateTimeFormatter getDateTimeFormatter() {
		return dateTimeFormatter;
	}
}

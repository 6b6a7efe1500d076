package br.com.lanbemex.rjfx.time;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Conversões entre as datas do java.time e o Calendar e o Date que o host recebe.
 */
public class RJTimeUtils {

	public Calendar toCalendar(LocalDate data) {
		return new GregorianCalendar(data.getYear(), data.getMonthValue() - 1, data.getDayOfMonth());
	}

	/**
	 * Só a hora e o minuto contam; a data fica em 1970-01-01.
	 */
	public Calendar toCalendar(LocalTime horario) {
		return new GregorianCalendar(1970, Calendar.JANUARY, 1, horario.getHour(), horario.getMinute(), horario.getSecond());
	}

	/**
	 * O início do dia, no fuso da máquina.
	 */
	public Date toDate(LocalDate data) {
		return Date.from(data.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public LocalDate toLocalDate(Date data) {
		return Instant.ofEpochMilli(data.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

}

package br.com.lanbemex.rjfx.time;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Conversões entre as datas do java.time e o Calendar que o host recebe.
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

}

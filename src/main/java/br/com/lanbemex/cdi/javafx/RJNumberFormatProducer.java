package br.com.lanbemex.cdi.javafx;

import java.text.NumberFormat;
import java.util.Locale;

import javax.enterprise.inject.Produces;

/**
 * Produz o NumberFormat de @RJNumberFormat, um novo a cada injeção.
 */
public class RJNumberFormatProducer {

	@Produces
	@RJNumberFormat
	public NumberFormat produz() {
		NumberFormat formato = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
		formato.setMinimumFractionDigits(2);
		formato.setMaximumFractionDigits(2);
		return formato;
	}
}

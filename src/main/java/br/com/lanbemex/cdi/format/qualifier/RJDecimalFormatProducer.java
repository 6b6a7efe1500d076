package br.com.lanbemex.cdi.format.qualifier;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

/**
 * Produz o NumberFormat do padrão pedido em @RJDecimalFormat, com ponto decimal (o texto volta a ser lido por
 * Float.valueOf e new BigDecimal), um novo a cada injeção.
 */
public class RJDecimalFormatProducer {

	@Produces
	@RJDecimalFormat
	public NumberFormat produz(InjectionPoint injectionPoint) {
		RJDecimalFormat formato = injectionPoint.getQualifiers().stream()
				.filter(RJDecimalFormat.class::isInstance).map(RJDecimalFormat.class::cast).findFirst().get();
		return new DecimalFormat(formato.pattern(), DecimalFormatSymbols.getInstance(Locale.US));
	}
}

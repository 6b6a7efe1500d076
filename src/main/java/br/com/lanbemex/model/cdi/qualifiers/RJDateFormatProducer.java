package br.com.lanbemex.model.cdi.qualifiers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

/**
 * Produz o DateFormat do formato pedido em @RJDateFormat, um novo a cada injeção.
 */
public class RJDateFormatProducer {

	@Produces
	@RJDateFormat
	public DateFormat produz(InjectionPoint injectionPoint) {
		RJDateFormat formato = injectionPoint.getQualifiers().stream()
				.filter(RJDateFormat.class::isInstance).map(RJDateFormat.class::cast).findFirst().get();
		return new SimpleDateFormat(formato.value().getPadrao());
	}
}

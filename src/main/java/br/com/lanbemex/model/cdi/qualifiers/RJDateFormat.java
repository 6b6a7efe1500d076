/*
 * Runtime CDI qualifier whose value picks the date pattern to produce.
 */
package br.com.lanbemex.model.cdi.qualifiers;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

/**
 * DateFormat no formato indicado; um só produtor (RJDateFormatProducer) atende a todos os formatos.
 */
@Qualifier
@Retention(RUNTIME)
@Target({ FIELD, PARAMETER, METHOD, TYPE })
public @interface RJDateFormat {

	// Nonbinding makes CDI ignore value when resolving, so each @RJDateFormat point reaches the
	// same producer, which reads value from the InjectionPoint. Without a value,
	// DATA_HORA_BANCO_DEMON applies.
	@Nonbinding
	DateFormatEnum value() default DateFormatEnum.DATA_HORA_BANCO_DEMON;

}

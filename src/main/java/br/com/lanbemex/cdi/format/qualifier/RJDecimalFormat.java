/*
 * Qualifier that carries a DecimalFormat pattern from the injection point to its producer.
 */
package br.com.lanbemex.cdi.format.qualifier;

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
 * NumberFormat no padrão de DecimalFormat indicado; um só produtor (RJDecimalFormatProducer) atende a todos.
 */
@Qualifier
@Retention(RUNTIME)
@Target({ FIELD, PARAMETER, METHOD, TYPE })
public @interface RJDecimalFormat {

	// Because this is Nonbinding, the container ignores the pattern when it picks a bean, so every
	// pattern reaches the one producer, which reads the value back from the InjectionPoint.
	@Nonbinding
	String pattern() default "";

}

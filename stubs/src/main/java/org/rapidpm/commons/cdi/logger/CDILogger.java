/*
 * Stand-in for org.rapidpm.commons.cdi.logger.CDILogger, from the maker's RapidPM CDI helper library, which no
 * registry serves: the qualifier of an injected log4j Logger (see CDILoggerProducer).
 */
package org.rapidpm.commons.cdi.logger;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RUNTIME)
@Target({ FIELD, PARAMETER, METHOD, TYPE })
public @interface CDILogger {

}

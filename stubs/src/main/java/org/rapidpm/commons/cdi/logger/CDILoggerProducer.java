/*
 * Stand-in for the producer of @CDILogger loggers in the maker's RapidPM CDI helper library, which no registry
 * serves: a log4j Logger named after the class it is injected into.
 */
package org.rapidpm.commons.cdi.logger;

import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CDILoggerProducer {

	@Produces
	@CDILogger
	public Logger produzir(InjectionPoint injectionPoint) {
		return LogManager.getLogger(injectionPoint.getMember().getDeclaringClass());
	}

}

/*
 * The producer method has no scope annotation, so CDI treats it as dependent and each injection
 * point gets a new RJTimeUtils.
 */
package br.com.lanbemex.rjfx.time;

import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;

import javax.enterprise.inject.Produces;

/**
 * Entrega o RJTimeUtils injetado com @RJTimeUtilsQualifier.
 */
public class RJTimeUtilsProducer {

	@Produces
	@RJTimeUtilsQualifier
	public RJTimeUtils produzir() {
		return new RJTimeUtils();
	}

}

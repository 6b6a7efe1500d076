package br.com.lanbemex.androidconnect;

import javax.enterprise.inject.Produces;

/**
 * Entrega o Conector injetado com @AndroidSync.
 */
public class AndroidSyncProducer {

	@Produces
	@AndroidSync
	public Conector produzir() {
		return new Conector();
	}

}

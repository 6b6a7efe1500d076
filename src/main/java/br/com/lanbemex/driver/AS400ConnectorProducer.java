package br.com.lanbemex.driver;

import com.lanbemex.srvp.comm.AS400Comm;

import javax.enterprise.inject.Produces;

/**
 * Entrega a conexão única com o AS400, a mesma de AS400Comm.getInstance().
 */
public class AS400ConnectorProducer {

	@Produces
	@AS400Connector
	public AS400Comm produzir() {
		return AS400Comm.getInstance();
	}

}

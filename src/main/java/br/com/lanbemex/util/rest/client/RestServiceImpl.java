/*
 * Gives subclasses blocking REST calls that return the response body as a requested type, built on
 * RestServiceExecuter. Overloads with a parameter send it as a JSON POST, and those without one
 * send a GET. Overloads without showException pass true, so failures also reach the exception
 * event. The RJWebTarget POST form hands the whole call to the executer; the other forms take a
 * client from it, wait on its Future and close the client themselves.
 */
package br.com.lanbemex.util.rest.client;

import br.com.lanbemex.cdi.event.InitialExceptionEvent;
import br.com.lanbemex.server.rest.exception.RestServiceException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.enterprise.event.Event;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.ws.rs.client.Client;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class RestServiceImpl {
	@Inject
	@InitialExceptionEvent
	private Event<Throwable> eventTrataException;
	@Inject
	@CDILogger
	private Logger log;
	
	@Inject
	private RestServiceExecuter restExecuter;

	public RestServiceImpl() {
	}
	
	protected <T, E> T returnResult(RJWebTarget webTarget, E parameter, Class<T> clazzReturned) throws RestServiceException {
		return this.returnResult(webTarget, parameter, clazzReturned, true);
	}
	
	@Deprecated
	protected <T, E> T returnResult(Instance<RJWebTarget> webTarget, E parameter, Class<T> clazzReturned) throws RestServiceException {
		return this.returnResult(webTarget, parameter, clazzReturned, true);
	}
	
	/**
	 * Repeats the executer's returnResult steps, except that the target comes from the Instance;
	 * failures are rethrown with the fixed connection message.
	 */
	@Deprecated
	protected <T, E> T returnResult(Instance<RJWebTarget> webTarget, E parameter, Class<T> clazzReturned, boolean showException) throws RestServiceException {
		Client client = this.producesClientBuild();
		Future<Response> returnResponse = this.restExecuter.returnResponse(client, webTarget, parameter);
		try {
			Response response = returnResponse.get();
			return response.readEntity(clazzReturned);
		} catch (InterruptedException | ExecutionException e) {
			if (BooleanUtils.isTrue(showException))
				this.eventTrataException.fire(new RestServiceException("Impossível conectar ao servidor.", e));
			else
				log.error(e.getMessage(), e);
			throw new RestServiceException("Impossível conectar ao servidor.", e);
		} finally {
			client.close();
		}
	}

	protected <T, E> T returnResult(RJWebTarget webTarget, E parameter, Class<T> clazzReturned, boolean showException) throws RestServiceException {
		return this.restExecuter.returnResult(webTarget, parameter, clazzReturned, showException);
	}
	
	@Deprecated
	protected <T, E> T returnResult(Instance<RJWebTarget> webTarget, Class<T> clazzReturned) throws RestServiceException {
		return this.returnResult(webTarget, clazzReturned, true);
	}
	
	@Deprecated
	protected <T, E> T returnResult(Instance<RJWebTarget> rjWebTargetInstance, Class<T> clazzReturned, boolean showException) throws RestServiceException {
		Client client = this.producesClientBuild();
		Future<Response> returnResponse = this.restExecuter.returnResponse(client, rjWebTargetInstance);
		try {
			Response response = returnResponse.get();
			return response.readEntity(clazzReturned);
		} catch (InterruptedException | ExecutionException e) {
			if (BooleanUtils.isTrue(showException))
				this.eventTrataException.fire(new RestServiceException("Impossível conectar ao servidor.", e));
			else 
				log.error(e.getMessage(), e);
			throw new RestServiceException(e.getMessage(), e);
		} finally {
			client.close();
		}
	}
	
	protected <T, E> T returnResult(RJWebTarget webTarget, Class<T> clazzReturned) throws RestServiceException {
		return this.returnResult(webTarget, clazzReturned, true);
	}
	
	protected <T, E> T returnResult(RJWebTarget rjWebTarget, Class<T> clazzReturned, boolean showException) throws RestServiceException {
		// The client is created here and closed in finally, after the body has been read.
		Client client = this.producesClientBuild();
		Future<Response> returnResponse = this.restExecuter.returnResponse(client, rjWebTarget);
		try {
			Response response = returnResponse.get();
			return response.readEntity(clazzReturned);
		} catch (InterruptedException | ExecutionException e) {
			if (BooleanUtils.isTrue(showException))
				this.eventTrataException.fire(new RestServiceException("Impossível conectar ao servidor.", e));
			else 
				log.error(e.getMessage(), e);
			throw new RestServiceException(e.getMessage(), e);
		} finally {
			client.close();
		}
	}

	/**
	 * Every client comes from the executer, so GET and POST calls are built with the same
	 * credentials.
	 */
	private Client producesClientBuild() {
		return this.restExecuter.producesClientBuild();
	}

	/**
	 * Exposes the injected logger to subclasses and other callers.
	 */
	public Logger getLog() {
		return log;
	}
}

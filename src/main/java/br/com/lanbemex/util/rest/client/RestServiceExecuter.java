/*
 * Sends JSON POST and GET requests to the configured server through JAX-RS clients that carry the
 * configured user and password, and replays cached requests in the background. Each request takes
 * the server URL, appends the target's path and issues the call asynchronously. returnResult then
 * blocks on the Future, reads the body as the requested type and closes the client made for that
 * call. After injection, a single-threaded scheduler loads pending entries from the cache service,
 * posts each one and deletes each that succeeds; PreDestroy stops it.
 */
package br.com.lanbemex.util.rest.client;

import br.com.lanbemex.cdi.event.InitialExceptionEvent;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.util.rest.Authenticator;
import br.com.lanbemex.util.rest.ServerConfigSingleton;
import br.com.lanbemex.util.rest.client.db.CacheServiceImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.ws.rs.client.AsyncInvoker;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

@ApplicationScoped
public class RestServiceExecuter {
	@Inject
	@InitialExceptionEvent
	private Event<Throwable> eventTrataException;
	@Inject
	@RestClient
	private CacheServiceImpl cacheServiceImpl;
	@Inject
	@CDILogger
	private Logger logger;
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;
	@Inject
	private Instance<ServerConfigSingleton> serverConfigSingleton;
	/**
	 * With one thread, cache replays never overlap each other; encerrar stops this thread.
	 */
	private final ScheduledExecutorService threadExecutor = Executors.newSingleThreadScheduledExecutor();
	
	/**
	 * Holds the entries loaded from cacheServiceImpl for the current replay run; it is refilled
	 * only when empty and is cleared at the end of each run.
	 */
	private final ObservableList<RestCacheVO> restClientCache = FXCollections.observableArrayList();
	
	public RestServiceExecuter() {
		
	}
	
	@PostConstruct
	private void initialize() {
		// Each run loads the stored entries, posts each one back with showException false so that
		// failures are only logged, and deletes each entry whose call returned. An entry whose
		// call throws stays in the store, and because the list is cleared it is loaded again on
		// the next run.
		Runnable servico = () -> {
			try {
				if(restClientCache.isEmpty())
					this.restClientCache.setAll(this.cacheServiceImpl.carregarCache());
				
				if(restClientCache.isEmpty()) {
					return;
				}
				for (RestCacheVO restCacheVO : restClientCache) {
					String uri = restCacheVO.getUri();
					Object objeto = restCacheVO.getObjeto();
					try {
						// Reaching the delete only requires that this call not throw; the Boolean
						// the server returns is discarded.
						returnResult(new RJWebTarget(uri), objeto, Boolean.class, false);
						cacheServiceImpl.delete(restCacheVO.getId());
					} catch (Exception e) {
						logger.error(e.getMessage(), e);
					}
				}
				restClientCache.clear();
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			
		};
		// The initial delay and the pause from the end of one run to the start of the next both
		// come from the session's system parameters, in seconds.
		threadExecutor.scheduleWithFixedDelay(servico, dadosSessao.getParametrosSistema().getInicioCacheSegundos(), dadosSessao.getParametrosSistema().getPeridiocidadeCacheSegundos(),
				TimeUnit.SECONDS);
	}

	@PreDestroy
	private void encerrar() {
		// shutdownNow interrupts a run in progress as well as cancelling future runs.
		threadExecutor.shutdownNow();
	}
	

	@Deprecated
	public <E> Future<Response> returnResponse(Client client, Instance<RJWebTarget> rjWebTarget, E parameter) {
		// Behaves like the RJWebTarget overload below, except that the target is taken from the
		// CDI Instance on each call.
		Invocation.Builder requestBuilder = null;
		try {
			String restClientStr = rjWebTarget.get().getRestClient();
			WebTarget webTarget = createWebTarget(client, restClientStr);
			requestBuilder = webTarget.request();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return CompletableFuture.failedFuture(e);
		}
		
		AsyncInvoker asyncInvoker = requestBuilder.async();
		Entity<E> entity = Entity.entity(parameter, MediaType.APPLICATION_JSON);
		Future<Response> futureResponse = asyncInvoker.post(entity);
		return futureResponse;
	}
	
	/**
	 * Logs the error and returns a failed Future if the request cannot be built. The POST itself
	 * runs asynchronously, so its errors surface only from the Future.
	 */
	public <E> Future<Response> returnResponse(Client client, RJWebTarget rjWebTarget, E parameter) {
		Invocation.Builder requestBuilder = null;
		try {
			String restClientStr = rjWebTarget.getRestClient();
			WebTarget webTarget = createWebTarget(client, restClientStr);
			// If createWebTarget logged an error and returned null, request() throws here, and the
			// caller gets a failed Future instead of an exception.
			requestBuilder = webTarget.request();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return CompletableFuture.failedFuture(e);
		}
		
		AsyncInvoker asyncInvoker = requestBuilder.async();
		Entity<E> entity = Entity.entity(parameter, MediaType.APPLICATION_JSON);
		Future<Response> futureResponse = asyncInvoker.post(entity);
		return futureResponse;
	}
        	
	@Deprecated
	public <E> Future<Response> returnResponse(Client client, Instance<RJWebTarget> rjWebTarget) {
		Invocation.Builder requestBuilder = null;
		try {
			String restClientStr = rjWebTarget.get().getRestClient();
			WebTarget webTarget = createWebTarget(client, restClientStr);
			requestBuilder = webTarget.request();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return CompletableFuture.failedFuture(e);
		}
		
		AsyncInvoker asyncInvoker = requestBuilder.async();
		Future<Response> futureResponse = asyncInvoker.get();
		return futureResponse;
	}

	public <E> Future<Response> returnResponse(Client client, RJWebTarget rjWebTarget) {
		Invocation.Builder requestBuilder = null;
		try {
			String restClientStr = rjWebTarget.getRestClient();
			WebTarget webTarget = createWebTarget(client, restClientStr);
			requestBuilder = webTarget.request();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return CompletableFuture.failedFuture(e);
		}
		
		AsyncInvoker asyncInvoker = requestBuilder.async();
		// Sends a GET with no body; a failed request build is handled the same way as in the POST
		// overloads.
		Future<Response> futureResponse = asyncInvoker.get();
		return futureResponse;
	}
		
	protected <T, E> T returnResult(RJWebTarget webTarget, E parameter, Class<T> clazzReturned, Boolean showException) throws RestServiceException {
		// A new authenticated client is made for each call. It is closed in finally only after the
		// body has been read, because closing a client also closes its responses.
		Client client = producesClientBuild();
		Future<Response> returnResponse = this.returnResponse(client, webTarget, parameter);
		try {
			// get() blocks the calling thread until the POST completes; a failed build Future also
			// surfaces here as an ExecutionException.
			Response response = returnResponse.get();
			return response.readEntity(clazzReturned);
		} catch (InterruptedException | ExecutionException e) {
			// BooleanUtils.isTrue treats null as false. When true, the error goes to the exception
			// event observers, otherwise only to the log, and in both cases the caller gets a
			// RestServiceException. Errors from readEntity are not caught here.
			if (BooleanUtils.isTrue(showException))
				this.eventTrataException.fire(new RestServiceException("Impossível conectar ao servidor.", e));
			else
				logger.error(e.getMessage(), e);
			throw new RestServiceException("Impossível conectar ao servidor.", e);
		} finally {
			client.close();
		}
		
	}
	
	public WebTarget createWebTarget(Client restClient, String rjRestClient) {
		// The base URL is read from the configuration on every call, so a changed server address
		// applies to the next request. On any failure this method logs and returns null.
		String url = this.serverConfigSingleton.get().getServerUrl();
		WebTarget webTarget = null;
		try {
			webTarget = restClient.target(url).path(rjRestClient);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return webTarget;
	}
	
	public Client producesClientBuild() {
		// Credentials are read from the configuration for each new client and passed to the
		// registered Authenticator; the caller owns the returned client and must close it.
		ServerConfigSingleton serverConfigSingleton = this.serverConfigSingleton.get();
		return ClientBuilder.newClient().register(new Authenticator(serverConfigSingleton.getUser(), serverConfigSingleton.getPassword()));
	}
}

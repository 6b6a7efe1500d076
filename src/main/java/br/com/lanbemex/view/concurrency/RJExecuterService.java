/*
 * Static entry point for background work. executeThread runs tasks one at a time, in submission
 * order, on a single thread; execute hands them to a cached pool that reuses idle threads. Both
 * wrap each task so that a RuntimeException is logged and then rethrown, which leaves the returned
 * Future failed.
 */
package br.com.lanbemex.view.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Executa tarefas em segundo plano. executeThread enfileira numa única thread, na ordem de chegada;
 * execute usa um pool.
 */
public final class RJExecuterService {

	private static final Logger log = LogManager.getLogger(RJExecuterService.class);

	private static final ExecutorService fila = Executors.newSingleThreadExecutor(RJExecuterService::daemon);

	private static final ExecutorService pool = Executors.newCachedThreadPool(RJExecuterService::daemon);

	private RJExecuterService() {
	}

	public static Future<?> executeThread(Runnable tarefa) {
		return fila.submit(registrando(tarefa));
	}

	public static Future<?> execute(Runnable tarefa) {
		return pool.submit(registrando(tarefa));
	}

	private static Runnable registrando(Runnable tarefa) {
		return () -> {
			try {
				tarefa.run();
			} catch (RuntimeException e) {
				log.error("Erro na tarefa em segundo plano", e);
				throw e;
			}
		};
	}

	/**
	 * Daemon threads named RJExecuterService do not keep the JVM alive, so queued tasks may never
	 * run when the program exits.
	 */
	private static Thread daemon(Runnable r) {
		Thread thread = new Thread(r, "RJExecuterService");
		thread.setDaemon(true);
		return thread;
	}

}

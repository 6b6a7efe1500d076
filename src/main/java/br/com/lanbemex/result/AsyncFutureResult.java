/*
 * Wraps a value that is already known in a Future. Both get variants return it at once and ignore
 * any timeout. isDone always answers true, and cancel always answers false, so isCancelled stays
 * false.
 */
package br.com.lanbemex.result;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Future de um resultado já calculado.
 */
public class AsyncFutureResult<T> implements Future<T> {

	private final T resultado;

	public AsyncFutureResult(T resultado) {
		this.resultado = resultado;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public T get() {
		return resultado;
	}

	@Override
	public T get(long timeout, TimeUnit unit) {
		return resultado;
	}

}

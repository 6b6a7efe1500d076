/*
 * Collects every Throwable fired as a CDI event qualified with @InitialExceptionEvent into one
 * static list, which tests clear before a failing call and inspect after it.
 */
package br.com.lanbemex.ecf;

import br.com.lanbemex.cdi.event.InitialExceptionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.enterprise.context.Dependent;
import javax.enterprise.event.Observes;

/**
 * Guarda as exceções disparadas com @InitialExceptionEvent (a interface as mostraria).
 */
@Dependent
public class ExcecoesObservadas {

	static final List<Throwable> EXCECOES = new CopyOnWriteArrayList<>();

	void observa(@Observes @InitialExceptionEvent Throwable excecao) {
		EXCECOES.add(excecao);
	}
}

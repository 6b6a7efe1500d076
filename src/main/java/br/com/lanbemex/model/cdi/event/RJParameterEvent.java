package br.com.lanbemex.model.cdi.event;

/**
 * Evento CDI que carrega um parâmetro tipado.
 */
public class RJParameterEvent<T> {

	private final T parameter;

	public RJParameterEvent(T parameter) {
		this.parameter = parameter;
	}

	public T getParameter() {
		return parameter;
	}

}

package br.com.lanbemex.model.cdi.event;

/**
 * Evento CDI que carrega um parâmetro sem tipo (por exemplo a classe de uma tabela local).
 */
public class RJParameterObjectEvent {

	private final Object parameter;

	public RJParameterObjectEvent(Object parameter) {
		this.parameter = parameter;
	}

	public Object getParameter() {
		return parameter;
	}

}

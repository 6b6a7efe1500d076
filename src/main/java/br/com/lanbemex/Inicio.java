package br.com.lanbemex;

import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.model.sessao.ParametrosSistema;
import br.com.lanbemex.util.cache.event.RJDBInitialize;
import br.com.lanbemex.view.concurrency.RJExecuterService;

import java.util.Locale;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;
import javax.enterprise.util.TypeLiteral;

import org.jboss.weld.environment.se.WeldContainer;
import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

/**
 * Início do aplicativo, como o faria a interface: sobe o container CDI e migra o banco local.
 */
public class Inicio {

	@SuppressWarnings("serial")
	private static class RJDBInitializeLiteral extends AnnotationLiteral<RJDBInitialize> implements RJDBInitialize {
	}

	@SuppressWarnings("serial")
	private static class RJDadosSessaoLiteral extends AnnotationLiteral<RJDadosSessao> implements RJDadosSessao {
	}

	public static void iniciar() throws Exception {
		CDIContainerSingleton.getCdiContainerSingleton();
		CDI.current().select(DadosSessao.class, new RJDadosSessaoLiteral()).get().setParametrosSistema(new ParametrosSistema());
		CDI.current().getBeanManager().getEvent().select(new TypeLiteral<RJParameterEvent<Locale>>() {
		}, new RJDBInitializeLiteral()).fire(new RJParameterEvent<>(new Locale("pt", "BR")));
		// a migração roda na fila do RJExecuterService: espera a tarefa seguinte da fila
		RJExecuterService.executeThread(() -> {
		}).get();
	}

	public static void encerrar() {
		WeldContainer.current().shutdown();
	}

	public static void main(String[] args) throws Exception {
		iniciar();
		encerrar();
	}

}

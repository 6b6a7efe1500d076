package br.com.lanbemex;

import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.util.cache.event.RJCacheVerify;
import br.com.lanbemex.util.cache.event.RJDBInitialize;
import br.com.lanbemex.view.concurrency.RJExecuterService;

import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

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
	private static class RJCacheVerifyLiteral extends AnnotationLiteral<RJCacheVerify> implements RJCacheVerify {
	}

	public static void iniciar() throws Exception {
		CDIContainerSingleton.getCdiContainerSingleton();
		CDI.current().getBeanManager().getEvent().select(new TypeLiteral<RJParameterEvent<Locale>>() {
		}, new RJDBInitializeLiteral()).fire(new RJParameterEvent<>(new Locale("pt", "BR")));
		// a migração roda na fila do RJExecuterService: espera a tarefa seguinte da fila
		RJExecuterService.executeThread(() -> {
		}).get();
	}

	/**
	 * Depois do login: confere as datas das tabelas de referência no host e carrega-as no banco local e na sessão.
	 */
	public static void verificarCache(UsuarioSessao usuario) {
		CDI.current().getBeanManager().getEvent().select(UsuarioSessao.class, new RJCacheVerifyLiteral()).fire(usuario);
	}

	public static void encerrar() {
		WeldContainer.current().shutdown();
	}

	public static void main(String[] args) throws Exception {
		iniciar();
		encerrar();
	}

}

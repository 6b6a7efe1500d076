package br.com.lanbemex;

import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.model.sessao.ParametrosSistema;
import br.com.lanbemex.principal.service.LoginService;
import br.com.lanbemex.principal.service.PrincipalService;
import br.com.lanbemex.service.domain.vo.LoginVO;
import br.com.lanbemex.service.domain.vo.VersionVO;
import br.com.lanbemex.util.cache.event.RJCacheVerify;
import br.com.lanbemex.util.cache.event.RJDBInitialize;
import br.com.lanbemex.util.seguroopcional.event.RJVerificaSeguroOpcional;
import br.com.lanbemex.view.concurrency.RJExecuterService;

import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;
import javax.enterprise.util.TypeLiteral;

import org.jboss.weld.environment.se.WeldContainer;
import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

/**
 * Início do aplicativo, como o faria a interface: sobe o container CDI, migra o banco local, guarda na sessão a
 * versão do programa e, quando recebe um usuário (propriedades srvpfx.usuario e srvpfx.senha), conecta no AS400 e
 * faz o login.
 */
public class Inicio {

	@SuppressWarnings("serial")
	private static class RJDBInitializeLiteral extends AnnotationLiteral<RJDBInitialize> implements RJDBInitialize {
	}

	@SuppressWarnings("serial")
	private static class RJDadosSessaoLiteral extends AnnotationLiteral<RJDadosSessao> implements RJDadosSessao {
	}

	@SuppressWarnings("serial")
	private static class RJCacheVerifyLiteral extends AnnotationLiteral<RJCacheVerify> implements RJCacheVerify {
	}

	@SuppressWarnings("serial")
	private static class RJVerificaSeguroOpcionalLiteral extends AnnotationLiteral<RJVerificaSeguroOpcional> implements RJVerificaSeguroOpcional {
	}

	public static void iniciar() throws Exception {
		CDIContainerSingleton container = CDIContainerSingleton.getCdiContainerSingleton();
		DadosSessao sessao = CDI.current().select(DadosSessao.class, new RJDadosSessaoLiteral()).get();
		sessao.setParametrosSistema(new ParametrosSistema());
		CDI.current().getBeanManager().getEvent().select(new TypeLiteral<RJParameterEvent<Locale>>() {
		}, new RJDBInitializeLiteral()).fire(new RJParameterEvent<>(new Locale("pt", "BR")));
		// a migração roda na fila do RJExecuterService: espera a tarefa seguinte da fila
		RJExecuterService.executeThread(() -> {
		}).get();

		Properties versao = new Properties();
		try (InputStream entrada = Inicio.class.getResourceAsStream("/versao.properties")) {
			versao.load(entrada);
		}
		String[] partes = versao.getProperty("versao").split("[.-]");
		sessao.setVersionVO(new VersionVO(partes[0], partes[1], partes[2]));

		String usuario = System.getProperty("srvpfx.usuario", "");
		if (!usuario.isBlank()) {
			container.getBean(PrincipalService.class).conectar().get();
			UsuarioSessao logado = container.getBean(LoginService.class).login(new LoginVO(usuario, System.getProperty("srvpfx.senha")));
			verificarCache(logado);
			System.out.println("Usuário logado: " + logado.getD2D79() + ", grupo " + logado.getGrupo() + ", agência " + logado.getAgencia());
			// com as tabelas na sessão, o código do seguro opcional da sessão (VerificaSeguroOpcional)
			CDI.current().getBeanManager().getEvent().select(DadosSessao.class, new RJVerificaSeguroOpcionalLiteral()).fire(sessao);
		}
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

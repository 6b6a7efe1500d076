package br.com.lanbemex;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

/**
 * Sobe o aplicativo pelo Inicio numa pasta própria para cada classe de teste.
 */
public final class Aplicacao {

	private Aplicacao() {
	}

	public static void iniciar() throws Exception {
		System.setProperty("srvpfx.home", Files.createTempDirectory("srvpfx").toString());
		Inicio.iniciar();
	}

	/**
	 * Como iniciar(), com o login do usuário no AS400 durante o início.
	 */
	public static void iniciar(String usuario, String senha) throws Exception {
		System.setProperty("srvpfx.usuario", usuario);
		System.setProperty("srvpfx.senha", senha);
		try {
			iniciar();
		} finally {
			System.clearProperty("srvpfx.usuario");
			System.clearProperty("srvpfx.senha");
		}
	}

	public static <T> T bean(Class<T> tipo) {
		return CDIContainerSingleton.getCdiContainerSingleton().getBean(tipo);
	}

	public static DadosSessao sessao() {
		return CDI.current().select(DadosSessao.class, new AnnotationLiteral<RJDadosSessao>() {
		}).get();
	}

	/**
	 * Aponta o server.properties da pasta do aplicativo para o servidor central substituto nesta máquina (srvp/segredo).
	 */
	public static void servidorCentral(int porta) throws IOException {
		Path configuracoes = Files.createDirectories(Path.of(System.getProperty("srvpfx.home"), "configuracoes"));
		Files.write(configuracoes.resolve("server.properties"), List.of("server.url=http://127.0.0.1:" + porta + "/", "srvp=segredo"));
	}

}

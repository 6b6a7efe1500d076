package br.com.lanbemex;

import java.nio.file.Files;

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

}

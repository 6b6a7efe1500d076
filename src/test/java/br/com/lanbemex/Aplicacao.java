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

	public static <T> T bean(Class<T> tipo) {
		return CDIContainerSingleton.getCdiContainerSingleton().getBean(tipo);
	}

}

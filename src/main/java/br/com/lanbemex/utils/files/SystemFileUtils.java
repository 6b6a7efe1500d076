package br.com.lanbemex.utils.files;

import java.io.File;

/**
 * Pasta da aplicação (banco em db/SrvpFX, configuracoes/server.properties): a propriedade de sistema
 * srvpfx.home, ou SrvpFX sob a pasta do usuário.
 */
public class SystemFileUtils {

	public String getHomeApp() {
		String home = System.getProperty("srvpfx.home", System.getProperty("user.home") + File.separator + "SrvpFX");
		return new File(home).getAbsolutePath();
	}

	public String getFilePathSeparator() {
		return File.separator;
	}

}

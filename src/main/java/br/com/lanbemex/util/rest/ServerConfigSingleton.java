/*
 * Reads the server URL and a user/password pair once, when the application-scoped bean is created,
 * from configuracoes/server.properties under the application home. It then exposes them through
 * getters. Read errors are not thrown. They are wrapped in an IOException and fired as an
 * InitialExceptionEvent, and any field not yet assigned stays null.
 */
package br.com.lanbemex.util.rest;

import br.com.lanbemex.cdi.event.InitialExceptionEvent;
import br.com.lanbemex.utils.files.SystemFileUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@ApplicationScoped
public class ServerConfigSingleton {
	
	@Inject @InitialExceptionEvent
	private Event<Throwable> eventTrataException;

	@Inject
	private SystemFileUtils systemFileUtils;
	
	private String serverUrl;
	private String user;
	private String password;
	
	@PostConstruct
	public void load() {
		// The path is home, separator, configuracoes, separator, server.properties, e.g.
		// /app/configuracoes/server.properties for home /app and separator /.
		String enderecoArqConfiguracao = systemFileUtils.getHomeApp() +
				systemFileUtils.getFilePathSeparator() + 
				"configuracoes" + 
				systemFileUtils.getFilePathSeparator() + 
				"server.properties";
		try {
			List<String> allLinesFile = Files.readAllLines(Paths.get(enderecoArqConfiguracao));
			// The first line must hold the URL, and every occurrence of server.url= is removed
			// from it, so server.url=X yields X.
			this.serverUrl = StringUtils.remove(allLinesFile.get(0), "server.url=");
			// O par usuario=senha pode estar na segunda ou na terceira linha
			String[] fileUserPassword = allLinesFile.get(1).trim().split("=");
			// A second line without exactly one '=' moves the lookup to the third line. A blank
			// line or user= split into one element.
			if (fileUserPassword.length != 2) {
				fileUserPassword = allLinesFile.get(2).trim().split("=");
				if (fileUserPassword.length != 2) {
					eventTrataException.fire(new IOException("Erro ao ler o arquivo de configuracao do Srvp Fx.\nToken faltando ou fora da posição"));
				}
			}   
			// The text before '=' is the user and the text after it is the password, so adm=123
			// gives user adm and password 123.
			this.user = fileUserPassword[0];
			this.password = fileUserPassword[1];
		} catch ( Exception e ) {
			// Any failure, such as a missing file or fewer lines than the index read, is reported
			// through the event instead of breaking bean creation.
			eventTrataException.fire(new IOException("Erro ao ler o arquivo de configuracao do Srvp Fx. " + e.getMessage(), e));
		}
	}

	public String getServerUrl() {
		return serverUrl;
	}
	
	public String getUser() {
		return user;
	}


	public String getPassword() {
		return password;
	}

	
	
}

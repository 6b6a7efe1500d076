/*
 * Client request filter that adds HTTP Basic credentials, built from the user and password given
 * to the constructor, to each outgoing request.
 */
package br.com.lanbemex.util.rest;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;

/**
 * Envia o usuário e a senha do server.properties (HTTP Basic) em cada requisição.
 */
public class Authenticator implements ClientRequestFilter {

	private final String usuario;
	private final String senha;

	public Authenticator(String usuario, String senha) {
		this.usuario = usuario;
		this.senha = senha;
	}

	@Override
	public void filter(ClientRequestContext requestContext) {
		// With usuario "a" and senha "b", the text "a:b" is encoded as UTF-8 and then as Base64,
		// which gives the header value "Basic YTpi".
		String credenciais = usuario + ":" + senha;
		requestContext.getHeaders().add(HttpHeaders.AUTHORIZATION,
				"Basic " + Base64.getEncoder().encodeToString(credenciais.getBytes(StandardCharsets.UTF_8)));
	}
}

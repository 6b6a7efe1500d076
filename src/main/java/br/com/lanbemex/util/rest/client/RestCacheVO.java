/*
 * Value object that pairs a URI with the object to send there, plus a numeric id; the two-argument
 * constructor leaves the id at 0.
 */
package br.com.lanbemex.util.rest.client;

/**
 * Chamada guardada em REST_CACHE para ser reenviada ao servidor.
 */
public class RestCacheVO {

	private long id;
	private String uri;
	private Object objeto;

	public RestCacheVO(String uri, Object objeto) {
		this.uri = uri;
		this.objeto = objeto;
	}

	public RestCacheVO(long id, String uri, Object objeto) {
		this(uri, objeto);
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public String getUri() {
		return uri;
	}

	public Object getObjeto() {
		return objeto;
	}
}

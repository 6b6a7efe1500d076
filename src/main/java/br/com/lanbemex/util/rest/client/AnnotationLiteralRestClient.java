/*
 * Runtime instance of the RestClient annotation carrying a chosen value, usable as a qualifier in
 * programmatic CDI lookups.
 */
package br.com.lanbemex.util.rest.client;

import javax.enterprise.util.AnnotationLiteral;

public class AnnotationLiteralRestClient extends AnnotationLiteral<RestClient> implements RestClient {

	private static final long serialVersionUID = 1L;

	private String value;

	public AnnotationLiteralRestClient() {
	}
	
	public AnnotationLiteralRestClient(String value) {
		this.value = value;
	}
	
	@Override
	public String value() {
		return value;
	}

}

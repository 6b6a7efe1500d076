/*
 * Holds the RestClient value string that an injection point requested; there is no setter.
 */
package br.com.lanbemex.util.rest.client;

public class RJWebTarget {

	private String restClient;
	
	public RJWebTarget() {
	}
	
	public RJWebTarget(String restClient) {
		this.restClient = restClient;
	}

	public String getRestClient() {
		return restClient;
	}
	
}

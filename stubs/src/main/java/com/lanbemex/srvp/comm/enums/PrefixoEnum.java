/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. How a ticket was issued (the
 * host's FxPrefixo2 code) and the message key of its label.
 */
package com.lanbemex.srvp.comm.enums;

public enum PrefixoEnum {

	Sistema("S", "prefixo.sistema"), Manual("M", "prefixo.manual"), Embarcada("E", "prefixo.embarcada");

	private final String id;
	private final String label;

	private PrefixoEnum(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	/**
	 * The message key of a host code; null when the code is unknown.
	 */
	public static String getLabelById(String id) {
		for (PrefixoEnum prefixo : values()) {
			if (prefixo.id.equals(id)) {
				return prefixo.label;
			}
		}
		return null;
	}

}

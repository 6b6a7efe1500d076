/*
 * Looks up text by key in the bundle named messages, loaded when the object is built for the
 * default locale.
 */
package br.com.lanbemex.messages;

import java.util.ResourceBundle;

/**
 * Textos do aplicativo por chave (src/main/resources/messages.properties).
 */
public class MessageControl {

	private final ResourceBundle mensagens = ResourceBundle.getBundle("messages");

	/**
	 * A missing key throws MissingResourceException; it never returns null.
	 */
	public String getString(String chave) {
		return mensagens.getString(chave);
	}

}

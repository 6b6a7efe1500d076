package br.com.lanbemex.utils;

/**
 * Texto de um valor; null continua null.
 */
public class StringHelper {

	public String toString(Object valor) {
		return valor == null ? null : valor.toString();
	}
}

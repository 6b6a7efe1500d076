/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Text helpers of the library.
 */
package com.lanbemex.srvp.comm.utilerias;

public final class Utilerias {

	private Utilerias() {
	}

	/**
	 * The text cut or right-padded with relleno to tamanho characters.
	 */
	public static String formatRightCaracter(String texto, int tamanho, String relleno) {
		StringBuilder saida = new StringBuilder(texto.length() > tamanho ? texto.substring(0, tamanho) : texto);
		while (saida.length() < tamanho) {
			saida.append(relleno);
		}
		return saida.toString();
	}

	/**
	 * The text cut or right-padded with spaces to tamanho characters.
	 */
	public static String formatRightString(String texto, int tamanho) {
		return formatRightCaracter(texto, tamanho, " ");
	}

	/**
	 * The text cut to its last tamanho characters or left-padded with relleno to tamanho characters.
	 */
	public static String formatLeftCaracter(String texto, int tamanho, String relleno) {
		StringBuilder saida = new StringBuilder(texto.length() > tamanho ? texto.substring(texto.length() - tamanho) : texto);
		while (saida.length() < tamanho) {
			saida.insert(0, relleno);
		}
		return saida.toString();
	}

	/**
	 * Each '#' of the mask takes the next character of the value, e.g. ("##.###", "12345") gives "12.345"; the
	 * mask stops where the value ends.
	 */
	public static String format(String mascara, String valor) {
		StringBuilder saida = new StringBuilder();
		int i = 0;
		for (char c : mascara.toCharArray()) {
			if (i >= valor.length()) {
				break;
			}
			saida.append(c == '#' ? valor.charAt(i++) : c);
		}
		return saida.toString();
	}

	/**
	 * Fills the instance from a fixed-width host reply: each constant of the layout enum (with getTamanho) names
	 * the setter ("set" + name, one String) of its field, in reply order; values are trimmed.
	 */
	public static void popularObjeto(Class<?> layout, Class<?> tipo, Object instancia, String resposta) {
		int posicao = 0;
		try {
			for (Object campo : layout.getEnumConstants()) {
				int tamanho = (Integer) layout.getMethod("getTamanho").invoke(campo);
				String valor = resposta.substring(Math.min(posicao, resposta.length()), Math.min(posicao + tamanho, resposta.length()));
				tipo.getMethod("set" + ((Enum<?>) campo).name(), String.class).invoke(instancia, valor.trim());
				posicao += tamanho;
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Layout " + layout.getSimpleName() + " não serve para " + tipo.getSimpleName(), e);
		}
	}

}

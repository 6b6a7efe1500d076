package br.com.lanbemex.model.basic;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

/**
 * Impressora do sistema operacional: o código é o nome da impressora.
 */
public class Impressora extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	public Impressora(String codigo, String description) {
		super(codigo, description);
	}

	public static Impressora getNewInstance(String nome) {
		return new Impressora(nome, nome);
	}

}

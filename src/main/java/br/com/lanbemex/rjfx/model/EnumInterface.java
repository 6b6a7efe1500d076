package br.com.lanbemex.rjfx.model;

/**
 * Enums gravados no banco pelo código: devolve a constante de um código.
 */
public interface EnumInterface {

	Object getInstance(String codigo);

}

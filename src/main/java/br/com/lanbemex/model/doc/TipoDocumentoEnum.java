package br.com.lanbemex.model.doc;

/**
 * Tipos de documento do passageiro.
 */
public enum TipoDocumentoEnum {

	CPF

}

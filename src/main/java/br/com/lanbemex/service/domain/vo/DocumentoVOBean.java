/*
 * Documento do passageiro de um item da cesta: tipo, número e órgão emissor.
 */
package br.com.lanbemex.service.domain.vo;

import java.io.Serializable;

public class DocumentoVOBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String tipo;
	private final String numero;
	private final String orgaoEmissor;

	public DocumentoVOBean(String tipo, String numero, String orgaoEmissor) {
		this.tipo = tipo;
		this.numero = numero;
		this.orgaoEmissor = orgaoEmissor;
	}

	public String getTipo() {
		return tipo;
	}

	public String getNumero() {
		return numero;
	}

	public String getOrgaoEmissor() {
		return orgaoEmissor;
	}

}

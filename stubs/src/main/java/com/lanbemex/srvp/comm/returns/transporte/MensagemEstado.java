/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class MensagemEstado extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private final String empresa;
	private final String mensagem1;
	private final String mensagem2;
	private final String bil;

	public MensagemEstado(String codigo, String description, String empresa, String mensagem1, String mensagem2, String bil) {
		super(codigo, description);
		this.empresa = empresa;
		this.mensagem1 = mensagem1;
		this.mensagem2 = mensagem2;
		this.bil = bil;
	}

	public String getEmpresa() {
		return empresa;
	}

	public String getMensagem1() {
		return mensagem1;
	}

	public String getMensagem2() {
		return mensagem2;
	}

	public String getBil() {
		return bil;
	}

}

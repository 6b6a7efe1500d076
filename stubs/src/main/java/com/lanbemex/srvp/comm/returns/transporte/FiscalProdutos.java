/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One line of the Ato Cotepe
 * file the host generates (the header line; FiscalProdutosP2 for the product lines).
 */
package com.lanbemex.srvp.comm.returns.transporte;

public class FiscalProdutos {

	private final String conteudo;

	public FiscalProdutos(String conteudo) {
		this.conteudo = conteudo;
	}

	public String getConteudo() {
		return conteudo;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Which closed cash session to
 * recover or which seller's register to check or close: seller, closing date and session number.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.util.Date;

public class RecuperacaoFechamentoCaixa implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String bilheteiro;
	private final Date data;
	private final Integer sessao;

	public RecuperacaoFechamentoCaixa(String bilheteiro, Date data, Integer sessao) {
		this.bilheteiro = bilheteiro;
		this.data = data;
		this.sessao = sessao;
	}

	public String getBilheteiro() {
		return bilheteiro;
	}

	public Date getData() {
		return data;
	}

	public Integer getSessao() {
		return sessao;
	}

}

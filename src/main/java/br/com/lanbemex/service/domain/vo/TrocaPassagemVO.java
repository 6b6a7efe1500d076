/*
 * Valores da troca de passagem em andamento: diferença de preço (passagem antiga menos a nova) e multa.
 */
package br.com.lanbemex.service.domain.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class TrocaPassagemVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final BigDecimal diferenca;
	private final BigDecimal multa;

	public TrocaPassagemVO(BigDecimal diferenca, BigDecimal multa) {
		this.diferenca = diferenca;
		this.multa = multa;
	}

	public BigDecimal getDiferenca() {
		return diferenca;
	}

	public BigDecimal getMulta() {
		return multa;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One ticket's data as the host
 * returns it (money in cents, dates yyMMddHHmm), and the command that selects it again for an exchange
 * (comandoConsultaTroca).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;

public class DadosPassagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fxPreco;
	private BigDecimal fxPrecoBigDecimal;
	private String fxDataViagem;
	private String fxEmpresa;
	private String comandoConsultaTroca;

	public String getFxPreco() {
		return fxPreco;
	}

	public void setFxPreco(String fxPreco) {
		this.fxPreco = fxPreco;
	}

	public BigDecimal getFxPrecoBigDecimal() {
		return fxPrecoBigDecimal;
	}

	public void setFxPrecoBigDecimal(BigDecimal fxPrecoBigDecimal) {
		this.fxPrecoBigDecimal = fxPrecoBigDecimal;
	}

	public String getFxDataViagem() {
		return fxDataViagem;
	}

	public void setFxDataViagem(String fxDataViagem) {
		this.fxDataViagem = fxDataViagem;
	}

	public String getFxEmpresa() {
		return fxEmpresa;
	}

	public void setFxEmpresa(String fxEmpresa) {
		this.fxEmpresa = fxEmpresa;
	}

	public String getComandoConsultaTroca() {
		return comandoConsultaTroca;
	}

	public void setComandoConsultaTroca(String comandoConsultaTroca) {
		this.comandoConsultaTroca = comandoConsultaTroca;
	}

}

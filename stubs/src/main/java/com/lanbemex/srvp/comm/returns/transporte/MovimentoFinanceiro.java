/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class MovimentoFinanceiro extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private String tipoCreditoDebito;
	private Boolean controlaEstoquePassagem;
	private String empresa;
	private String agencia;
	private String MCCOAG;
	private String MCTESP;

	public MovimentoFinanceiro() {
	}

	public MovimentoFinanceiro(String codigo, String description, String tipoCreditoDebito, Boolean controlaEstoquePassagem, String empresa, String agencia) {
		super(codigo, description);
		this.tipoCreditoDebito = tipoCreditoDebito;
		this.controlaEstoquePassagem = controlaEstoquePassagem;
		this.empresa = empresa;
		this.agencia = agencia;
	}

	public String getTipoCreditoDebito() {
		return tipoCreditoDebito;
	}

	public Boolean getControlaEstoquePassagem() {
		return controlaEstoquePassagem;
	}

	public String getEmpresa() {
		return empresa;
	}

	public String getAgencia() {
		return agencia;
	}

	/**
	 * The host column CGCOAG: "S" when the movement controls the ticket stock (its number carries a check digit); as
	 * set, else from controlaEstoquePassagem.
	 */
	public String getMCCOAG() {
		return MCCOAG != null ? MCCOAG : Boolean.TRUE.equals(controlaEstoquePassagem) ? "S" : "N";
	}

	public void setMCCOAG(String MCCOAG) {
		this.MCCOAG = MCCOAG;
	}

	public String getMCTESP() {
		return MCTESP;
	}

	public void setMCTESP(String MCTESP) {
		this.MCTESP = MCTESP;
	}

}

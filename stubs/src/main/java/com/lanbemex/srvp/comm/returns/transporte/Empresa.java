/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class Empresa extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private String emREA;
	private String emCNPJ;
	private String emIEST;
	private String emIMUN;
	private String emEND;
	private String emSAC;

	public Empresa() {
	}

	public Empresa(String codigo, String description, String emREA, String emCNPJ, String emIEST, String emIMUN, String emEND, String emSAC) {
		super(codigo, description);
		this.emREA = emREA;
		this.emCNPJ = emCNPJ;
		this.emIEST = emIEST;
		this.emIMUN = emIMUN;
		this.emEND = emEND;
		this.emSAC = emSAC;
	}

	public String getEmREA() {
		return emREA;
	}

	public String getEmCNPJ() {
		return emCNPJ;
	}

	public String getEmIEST() {
		return emIEST;
	}

	public String getEmIMUN() {
		return emIMUN;
	}

	public String getEmEND() {
		return emEND;
	}

	public String getEmSAC() {
		return emSAC;
	}

	public void setEmCNPJ(String emCNPJ) {
		this.emCNPJ = emCNPJ;
	}

	public void setEmIEST(String emIEST) {
		this.emIEST = emIEST;
	}

	public void setEmIMUN(String emIMUN) {
		this.emIMUN = emIMUN;
	}

	public void setEmEND(String emEND) {
		this.emEND = emEND;
	}

}

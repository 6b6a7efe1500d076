/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

public class Agencia extends HasCodeAndDescription<Integer> {

	private static final long serialVersionUID = 1L;

	private final Integer agBD;
	private final String agLOC;
	private final String agGER;
	private final Double agLCRE;
	private final String agCOBR;
	private final String agEND;
	private final String agDDD;
	private final String agTEL;
	private final String agTIP;

	public Agencia(Integer codigo, String description, Integer agBD, String agLOC, String agGER, Double agLCRE, String agCOBR, String agEND,
			String agDDD, String agTEL, String agTIP) {
		super(codigo, description);
		this.agBD = agBD;
		this.agLOC = agLOC;
		this.agGER = agGER;
		this.agLCRE = agLCRE;
		this.agCOBR = agCOBR;
		this.agEND = agEND;
		this.agDDD = agDDD;
		this.agTEL = agTEL;
		this.agTIP = agTIP;
	}

	public Integer getAgBD() {
		return agBD;
	}

	public String getAgLOC() {
		return agLOC;
	}

	public String getAgGER() {
		return agGER;
	}

	public Double getAgLCRE() {
		return agLCRE;
	}

	public String getAgCOBR() {
		return agCOBR;
	}

	public String getAgEND() {
		return agEND;
	}

	public String getAgDDD() {
		return agDDD;
	}

	public String getAgTEL() {
		return agTEL;
	}

	public String getAgTIP() {
		return agTIP;
	}

}

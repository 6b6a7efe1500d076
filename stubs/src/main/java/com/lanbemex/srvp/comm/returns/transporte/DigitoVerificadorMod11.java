/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class DigitoVerificadorMod11 implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tPMod11;
	private boolean tPvDV;
	private int tPDV;

	/**
	 * The check digit computed from series and number.
	 */
	public int getTPMod11() {
		return tPMod11;
	}

	public void setTPMod11(int tPMod11) {
		this.tPMod11 = tPMod11;
	}

	/**
	 * True when the digit was computed and the host must compare it with the typed one.
	 */
	public boolean isTPvDV() {
		return tPvDV;
	}

	public void setTPvDV(boolean tPvDV) {
		this.tPvDV = tPvDV;
	}

	/**
	 * The check digit typed with the number.
	 */
	public int getTPDV() {
		return tPDV;
	}

	public void setTPDV(int tPDV) {
		this.tPDV = tPDV;
	}

}

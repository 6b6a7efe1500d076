/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Check digit of a numbered
 * document sent with a cash entry: the digit computed (TPMod11), whether to verify it (TPvDV) and the digit typed (TPDV).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class DigitoVerificadorMod11 implements Serializable {

	private static final long serialVersionUID = 1L;

	private int TPMod11;
	private boolean TPvDV;
	private int TPDV;

	public int getTPMod11() {
		return TPMod11;
	}

	public void setTPMod11(int TPMod11) {
		this.TPMod11 = TPMod11;
	}

	public boolean getTPvDV() {
		return TPvDV;
	}

	public void setTPvDV(boolean TPvDV) {
		this.TPvDV = TPvDV;
	}

	public int getTPDV() {
		return TPDV;
	}

	public void setTPDV(int TPDV) {
		this.TPDV = TPDV;
	}

}

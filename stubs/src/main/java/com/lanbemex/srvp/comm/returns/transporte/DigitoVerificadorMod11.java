/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class DigitoVerificadorMod11 implements Serializable {

	private static final long serialVersionUID = 1L;

}

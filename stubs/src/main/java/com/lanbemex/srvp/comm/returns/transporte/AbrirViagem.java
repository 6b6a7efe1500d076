/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The trip being opened; the
 * client passes it along with the trip map (AbrirViagemService) and reads none of its members.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class AbrirViagem implements Serializable {

	private static final long serialVersionUID = 1L;

}

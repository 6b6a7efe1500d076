/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Why an optional-insurance
 * certificate is given back.
 */
package com.lanbemex.srvp.comm.enums;

public enum TipoDevolucaoSeguroOpcional {

	Troca

}

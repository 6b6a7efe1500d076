/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Kind of ticket lookup
 * (AS400Comm.consultarDadosPassagem): NORMAL finds the ticket by its number.
 */
package com.lanbemex.srvp.comm.enums;

public enum TipoConsultaPassagem {

	NORMAL

}

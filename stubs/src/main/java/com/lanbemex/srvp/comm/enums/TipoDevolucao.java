/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. How a ticket is given back:
 * voided (Anulada: on the day it was sold, no fine) or refunded (Devolvida: with the host's fine).
 */
package com.lanbemex.srvp.comm.enums;

public enum TipoDevolucao {

	Anulada, Devolvida

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The sale modality of the
 * session, sent with the host queries.
 */
package com.lanbemex.srvp.comm.enums;

public enum Modalidade {

	VendaNormal, VendaAgencia, VendaManual, VendaAberto, VendaAbertoAgencia, VendaEmbarcada, VendaEmbarcadaE, ConfirmacaoAberto,
	ConfirmacaoReserva, ConfirmacaoReservaAgencia, LiberarOcuparPoltrona, Reserva, ReImpressaoPassagem, ReimpressaoCupomEmbarque

}

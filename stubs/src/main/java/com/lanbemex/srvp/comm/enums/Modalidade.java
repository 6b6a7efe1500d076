/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The sale modality of the
 * session, sent with the host queries; tipo (= codigo) is the host's code of the modality, the form a sale request
 * carries it in.
 */
package com.lanbemex.srvp.comm.enums;

public enum Modalidade {

	VendaNormal("VN", "Venda"), VendaAgencia("VA", "Venda Agência"), VendaManual("VM", "Venda Manual"), VendaAberto("AB", "Venda em Aberto"),
	VendaAbertoAgencia("AA", "Aberto Agência"), VendaEmbarcada("EM", "Venda Embarcada"), VendaEmbarcadaE("EE", "Embarcada Eletrônica"),
	ConfirmacaoAberto("CA", "Confirmação Aberto"), ConfirmacaoReserva("CR", "Confirmação Reserva"),
	ConfirmacaoReservaAgencia("CG", "Conf. Reserva Agência"), LiberarOcuparPoltrona("LO", "Liberar/Ocupar Poltrona"), Reserva("RE", "Reserva"),
	ReImpressaoPassagem("RP", "Reimpressão Passagem"), ReimpressaoCupomEmbarque("RC", "Reimpressão Cupom Embarque");

	private final String tipo;
	private final String description;

	private Modalidade(String tipo, String description) {
		this.tipo = tipo;
		this.description = description;
	}

	public String getTipo() {
		return tipo;
	}

	public String getCodigo() {
		return tipo;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The modality of a host code; null when no modality has it.
	 */
	public static Modalidade getByVal(String tipo) {
		for (Modalidade modalidade : values()) {
			if (modalidade.tipo.equals(tipo)) {
				return modalidade;
			}
		}
		return null;
	}

}

package br.com.lanbemex.model.devolucao.vo;

import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDevolucaoPassagem;

/**
 * Abertura da tela de devolução: as condições de devolução da passagem dadas pelo host.
 */
public class InitializeDevolucaoVO {

	private final ConfirmacaoDevolucaoPassagem confirmacaoDevolucaoPassagem;

	public InitializeDevolucaoVO(ConfirmacaoDevolucaoPassagem confirmacaoDevolucaoPassagem) {
		this.confirmacaoDevolucaoPassagem = confirmacaoDevolucaoPassagem;
	}

	public ConfirmacaoDevolucaoPassagem getConfirmacaoDevolucaoPassagem() {
		return confirmacaoDevolucaoPassagem;
	}

}

package br.com.lanbemex.model.vendapassagens.vo;

import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

/**
 * Abertura da tela de venda: o serviço retido no host.
 */
public class InitializeVendaPassagensVO {

	private final ServicoDetalhado servicoDetalhado;

	public InitializeVendaPassagensVO(ServicoDetalhado servicoDetalhado) {
		this.servicoDetalhado = servicoDetalhado;
	}

	public ServicoDetalhado getServicoDetalhado() {
		return servicoDetalhado;
	}

}

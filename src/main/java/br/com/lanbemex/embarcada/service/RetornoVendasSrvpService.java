package br.com.lanbemex.embarcada.service;

import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;

import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;

/**
 * Devolve ao host (SRVP) uma venda feita no dispositivo de venda embarcada.
 */
public interface RetornoVendasSrvpService {

	ConfirmacaoVendaReservaPassagem retornaVenda(PassagemEmbarcadaDTO passagemEmbarcadaDTO) throws Exception;

}

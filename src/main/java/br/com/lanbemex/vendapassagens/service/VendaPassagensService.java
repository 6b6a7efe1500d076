/*
 * Declares operations that take PrincipalVO, VendaPassagemVO, PassagemEmbarcadaVO or a service and
 * date pair. Three return a Future, so their result is read later, and three return it directly.
 */
package br.com.lanbemex.vendapassagens.service;

import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.vendapassagens.vo.InitializeVendaPassagensVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.AproveitamentoServico;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DiagramaOnibus;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

import java.util.concurrent.Future;

public interface VendaPassagensService {
	Future<InitializeVendaPassagensVO> getInitializeVendaPassagensVO(PrincipalVO input) throws CommonException;

	Future<InitializeVendaPassagensVO> getInitializeVendaPassagensAbertoVO(PrincipalVO input) throws CommonException;

	DiagramaOnibus getDiagramaOnibus(PrincipalVO input) throws CommonException;

	/**
	 * This is the only operation that also declares AS400MensagemException, so callers must handle
	 * it besides CommonException.
	 */
	ConfirmacaoVendaReservaPassagem venderPassagem(VendaPassagemVO input) throws CommonException, AS400MensagemException;
	
	/**
	 * Takes the service and its date as plain strings and signals failures with
	 * ComunicacaoAS400Exception instead of CommonException.
	 */
	Future<AproveitamentoServico> consultarAproveitamentoServico(String servico, String dataServico)
			throws ComunicacaoAS400Exception;

	ServicoDetalhado getServicoDetalhadoEmbarcada(PassagemEmbarcadaVO input, PrincipalVO principalVO)
			throws ComunicacaoAS400Exception;

}

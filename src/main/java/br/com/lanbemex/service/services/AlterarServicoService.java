/*
 * Declares service operations: a query by Integer service and date, a change, a release, an
 * asynchronous load of InitializeVendaPassagensVO and a transfer.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.vendapassagens.vo.InitializeVendaPassagensVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;

import com.lanbemex.srvp.comm.returns.transporte.ItemAlterarServico;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;

public interface AlterarServicoService extends IService {

	List<ItemAlterarServico> consultarServico(Integer servico, Date data) throws ComunicacaoAS400Exception;
	
	void alterarServico(ItemAlterarServico servico) throws ComunicacaoAS400Exception;
	
	/**
	 * Takes no arguments, so the caller does not name what is released.
	 */
	void liberarServico() throws ComunicacaoAS400Exception;

	Future<InitializeVendaPassagensVO> getInitializeVendaPassagensVO(PrincipalVO principalVO)  throws CommonException;
	
	/**
	 * Unlike the other methods, it declares no checked exception and reports its outcome only as a
	 * boolean.
	 */
	boolean doTransferencia(Integer servico, LocalDate dataViagem, ItemAlterarServico alterarServico, PrincipalVO principalVO);
}

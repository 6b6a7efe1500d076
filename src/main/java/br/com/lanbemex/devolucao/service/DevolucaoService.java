/*
 * Declares the ticket refund operations: a refund-details query built from an
 * AnularDevolverParameter, the same query wrapped in a Future holding an InitializeDevolucaoVO,
 * and the refund itself, given a reason, a fine and a company code.
 */
package br.com.lanbemex.devolucao.service;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.model.devolucao.vo.InitializeDevolucaoVO;
import br.com.lanbemex.service.domain.vo.AnularDevolverParameter;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoDevolucaoPassagem;

import java.math.BigDecimal;
import java.util.concurrent.Future;

public interface DevolucaoService {
	
	public Future<InitializeDevolucaoVO> getInitializeVendaPassagensVO(AnularDevolverParameter anularDevolverParameter) throws CommonException, AS400MensagemException;
	
	public ConfirmacaoDevolucaoPassagem getConfirmacaoDevolucaoPassagem(AnularDevolverParameter anularDevolverParameter) throws CommonException, AS400MensagemException;
	
	/**
	 * DevolucaoServiceImpl runs the refund first and posts multa as a separate revenue entry only
	 * when it is non-zero.
	 */
	public InformacaoDevolucaoPassagem devolverPassagem(String motivo, BigDecimal multa, String codigoEmpresa) throws CommonException;
	
}

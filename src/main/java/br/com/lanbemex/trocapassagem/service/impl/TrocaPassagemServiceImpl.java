/*
 * Carries out the exchange operations by delegating to other injected services and the AS400 link.
 * Passage data is fetched from ConsultaPassagemService and wrapped in an AsyncFutureResult.
 * Release goes to AlterarServicoService. The detailed-service step releases first and then sends
 * the command held in the session's global data. IO and AS400 failures from that step become
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.trocapassagem.service.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.services.AlterarServicoService;
import br.com.lanbemex.service.services.ConsultaPassagemService;
import br.com.lanbemex.trocapassagem.service.TrocaPassagemService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;

import java.io.IOException;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class TrocaPassagemServiceImpl implements TrocaPassagemService {
	
	
 
	@Inject @RJDadosSessao private DadosSessao dadosSessao;
	@Inject @AS400Connector private AS400Comm as400Comm;
	@Inject private ConsultaPassagemService consultaPassagemService;
	@Inject private AlterarServicoService alterarServicoService;

	
	@Override
	public Future<DadosPassagem> getDadosPassagem(ConsultaPassagemVO consultaPassagemVO) throws ComunicacaoAS400Exception {


		
		
            // The lookup runs here, before the Future is built, so any exception it throws reaches
            // the caller directly and not through the Future.
            return new AsyncFutureResult<DadosPassagem>(consultaPassagemService.getDadosPassagem(consultaPassagemVO));
	}
	
	

	 @Override
	  public void liberarServico()throws ComunicacaoAS400Exception{
		  alterarServicoService.liberarServico();
	  }
	@Override
	public void doAsyncCommandBuscarServicoDetalhado() throws ComunicacaoAS400Exception  {
		
		try {
			 
				// The release must finish before the detailed-service command is sent. If it
				// throws, the command is not sent.
				alterarServicoService.liberarServico();
			    as400Comm.enviarComando(dadosSessao.getGlobal().getServicoDetalhadoCommando());
		} catch (IOException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
}

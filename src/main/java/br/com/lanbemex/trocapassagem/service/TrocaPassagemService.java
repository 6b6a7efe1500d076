/*
 * Declares the AS400-backed steps of a ticket exchange: fetching the passage data as a Future,
 * releasing the current service, and starting the detailed service lookup.
 */
package br.com.lanbemex.trocapassagem.service;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.IService;

import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;

import java.util.concurrent.Future;

/**
 * 
 * Procura informações da passagem pelo AS400
 *
 */
public interface TrocaPassagemService extends IService {
	
	
	
	public Future<DadosPassagem> getDadosPassagem(ConsultaPassagemVO consultaPassagemVO)throws ComunicacaoAS400Exception;
    /**
     * Libera o serviço
     * @throws ComunicacaoAS400Exception
     */
    public void liberarServico()throws ComunicacaoAS400Exception;
	
	/**
	 * Despite the name, the shown implementation releases the service and then sends the stored
	 * command on the calling thread.
	 */
	public void doAsyncCommandBuscarServicoDetalhado()throws ComunicacaoAS400Exception;
 
	

}

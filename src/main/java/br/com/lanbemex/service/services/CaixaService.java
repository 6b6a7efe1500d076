package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.RecuperacaoFechamentoCaixa;

import java.util.Calendar;
import java.util.Map;

public interface CaixaService extends IService  {
    Map<Integer, String> conferirCaixa() throws ComunicacaoAS400Exception;
    Map<Integer, String> fechamentoCaixa() throws ComunicacaoAS400Exception;
   
    /**
     * Closing the cash register takes a supervisor password and returns nothing.
     */
    void fechaCaixa(String senhaSupervisor) throws ComunicacaoAS400Exception;
    
    Map<Integer, String> recuperacaoFechamentoCaixa(RecuperacaoFechamentoCaixa filtro)  throws ComunicacaoAS400Exception;
    Map<Integer, String> fechamentoCaixaOutros(RecuperacaoFechamentoCaixa filtro) throws ComunicacaoAS400Exception;
    Map<Integer, String> conferirCaixaOutros(RecuperacaoFechamentoCaixa filtro) throws ComunicacaoAS400Exception;
	/**
	 * Takes user credentials and a flag for releasing the next schedule, besides the date range
	 * and type.
	 */
	Map<Integer, String> consultarFechamentoCaixa(Calendar dataInicial, Calendar dataFinal, String tipo, String usuario,
			String senha, boolean liberaProximoAgendamento) throws ComunicacaoAS400Exception;
}

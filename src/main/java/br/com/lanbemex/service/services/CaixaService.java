package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.RecuperacaoFechamentoCaixa;

import java.util.Calendar;
import java.util.Map;

public interface CaixaService extends IService  {
    Map<Integer, String> conferirCaixa() throws ComunicacaoAS400Exception;
    Map<Integer, String> fechamentoCaixa() throws ComunicacaoAS400Exception;
   
    /**
     * Closes the cash register of the given user and returns nothing.
     */
    void fechaCaixa(String usuario) throws ComunicacaoAS400Exception;
    
    Map<Integer, String> recuperacaoFechamentoCaixa(RecuperacaoFechamentoCaixa filtro)  throws ComunicacaoAS400Exception;
    Map<Integer, String> fechamentoCaixaOutros(RecuperacaoFechamentoCaixa filtro) throws ComunicacaoAS400Exception;
    Map<Integer, String> conferirCaixaOutros(RecuperacaoFechamentoCaixa filtro) throws ComunicacaoAS400Exception;
	/**
	 * Takes agency, ticket seller and company filters and a summary flag, besides the date
	 * range.
	 */
	Map<Integer, String> consultarFechamentoCaixa(Calendar de, Calendar ate, String agencia, String bilheteiro,
			String empresa, boolean resumo) throws ComunicacaoAS400Exception;
}

package br.com.lanbemex.trocapassagem.service;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.IService;

import com.lanbemex.srvp.comm.returns.transporte.ConfiguracaoVenda;
import com.lanbemex.srvp.comm.returns.transporte.ImpressorasItem;

import java.util.List;

/**
 * Printer lookup and swapping of the pre-printed number. AS400 failures reach callers as
 * ComunicacaoAS400Exception.
 */
public interface PreImpressoService extends IService  {
 

	   
    /**
     * Retorna uma lista de Impressoras.
     */
    public List<ImpressorasItem> consultarImpressoras() throws ComunicacaoAS400Exception;

 
    /**
     * Metodo generico para troca de folio Preimpresso
     * utilizado para o caso de modificacao de qualquer data do preimpresso
     *  
     * 
     * @param impressorasItem
     */
    public ConfiguracaoVenda trocaNumeroPreImpresso(ImpressorasItem impressorasItem) throws ComunicacaoAS400Exception;
    
}

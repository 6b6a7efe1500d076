/*
 * Declares lookups of ItemBilheteiroAgencia by agency code, balance loading and two reports for a
 * single item.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.CabecalhoBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.ItemBilheteiroAgencia;

import java.util.List;
import java.util.Map;

public interface BilheteiroService extends IService {

	/**
	 * Results are grouped: each CabecalhoBilheteiroAgencia key maps to its list of
	 * ItemBilheteiroAgencia.
	 */
	Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> findBilheteiros(String codigoAgencia)
			throws ComunicacaoAS400Exception;
	
	void carregarSaldo(List<ItemBilheteiroAgencia> bilheteiros) throws ComunicacaoAS400Exception;

	/**
	 * Both report methods take the same item type and return an Integer-to-String map.
	 */
	Map<Integer, String> relatorioVerCaixa(ItemBilheteiroAgencia itemBilheteiroAgencia) throws ComunicacaoAS400Exception;

	Map<Integer, String> relatorioFecharCaixa(ItemBilheteiroAgencia itemBilheteiroAgencia) throws ComunicacaoAS400Exception;

}

/*
 * Declares report generation from a RelatorioTaxaEmbarque, which returns an Integer-to-String map,
 * and an asynchronous Localidade load; it does not extend IService.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioTaxaEmbarque;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public interface RelatorioTaxaDeEmbarqueService {
	Map<Integer, String> gerarRelatorio(RelatorioTaxaEmbarque relatorioTaxaEmbarque) throws ComunicacaoAS400Exception;

	Future<List<Localidade>>  carregarLocalidade();

}

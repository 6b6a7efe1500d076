/*
 * Declares three operations on sale and insurance transfer objects: reserving a basket from a
 * sale, fetching insurance data by origin, number and travel time, and adding insurance to a sale.
 * The last two report AS400 communication failures as ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.domain.vo.CestaVOBean;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;

import com.lanbemex.srvp.comm.returns.transporte.SeguroOpcionalImprimir;

import java.util.Date;

public interface SeguroOpcionalService extends IService {

	public CestaVOBean reservarCesta(VendaPassagemVO vendaPassagemVO) throws CommonException;
	public SeguroOpcionalImprimir recuperarDadosSeguro(String origem, String numero, Date horaViagem) throws ComunicacaoAS400Exception;
	public SeguroOpcionalImprimir addSeguroOpcional(VendaPassagemVO vendaPassagemVO, SeguroOpcionalImprimir seguroOpcionalImprimir) throws ComunicacaoAS400Exception;

}

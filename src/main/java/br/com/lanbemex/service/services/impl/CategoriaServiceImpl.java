/*
 * Builds the list of ticket categories from the host's passenger types. It copies each
 * TipoPassagem into a CategoriaVO, reducing its code to one character and converting its main
 * discount to BigDecimal, and keeps the host's order.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.CategoriaService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.TipoPassagem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoriaServiceImpl implements CategoriaService {

	private static final long serialVersionUID = -1419076121973684713L;

	@Inject @AS400Connector
	private AS400Comm aS400Comm;
	
	@Override
	public List<CategoriaVO> getCategorias() throws ComunicacaoAS400Exception {
		// An empty host list yields this empty list.
		List<CategoriaVO> retorno = new ArrayList<>(0); 

		try {

			List<TipoPassagem> lista = aS400Comm.getComandosSF().consultarTiposPassagem();
			CategoriaVO cat = null;
			
			for (TipoPassagem tipo : lista) {
				// Only the first character of the code is kept, and an empty code becomes a space.
				cat = new CategoriaVO(
					tipo.getCodigo().isEmpty() ? ' ' :  tipo.getCodigo().charAt(0),  
					tipo.getDescricao()
				); 

				// BigDecimal.valueOf goes through Double.toString, so a discount of 0.1 stays 0.1
				// rather than its long binary expansion.
				cat.setDesconto(
					BigDecimal.valueOf(tipo.getDesconto().doubleValue())
				);
				cat.setDescontoTAX(tipo.getDescontoTAX());
				cat.setDescontoSEG(tipo.getDescontoSEG());
				cat.setDescontoPEA(tipo.getDescontoPEA());
				cat.setDescontoOTR(tipo.getDescontoOTR());
				cat.setDescontoTAR(tipo.getDescontoTAR());
				cat.setSequencia(tipo.getSequencia());
				cat.setDescricao2(tipo.getDescricao2());
				cat.setDescricao3(tipo.getDescricao3());
				cat.setQuantidadeMinima(tipo.getQuantidadeMinima());
				cat.setQuantidadeMinimaDto(tipo.getQuantidadeMinimaDto());
				cat.setTipoDesconto(tipo.getTipoDesconto());
				cat.setResolucaoIdoso(tipo.getResolucaoIdoso());

				retorno.add(cat);
			}

			return retorno;
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}		
	}

}

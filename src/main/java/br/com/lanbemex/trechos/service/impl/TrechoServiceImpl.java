/*
 * Answers the segment query by reading the origin and destination codes and the group code from
 * the selection and the sales-point code from the session, then handing them all to the AS400 link
 * in one call. The map the link returns goes back unchanged. Each of the three AS400 failure kinds
 * is turned into a ComunicacaoAS400Exception, so callers only handle the CommonException family.
 */
package br.com.lanbemex.trechos.service.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.trechos.service.TrechosService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TrechoServiceImpl implements TrechosService{
  
    
    @Inject  @AS400Connector private AS400Comm aS400Comm;
   
    @Inject @RJTimeUtilsQualifier private RJTimeUtils timeUtils;
    @Inject @RJDadosSessao private DadosSessao dadosSessao;
    
 
    
	@Override
	public   Map<Integer , List<String>> getConsulta(PrincipalVO principalVO) throws CommonException {
		final Integer origem =  principalVO.getDestinoDe().getCodigo(); 
		final Integer destino = principalVO.getDestinoPara().getCodigo();
	    // The sales-point code comes from the injected session, so the result depends on which
	    // point is logged in, not only on the selection.
	    final String codPv = dadosSessao.getConfiguracaoVO().getCodPV(); 
	  	
		final String grupo =  principalVO.getGrupo().getCodigo();
  		try {
  			
  			return aS400Comm.consultarTrechosComPreco(codPv, destino, origem, grupo);
		} catch (AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		} catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao buscar serviços",e);
		} catch (AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao buscar serviços",e);
		}
	}

}

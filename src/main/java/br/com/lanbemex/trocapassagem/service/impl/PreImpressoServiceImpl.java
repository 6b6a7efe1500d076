/*
 * Covers the pre-printed ticket form steps: listing the printers and changing a printer's
 * pre-printed number. Both methods pass straight through to the injected AS400 link and collapse
 * its three failure kinds into ComunicacaoAS400Exception. The number change also uses the message
 * catalogue to give one known error a readable text.
 */
package br.com.lanbemex.trocapassagem.service.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.messages.MessageControl;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.trocapassagem.service.PreImpressoService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.ConfiguracaoVenda;
import com.lanbemex.srvp.comm.returns.transporte.ImpressorasItem;

import java.util.List;

import javax.inject.Inject;

public class PreImpressoServiceImpl  implements PreImpressoService{

	private static final long serialVersionUID = 6647710606695724685L;
@Inject @RJDadosSessao private DadosSessao dadosSessao;
@Inject @AS400Connector  private AS400Comm as400comm ;

@Inject private MessageControl messageControl;
 
   

	@Override
	public List<ImpressorasItem> consultarImpressoras() throws ComunicacaoAS400Exception {
		
		try {
				
			return as400comm.consultarImpressoras();
			
		} catch (AS400Exception |AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
		 
	}

	@Override
	public ConfiguracaoVenda trocaNumeroPreImpresso(ImpressorasItem impressorasItem) throws ComunicacaoAS400Exception {
		    try {
		    	
				return as400comm.trocaNumeroPreImpresso(impressorasItem);
				
				
			} catch (AS400Exception |AS400MensagemException | AS400TimeOutException e) {
				
				// When the AS400 message contains the key preImpresso.erro.ultimaPassagemMenor,
				// that key is looked up in the message catalogue and its text becomes the new
				// exception message. Any other failure, and any failure whose message is null, is
				// wrapped as it is. The null check comes first so that contains is never called on
				// a null message.
				if(e.getMessage() != null && e.getMessage().contains("preImpresso.erro.ultimaPassagemMenor")){
					throw new ComunicacaoAS400Exception(messageControl.getString("preImpresso.erro.ultimaPassagemMenor"),e);
				}else{
					throw new ComunicacaoAS400Exception(e);
				}
			}
	}
	
	 

}

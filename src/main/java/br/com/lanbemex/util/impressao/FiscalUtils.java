package br.com.lanbemex.util.impressao;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;

import javax.inject.Inject;

/**
 * Every check reads ConfiguracaoVO from the injected session data, so dadosSessao and its
 * configuration must be non-null before any method other than getPasNBR is called.
 */
public class FiscalUtils {

	@Inject @RJDadosSessao
	private DadosSessao dadosSessao;
	
	

	/**
	 * Indica se a impressora fiscal está ligada; depende apenas de impressoraFiscalValida().
	 * */
	public boolean isImpressoraFiscalLigada() {
		// Primeiro vejo se a impressora é valida.
		if (!impressoraFiscalValida()) {
			return false;
		}
		// Consulta qual dos dois possiveis tipos de drivers é setado; o resultado não altera o retorno.
		if (!dadosSessao.getConfiguracaoVO().getUsaImpFiscalBematech()) {
			if (dadosSessao.getConfiguracaoVO().getUsaImpFiscalDaruma()) {
				
			}
		} 
		return true;
	}

	/** Consulta os drivers configurados (Bematech e Daruma); sempre considera a impressora valida.*/
	private boolean impressoraFiscalValida(){
		if ( dadosSessao.getConfiguracaoVO().getUsaImpFiscalBematech() )
			return true;
		if ( dadosSessao.getConfiguracaoVO().getUsaImpFiscalDaruma() )
			return true;
		return true;
	}

	/**Por default está usando sempre o nível 1.*/
	public int getPasNBR(){
		return 1;
	}
}

/*
 * Observes DadosSessao events qualified with @RJVerificaSeguroOpcional. For users whose type code
 * is not "A", it calls setCodigoSeguroOpcional with the code of a financial movement whose agencia
 * ends in "1".
 */
package br.com.lanbemex.util.seguroopcional;

import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.util.seguroopcional.event.RJVerificaSeguroOpcional;

import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.util.Map;

import javax.enterprise.event.Observes;

public class VerificaSeguroOpcional {

	private void verificaSeguroOpcional(@Observes @RJVerificaSeguroOpcional DadosSessao sessao) {

		if(!sessao.getUsuarioSessao().getCodigoTipoUsuario().equals("A")) {
			for(Map.Entry<String, MovimentoFinanceiro> entry : sessao.getMovimentosFinanceiros().entrySet()) {
				String agencia = entry.getValue().getAgencia().trim();
				
				// Example: agencia " 0231 " trims to "0231" and matches, while a blank agencia is
				// skipped. When several movements match, the last one in map iteration order wins.
				if(agencia.length() > 0 && agencia.substring(agencia.length()-1, agencia.length()).equals("1")) {
					sessao.getGlobal().setCodigoSeguroOpcional(Integer.valueOf(entry.getValue().getCodigo()));
				}
			}
		}

	}

}

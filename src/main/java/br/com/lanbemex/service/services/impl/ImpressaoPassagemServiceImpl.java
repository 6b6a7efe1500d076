/*
 * Searches ticket reservations on the AS400 by name or document number, limited to the group of
 * the user stored in the session. Any failure is wrapped in ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.ImpressaoPassagemService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.returns.transporte.ItemBuscaReserva;

import java.util.List;

import javax.inject.Inject;

public class ImpressaoPassagemServiceImpl implements ImpressaoPassagemService {

	private static final long serialVersionUID = 131954953877285890L;

	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;

	@Inject
	@AS400Connector
	private AS400Comm as400Comm;

	@Override
	public List<ItemBuscaReserva> getReservas(String nome, String numDoc, boolean isNumDoc, String tipo)
			throws ComunicacaoAS400Exception {
		try {
			// The group comes from the session user, which must be present when this is called.
			return this.as400Comm.buscarReservaPassagens(nome, numDoc, isNumDoc, tipo,
					this.dadosSessao.getUsuarioSessao().getGrupo());
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
}

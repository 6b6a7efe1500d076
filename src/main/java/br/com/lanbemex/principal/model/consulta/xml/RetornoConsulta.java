package br.com.lanbemex.principal.model.consulta.xml;

import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaServico;

import java.util.List;

/**
 * Serviços que o host devolveu para a rota e a data pesquisadas.
 */
public class RetornoConsulta {

	private final List<ItemConsultaServico> servicos;

	public RetornoConsulta(List<ItemConsultaServico> servicos) {
		this.servicos = servicos;
	}

	public List<ItemConsultaServico> getServicos() {
		return servicos;
	}

}

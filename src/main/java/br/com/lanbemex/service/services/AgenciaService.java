package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Agencia;
import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaAgencia;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AgenciaService extends IService {
	List<Agencia> getAgencias() throws ComunicacaoAS400Exception;

	/**
	 * Keyed by Integer, unlike getAgencias, which returns a plain list.
	 */
	Map<Integer, Agencia> getAgenciasUsuarioLogado() throws ComunicacaoAS400Exception;

	/**
	 * Filters the session's agencies by code, name, zone, management, billing and address
	 * prefixes; results come back as a set.
	 */
	Set<ItemConsultaAgencia> getConsultaAgencias(Integer codAgencia, String nome, String zona, String gerencia, String cobranca, String direcao)
			throws ComunicacaoAS400Exception;
	
	void carregarSaldo(List<ItemConsultaAgencia> consultaAgencias) throws ComunicacaoAS400Exception;
}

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
	 * Date parts and day count arrive as separate strings; results come back as a set.
	 */
	Set<ItemConsultaAgencia> getConsultaAgencias(Integer empresa, String dia, String mes, String ano, String dias, String uf)
			throws ComunicacaoAS400Exception;
	
	void carregarSaldo(List<ItemConsultaAgencia> consultaAgencias) throws ComunicacaoAS400Exception;
}

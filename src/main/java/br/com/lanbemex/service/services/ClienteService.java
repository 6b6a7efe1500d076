package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ClienteDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.Clientes;

import java.util.List;

public interface ClienteService extends IService {

	List<Clientes> consultaClientes(String nomeCliente) throws ComunicacaoAS400Exception;
	
	/**
	 * Looks up one detailed client by code within a category, unlike consultaClientes, which lists
	 * matches.
	 */
	ClienteDetalhado consultaClienteDetalhado(String codCliente, CategoriaVO categoriaVO) throws ComunicacaoAS400Exception;

}

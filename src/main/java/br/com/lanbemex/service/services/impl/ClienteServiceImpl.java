/*
 * Looks up clients on the AS400 host, either as a list searched by name or as one detailed record
 * for a code and category. Each call passes its arguments through unchanged and returns the host's
 * result as is, wrapping the three AS400 exception types in ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.ClienteService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ClienteDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.Clientes;

import java.util.List;

import javax.inject.Inject;

public class ClienteServiceImpl implements ClienteService {

	private static final long serialVersionUID = -6662661284912453287L;

	@Inject @AS400Connector
	private AS400Comm aS400Comm;
	@Inject @RJDadosSessao
	private DadosSessao dadosSessao;
	
	@Override
	public List<Clientes> consultaClientes(String nome) throws ComunicacaoAS400Exception {
		try {
			// The name goes to the host unchanged; no trimming or empty check happens here.
			return aS400Comm.consultarClientes(nome);
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public ClienteDetalhado consultaClienteDetalhado(String codCliente, CategoriaVO categoriaVO) throws ComunicacaoAS400Exception {
		try {
			// The category is forwarded together with the code, so the same client code can be
			// requested under different categories.
			return aS400Comm.carregarClienteDetalhado(codCliente, categoriaVO);
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

}

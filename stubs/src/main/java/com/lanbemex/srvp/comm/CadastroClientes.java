/*
 * Stand-in for the AS400 host's client registry (see AS400Comm): code, name, document, contacts, the passenger
 * categories each client may travel in and the client's discount (as400/clientes.txt).
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ClienteDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.Clientes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CadastroClientes {

	private final Map<String, String[]> clientes = new LinkedHashMap<>();

	CadastroClientes() {
		for (String[] campos : Dados.tabela("clientes")) {
			clientes.put(campos[0], campos);
		}
	}

	/**
	 * Clients whose name contains the text, ignoring case.
	 */
	List<Clientes> consultar(String nome) {
		List<Clientes> lista = new ArrayList<>();
		String parte = nome == null ? "" : nome.trim().toUpperCase();
		for (String[] c : clientes.values()) {
			if (c[1].toUpperCase().contains(parte)) {
				lista.add(new Clientes(c[0], c[1], c[2], c[3]));
			}
		}
		return lista;
	}

	ClienteDetalhado detalhar(String codigo, CategoriaVO categoria) throws AS400MensagemException {
		String[] c = clientes.get(codigo);
		if (c == null) {
			throw new AS400MensagemException("Cliente " + codigo + " não cadastrado");
		}
		if (categoria == null || c[6].indexOf(categoria.getCodigo()) < 0) {
			throw new AS400MensagemException("Cliente " + codigo + " não tem direito à categoria " + (categoria == null ? "" : categoria.getDescription()));
		}
		return new ClienteDetalhado(c[0], c[1], c[2], c[3], c[4], c[5], categoria.getCodigo(), new BigDecimal(c[7]));
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

/**
 * Uma linha do rodapé do mapa de viagem (a descrição é o texto da linha).
 */
public class RodapeMapaViagem extends HasCodeAndDescription<Integer> {

	private static final long serialVersionUID = 1L;

	public RodapeMapaViagem(Integer codigo, String description) {
		super(codigo, description);
	}

}

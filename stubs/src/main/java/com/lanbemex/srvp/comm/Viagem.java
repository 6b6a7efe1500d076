/*
 * Stand-in for the AS400 host's seat inventory (see AS400Comm): one service on one date. A taken seat keeps the
 * stretches it is taken on (stretch i = stop i to stop i + 1); a seat is free for a trip when none of the trip's
 * stretches is taken.
 */
package com.lanbemex.srvp.comm;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

final class Viagem {

	final Servico servico;
	private final Map<Integer, BitSet> ocupadas = new HashMap<>();

	Viagem(Servico servico) {
		this.servico = servico;
	}

	boolean livre(int poltrona, int de, int ate) {
		BitSet trechos = ocupadas.get(poltrona);
		return trechos == null || trechos.get(de, ate).isEmpty();
	}

	int livres(int de, int ate) {
		int livres = 0;
		for (int poltrona = 1; poltrona <= servico.poltronas; poltrona++) {
			if (livre(poltrona, de, ate)) {
				livres++;
			}
		}
		return livres;
	}

}

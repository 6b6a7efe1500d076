/*
 * Stand-in for the AS400 host's seat inventory (see AS400Comm): one service on one date. A taken seat keeps the
 * stretches it is taken on (stretch i = stop i to stop i + 1); a seat is free for a trip when none of the trip's
 * stretches is taken. Selling, reserving and blocking take a seat's stretches (tomar); giving it back frees them.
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

	synchronized void tomar(int poltrona, int de, int ate) {
		ocupadas.computeIfAbsent(poltrona, p -> new BitSet()).set(de, ate);
	}

	synchronized void liberar(int poltrona, int de, int ate) {
		BitSet trechos = ocupadas.get(poltrona);
		if (trechos != null) {
			trechos.clear(de, ate);
		}
	}

	/**
	 * Seats taken on one stretch.
	 */
	int ocupadasNoTrecho(int trecho) {
		return (int) ocupadas.values().stream().filter(trechos -> trechos.get(trecho)).count();
	}

}

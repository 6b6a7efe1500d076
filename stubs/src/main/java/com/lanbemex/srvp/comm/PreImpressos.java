/*
 * Stand-in for the AS400 host's pre-printed ticket stock (see AS400Comm): the printers of each agency with their
 * series, the last number printed and the number the next ticket takes (as400/impressoras.txt). The next number can
 * be changed, never to one at or below the last printed.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ConfiguracaoVenda;
import com.lanbemex.srvp.comm.returns.transporte.ImpressorasItem;

import java.util.ArrayList;
import java.util.List;

final class PreImpressos {

	private final List<String[]> impressoras = new ArrayList<>();

	PreImpressos() {
		impressoras.addAll(Dados.tabela("impressoras"));
	}

	synchronized List<ImpressorasItem> consultar(String grupo, int agencia) {
		List<ImpressorasItem> itens = new ArrayList<>();
		for (String[] c : impressoras) {
			if (c[0].equals(grupo) && Integer.parseInt(c[1]) == agencia) {
				itens.add(new ImpressorasItem(c[2], c[3], agencia, c[4], Integer.valueOf(c[5]), Integer.valueOf(c[6])));
			}
		}
		return itens;
	}

	/**
	 * The host's answer to a number at or below the last printed carries the message key
	 * preImpresso.erro.ultimaPassagemMenor.
	 */
	synchronized ConfiguracaoVenda trocarNumero(ImpressorasItem item, String grupo) throws AS400MensagemException {
		String[] impressora = impressoras.stream().filter(c -> c[0].equals(grupo) && c[2].equals(item.getCodigo())).findFirst()
				.orElseThrow(() -> new AS400MensagemException("Impressora " + item.getCodigo() + " não encontrada"));
		Integer numero = item.getProximoNumero();
		if (numero == null || numero <= Integer.parseInt(impressora[5])) {
			throw new AS400MensagemException("preImpresso.erro.ultimaPassagemMenor: " + numero + " <= " + impressora[5]);
		}
		impressora[6] = String.valueOf(numero);
		return new ConfiguracaoVenda(impressora[2], impressora[4], numero);
	}

}

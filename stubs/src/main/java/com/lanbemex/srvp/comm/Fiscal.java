/*
 * Stand-in for the AS400 host's fiscal programs (see AS400Comm): the products of each company (seed file
 * as400/fiscal_produtos.txt) and the Ato Cotepe ICMS generation: gerarAtoCotepeIcms builds the file of a company
 * (header line P1, then one P2 line per product) and keeps it until transmiteAtoCotepeIcms hands it out.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutosP2;
import com.lanbemex.srvp.comm.returns.transporte.GeracaoAtoCotepe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Fiscal {

	private final List<String[]> produtos = Dados.tabela("fiscal_produtos");

	private List<FiscalProdutos> geracao;

	synchronized GeracaoAtoCotepe gerarAtoCotepeIcms(String codEmpresa) throws AS400MensagemException {
		List<FiscalProdutos> linhas = new ArrayList<>();
		for (String[] p : produtos) {
			if (p[0].equals(codEmpresa)) {
				if (linhas.isEmpty()) {
					linhas.add(new FiscalProdutos(String.format("P1%-14s%-50s", p[1], p[2])));
				}
				linhas.add(new FiscalProdutosP2(p[1], p[3], p[4], p[5], p[6].charAt(0), p[7].charAt(0), p[8].charAt(0),
						new BigDecimal(p[9]), new BigDecimal(p[10])));
			}
		}
		if (linhas.isEmpty()) {
			throw new AS400MensagemException("Empresa " + codEmpresa + " sem produtos para o Ato Cotepe.");
		}
		geracao = linhas;
		return new GeracaoAtoCotepe();
	}

	synchronized List<FiscalProdutos> transmiteAtoCotepeIcms() throws AS400MensagemException {
		if (geracao == null) {
			throw new AS400MensagemException("Nenhum Ato Cotepe gerado.");
		}
		List<FiscalProdutos> linhas = geracao;
		geracao = null;
		return linhas;
	}

}

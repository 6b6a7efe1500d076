/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One service of the route
 * query (consultarServicos): departure at the origin, arrival at the destination, free seats on that stretch and
 * its price (fare, boarding fee, toll and insurance).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class ItemConsultaServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Integer servico;
	private final Integer linha;
	private final String empresa;
	private final String classe;
	private final Calendar saida;
	private final Calendar chegada;
	private final int poltronasLivres;
	private final BigDecimal preco;

	public ItemConsultaServico(Integer servico, Integer linha, String empresa, String classe, Calendar saida, Calendar chegada, int poltronasLivres,
			BigDecimal preco) {
		this.servico = servico;
		this.linha = linha;
		this.empresa = empresa;
		this.classe = classe;
		this.saida = saida;
		this.chegada = chegada;
		this.poltronasLivres = poltronasLivres;
		this.preco = preco;
	}

	public Integer getServico() {
		return servico;
	}

	public Integer getLinha() {
		return linha;
	}

	public String getEmpresa() {
		return empresa;
	}

	public String getClasse() {
		return classe;
	}

	public Calendar getSaida() {
		return saida;
	}

	public Calendar getChegada() {
		return chegada;
	}

	public int getPoltronasLivres() {
		return poltronasLivres;
	}

	public BigDecimal getPreco() {
		return preco;
	}

}

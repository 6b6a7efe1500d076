/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One reservation found by
 * AS400Comm.buscarReservaPassagens.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class ItemBuscaReserva implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String numero;
	private final String nome;
	private final String tipoDocumento;
	private final String numeroDocumento;
	private final String servico;
	private final String data;
	private final Integer origem;
	private final Integer destino;
	private final String poltrona;

	public ItemBuscaReserva(String numero, String nome, String tipoDocumento, String numeroDocumento, String servico, String data, Integer origem, Integer destino, String poltrona) {
		this.numero = numero;
		this.nome = nome;
		this.tipoDocumento = tipoDocumento;
		this.numeroDocumento = numeroDocumento;
		this.servico = servico;
		this.data = data;
		this.origem = origem;
		this.destino = destino;
		this.poltrona = poltrona;
	}

	public String getNumero() {
		return numero;
	}

	public String getNome() {
		return nome;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public String getServico() {
		return servico;
	}

	public String getData() {
		return data;
	}

	public Integer getOrigem() {
		return origem;
	}

	public Integer getDestino() {
		return destino;
	}

	public String getPoltrona() {
		return poltrona;
	}

}

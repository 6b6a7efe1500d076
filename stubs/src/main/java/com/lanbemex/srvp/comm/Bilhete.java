/*
 * Stand-in for the AS400 host's ticket ledger (see AS400Comm, Bilhetes): one ticket, reservation, blocked seat or
 * open ticket, as the confirm calls wrote it from the sale transaction (Transacao) and the held service (a change of
 * service or seat transfer moves it: Viagens). Prices in
 * cents; de/ate are the positions of origem and destino among the service's stops.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

final class Bilhete {

	enum Situacao {
		VENDIDO, RESERVADO, OCUPADO, ABERTO, TROCADO, DEVOLVIDO, ANULADO
	}

	final String numero;
	Situacao situacao;
	final Modalidade modalidade;
	Integer servico;
	LocalDate data;
	final int linha;
	final String grupo;
	final String empresa;
	final String classe;
	final Integer origem;
	final Integer destino;
	final int de;
	final int ate;
	String poltrona;
	final String categoria;
	final Integer agencia;
	final long tarifa;
	final long taxaEmbarque;
	final long pedagio;
	final long seguro;
	final LocalDateTime emissao = LocalDateTime.now();
	String usuario;
	String codigoCliente;
	String nome;
	String tipoDocumento;
	String numeroDocumento;
	String numeroDocumento2;
	String localEmbarque;
	double preco;
	double percentualDesconto;
	List<TransacaoFormaPagamento> formasPagamento;
	String serie;
	String subSerie;
	String certificadoSeguro;
	boolean impresso;

	Bilhete(String numero, Situacao situacao, Modalidade modalidade, Servico servico, LocalDate data, int linha, String grupo, String empresa,
			String classe, Integer origem, Integer destino, int de, int ate, String poltrona, String categoria, Integer agencia, long[] tarifa) {
		this.numero = numero;
		this.situacao = situacao;
		this.modalidade = modalidade;
		this.servico = servico == null ? null : servico.numero;
		this.data = data;
		this.linha = linha;
		this.grupo = grupo;
		this.empresa = empresa;
		this.classe = classe;
		this.origem = origem;
		this.destino = destino;
		this.de = de;
		this.ate = ate;
		this.poltrona = poltrona;
		this.categoria = categoria;
		this.agencia = agencia;
		this.tarifa = tarifa[0];
		this.taxaEmbarque = tarifa[1];
		this.pedagio = tarifa[2];
		this.seguro = tarifa[3];
	}

	/**
	 * Whether the ticket holds its seat: sold, reserved or blocked.
	 */
	boolean ocupaPoltrona() {
		return situacao == Situacao.VENDIDO || situacao == Situacao.RESERVADO || situacao == Situacao.OCUPADO;
	}

	/**
	 * The kind the host shows: a reservation, a blocked seat or an open ticket by its status, anything else a sale.
	 */
	TipoVenda tipoVenda() {
		return situacao == Situacao.RESERVADO ? TipoVenda.Reserva
				: situacao == Situacao.OCUPADO ? TipoVenda.Ocupacao : situacao == Situacao.ABERTO ? TipoVenda.Aberto : TipoVenda.Venda;
	}

}

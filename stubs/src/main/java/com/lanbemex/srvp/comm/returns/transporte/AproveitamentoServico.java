/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Occupancy chart of a service
 * on a date (AS400Comm.consultarGraficoAproveitamento): per stretch between consecutive stops, the seats taken;
 * the seats sold, reserved and blocked; the share of seat-stretches used, in percent.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class AproveitamentoServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String servico;
	private final String data;
	private final int poltronas;
	private final Map<String, Integer> ocupadasPorTrecho;
	private final int vendidas;
	private final int reservadas;
	private final int ocupadas;
	private final BigDecimal aproveitamento;

	public AproveitamentoServico(String servico, String data, int poltronas, Map<String, Integer> ocupadasPorTrecho, int vendidas, int reservadas, int ocupadas, BigDecimal aproveitamento) {
		this.servico = servico;
		this.data = data;
		this.poltronas = poltronas;
		this.ocupadasPorTrecho = ocupadasPorTrecho;
		this.vendidas = vendidas;
		this.reservadas = reservadas;
		this.ocupadas = ocupadas;
		this.aproveitamento = aproveitamento;
	}

	public String getServico() {
		return servico;
	}

	public String getData() {
		return data;
	}

	public int getPoltronas() {
		return poltronas;
	}

	public Map<String, Integer> getOcupadasPorTrecho() {
		return ocupadasPorTrecho;
	}

	public int getVendidas() {
		return vendidas;
	}

	public int getReservadas() {
		return reservadas;
	}

	public int getOcupadas() {
		return ocupadas;
	}

	public BigDecimal getAproveitamento() {
		return aproveitamento;
	}

}

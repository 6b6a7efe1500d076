/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The trip map the client asks
 * the host to confirm (AS400Comm.confirmarMapaDeViagem): service, travel date, the bus and crew picked from the
 * session tables and, when given, the locality whose boarding passengers are listed.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapaDeViagemVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer servico;
	private Date dataViagem;
	private Onibus onibus;
	private List<Usuario> tripulantes = new ArrayList<>();
	private Localidade localidade;

	public Integer getServico() {
		return servico;
	}

	public void setServico(Integer servico) {
		this.servico = servico;
	}

	public Date getDataViagem() {
		return dataViagem;
	}

	public void setDataViagem(Date dataViagem) {
		this.dataViagem = dataViagem;
	}

	public Onibus getOnibus() {
		return onibus;
	}

	public void setOnibus(Onibus onibus) {
		this.onibus = onibus;
	}

	public List<Usuario> getTripulantes() {
		return tripulantes;
	}

	public void setTripulantes(List<Usuario> tripulantes) {
		this.tripulantes = tripulantes;
	}

	public Localidade getLocalidade() {
		return localidade;
	}

	public void setLocalidade(Localidade localidade) {
		this.localidade = localidade;
	}

}

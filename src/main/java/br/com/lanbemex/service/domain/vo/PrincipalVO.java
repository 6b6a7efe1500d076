package br.com.lanbemex.service.domain.vo;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Pesquisa da tela principal: origem, destino, data, horário opcional e grupo.
 */
public class PrincipalVO {

	private IHasCodeAndDescription<Integer> destinoDe;
	private IHasCodeAndDescription<Integer> destinoPara;
	private LocalDate dataViagem;
	private LocalTime horarioViagem;
	private Grupo grupo;

	public IHasCodeAndDescription<Integer> getDestinoDe() {
		return destinoDe;
	}

	public void setDestinoDe(IHasCodeAndDescription<Integer> destinoDe) {
		this.destinoDe = destinoDe;
	}

	public IHasCodeAndDescription<Integer> getDestinoPara() {
		return destinoPara;
	}

	public void setDestinoPara(IHasCodeAndDescription<Integer> destinoPara) {
		this.destinoPara = destinoPara;
	}

	public LocalDate getDataViagem() {
		return dataViagem;
	}

	public void setDataViagem(LocalDate dataViagem) {
		this.dataViagem = dataViagem;
	}

	public LocalTime getHorarioViagem() {
		return horarioViagem;
	}

	public void setHorarioViagem(LocalTime horarioViagem) {
		this.horarioViagem = horarioViagem;
	}

	public Grupo getGrupo() {
		return grupo;
	}

	public void setGrupo(Grupo grupo) {
		this.grupo = grupo;
	}

}

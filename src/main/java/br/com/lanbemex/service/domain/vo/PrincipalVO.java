/*
 * A mutable bean that callers fill through setters and read back, with nothing validated or
 * derived here. Origin and destination are held as IHasCodeAndDescription<Integer>, so a code
 * always travels with its display text. Date and time are separate java.time values, so a null
 * horarioViagem can sit beside a set dataViagem. Unlike most neighbouring value objects, this
 * class is not Serializable.
 */
package br.com.lanbemex.service.domain.vo;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Pesquisa da tela principal: origem, destino, data, horário opcional e grupo; para a venda, o serviço escolhido
 * (com a conexão), ou a linha e a classe da venda em aberto.
 */
public class PrincipalVO {

	private IHasCodeAndDescription<Integer> destinoDe;
	private IHasCodeAndDescription<Integer> destinoPara;
	/**
	 * LocalDate and LocalTime are immutable, so handing out the stored instances lets no caller
	 * change this object's state through them.
	 */
	private LocalDate dataViagem;
	private LocalTime horarioViagem;
	private Grupo grupo;
	private Integer servico;
	private ConexaoVO conexao;
	private boolean alterarPoltrona;
	private Integer linha;
	private String classe;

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

	public Integer getServico() {
		return servico;
	}

	public void setServico(Integer servico) {
		this.servico = servico;
	}

	public ConexaoVO getConexao() {
		return conexao;
	}

	public boolean isAlterarPoltrona() {
		return alterarPoltrona;
	}

	public Integer getLinha() {
		return linha;
	}

	public void setLinha(Integer linha) {
		this.linha = linha;
	}

	public String getClasse() {
		return classe;
	}

	public void setClasse(String classe) {
		this.classe = classe;
	}

}

/*
 * Serializable holder of the request values, with plain accessors and no checks. Every field
 * starts null, and nothing here ties servico and data to the trecho or validates poltrona and
 * numeroPassagem.
 */
package br.com.lanbemex.service.domain.vo;

import com.lanbemex.srvp.comm.enums.TipoDevolucao;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Passagem a anular ou devolver (DevolucaoService): o trecho, o serviço e a data, a poltrona, o número, a agência, o
 * tipo de devolução, a função, o grupo e o usuário que a pede.
 */
public class AnularDevolverParameter implements Serializable {

	/**
	 * A fixed serialVersionUID keeps older serialized instances readable after compatible changes;
	 * removing or retyping a field still breaks them.
	 */
	private static final long serialVersionUID = 1L;

	private Integer origem;
	private Integer destino;
	private Integer servico;
	/**
	 * Calendar is mutable and getData returns the stored instance, so changing a returned Calendar
	 * changes this parameter. Copy it before altering it.
	 */
	private Calendar data;
	/**
	 * poltrona and numeroPassagem are text, so leading zeros survive.
	 */
	private String poltrona;
	private String numeroPassagem;
	private Integer agencia;
	/**
	 * An enum reference that stays null until set; a switch on a null enum throws
	 * NullPointerException.
	 */
	private TipoDevolucao tipoDevolucao;
	private String funcao;
	private String grupo;
	private String usuario;

	public Integer getOrigem() {
		return origem;
	}

	public void setOrigem(Integer origem) {
		this.origem = origem;
	}

	public Integer getDestino() {
		return destino;
	}

	public void setDestino(Integer destino) {
		this.destino = destino;
	}

	public Integer getServico() {
		return servico;
	}

	public void setServico(Integer servico) {
		this.servico = servico;
	}

	public Calendar getData() {
		return data;
	}

	public void setData(Calendar data) {
		this.data = data;
	}

	public String getPoltrona() {
		return poltrona;
	}

	public void setPoltrona(String poltrona) {
		this.poltrona = poltrona;
	}

	public String getNumeroPassagem() {
		return numeroPassagem;
	}

	public void setNumeroPassagem(String numeroPassagem) {
		this.numeroPassagem = numeroPassagem;
	}

	public Integer getAgencia() {
		return agencia;
	}

	public void setAgencia(Integer agencia) {
		this.agencia = agencia;
	}

	public TipoDevolucao getTipoDevolucao() {
		return tipoDevolucao;
	}

	public void setTipoDevolucao(TipoDevolucao tipoDevolucao) {
		this.tipoDevolucao = tipoDevolucao;
	}

	public String getFuncao() {
		return funcao;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

}

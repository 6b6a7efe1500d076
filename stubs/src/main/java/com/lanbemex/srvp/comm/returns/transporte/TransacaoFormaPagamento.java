/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One payment form of a sale:
 * code, share in percent and value.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.util.Date;

public class TransacaoFormaPagamento implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigo;
	private String descricao;
	private double porcentagem;
	private Double valor;
	private boolean automatico;
	private double percentualAumentoDesconto;
	private String entidade;
	private String agencia;
	private String pessoa;
	private String numeroDocumento;
	private Date data;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public double getPorcentagem() {
		return porcentagem;
	}

	public void setPorcentagem(double porcentagem) {
		this.porcentagem = porcentagem;
	}

	public Double getValor() {
		return valor;
	}

	public void setValor(Double valor) {
		this.valor = valor;
	}

	public boolean getAutomatico() {
		return automatico;
	}

	public void setAutomatico(boolean automatico) {
		this.automatico = automatico;
	}

	public double getPercentualAumentoDesconto() {
		return percentualAumentoDesconto;
	}

	public void setPercentualAumentoDesconto(double percentualAumentoDesconto) {
		this.percentualAumentoDesconto = percentualAumentoDesconto;
	}

	public String getEntidade() {
		return entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getPessoa() {
		return pessoa;
	}

	public void setPessoa(String pessoa) {
		this.pessoa = pessoa;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

}

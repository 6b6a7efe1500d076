/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One ticket found by
 * AS400Comm.fazerConsultaPassagem (codes as digits, price in cents, travel date yyMMdd, payment-form codes; the client
 * rewrites them for display), and the lookup that selects it again (the number, and the group, modality and kind of
 * lookup the client adds).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoConsultaPassagem;

import java.io.Serializable;

public class ConsultaPassagemVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numero;
	private String nome;
	private String poltrona;
	private String servico;
	private String origem;
	private String destino;
	private String data;
	private String tipovenda;
	private String preco;
	private String fp1;
	private String fp2;
	private Integer servicoNumero;
	private Integer origemNumero;
	private Integer destinoNumero;
	private String grupo;
	private Modalidade modalidade;
	private TipoConsultaPassagem tipoConsultaPassagem;

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getPoltrona() {
		return poltrona;
	}

	public void setPoltrona(String poltrona) {
		this.poltrona = poltrona;
	}

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getTipovenda() {
		return tipovenda;
	}

	public void setTipovenda(String tipovenda) {
		this.tipovenda = tipovenda;
	}

	public String getPreco() {
		return preco;
	}

	public void setPreco(String preco) {
		this.preco = preco;
	}

	public String getFp1() {
		return fp1;
	}

	public void setFp1(String fp1) {
		this.fp1 = fp1;
	}

	public String getFp2() {
		return fp2;
	}

	public void setFp2(String fp2) {
		this.fp2 = fp2;
	}

	public Integer getServicoNumero() {
		return servicoNumero;
	}

	public void setServicoNumero(Integer servicoNumero) {
		this.servicoNumero = servicoNumero;
	}

	public Integer getOrigemNumero() {
		return origemNumero;
	}

	public void setOrigemNumero(Integer origemNumero) {
		this.origemNumero = origemNumero;
	}

	public Integer getDestinoNumero() {
		return destinoNumero;
	}

	public void setDestinoNumero(Integer destinoNumero) {
		this.destinoNumero = destinoNumero;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	public Modalidade getModalidade() {
		return modalidade;
	}

	public void setModalidade(Modalidade modalidade) {
		this.modalidade = modalidade;
	}

	public TipoConsultaPassagem getTipoConsultaPassagem() {
		return tipoConsultaPassagem;
	}

	public void setTipoConsultaPassagem(TipoConsultaPassagem tipoConsultaPassagem) {
		this.tipoConsultaPassagem = tipoConsultaPassagem;
	}

}

/*
 * Uma linha do registro de vendas da sessão (tabela DADOS_SESSAO): os campos declarados com getter são as colunas.
 */
package br.com.lanbemex.service.domain.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field starts as null and changes only through its setter. Nothing is converted or checked,
 * so price and date come back as exactly the text the caller stored. The class is Serializable
 * without a serialVersionUID, so the JVM derives the id from the class shape, and adding, removing
 * or retyping a field changes it.
 */
public class DadosSessaoItemMovimentacaoVO implements Serializable {

	/**
	 * The only field that is not text. The getter returns the stored mutable Date instance itself,
	 * so a caller that alters it alters this row too.
	 */
	private Date chave;
	private String data;
	private String origem;
	private String destino;
	private String numPassagem;
	private String poltrona;
	private String preco;
	private String servico;
	private String tipo;
	private String cco;

	public Date getChave() {
		return chave;
	}

	public void setChave(Date chave) {
		this.chave = chave;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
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

	public String getNumPassagem() {
		return numPassagem;
	}

	public void setNumPassagem(String numPassagem) {
		this.numPassagem = numPassagem;
	}

	public String getPoltrona() {
		return poltrona;
	}

	public void setPoltrona(String poltrona) {
		this.poltrona = poltrona;
	}

	public String getPreco() {
		return preco;
	}

	public void setPreco(String preco) {
		this.preco = preco;
	}

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getCco() {
		return cco;
	}

	public void setCco(String cco) {
		this.cco = cco;
	}

}

/*
 * Um item da cesta de venda: passagem ou movimento de caixa (M.C.) com seu valor, a venda e o lançamento de
 * despesa/receita.
 */
package br.com.lanbemex.service.domain.vo;

import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Java serialization also writes the non-null DocumentoVOBean, VendaPassagemVO, DadosPassagem and
 * DespesaReceita fields. Those types must therefore be serializable, or writing an item fails with
 * NotSerializableException.
 */
public class CestaVOBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String poltrona;
	private String servico;
	/**
	 * LocalDate is immutable, so a caller cannot change this bean's date through the returned
	 * value.
	 */
	private LocalDate data;
	private String localidadeOrigem;
	private String localidadeDestino;
	/**
	 * preco is a BigDecimal; compare amounts with compareTo, because equals also compares scale.
	 */
	private BigDecimal preco;
	private String embarque;
	private String nome;
	private DocumentoVOBean documento;
	/**
	 * A primitive boolean, so it defaults to false and cannot be null, unlike the object fields.
	 */
	private boolean impressaoPosterior;
	private String tipo2;
	private String doc2;
	private VendaPassagemVO venda;
	private DadosPassagem dadosPassagemTroca;
	private DespesaReceita despesaReceita;

	public CestaVOBean() {
	}

	/**
	 * Positional constructor taking all fifteen fields in declaration order. Several String
	 * parameters sit side by side, so swapped arguments still compile.
	 */
	public CestaVOBean(String poltrona, String servico, LocalDate data, String localidadeOrigem, String localidadeDestino, BigDecimal preco, String embarque, String nome, DocumentoVOBean documento, boolean impressaoPosterior, String tipo2, String doc2, VendaPassagemVO venda, DadosPassagem dadosPassagemTroca, DespesaReceita despesaReceita) {
		this.poltrona = poltrona;
		this.servico = servico;
		this.data = data;
		this.localidadeOrigem = localidadeOrigem;
		this.localidadeDestino = localidadeDestino;
		this.preco = preco;
		this.embarque = embarque;
		this.nome = nome;
		this.documento = documento;
		this.impressaoPosterior = impressaoPosterior;
		this.tipo2 = tipo2;
		this.doc2 = doc2;
		this.venda = venda;
		this.dadosPassagemTroca = dadosPassagemTroca;
		this.despesaReceita = despesaReceita;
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

	public LocalDate getData() {
		return data;
	}

	public void setData(LocalDate data) {
		this.data = data;
	}

	/**
	 * localidadeOrigem and localidadeDestino have no setters, so only the full constructor fills
	 * them; after the no-argument constructor they stay null.
	 */
	public String getLocalidadeOrigem() {
		return localidadeOrigem;
	}

	public String getLocalidadeDestino() {
		return localidadeDestino;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	public String getEmbarque() {
		return embarque;
	}

	public void setEmbarque(String embarque) {
		this.embarque = embarque;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public DocumentoVOBean getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentoVOBean documento) {
		this.documento = documento;
	}

	public boolean isImpressaoPosterior() {
		return impressaoPosterior;
	}

	public void setImpressaoPosterior(boolean impressaoPosterior) {
		this.impressaoPosterior = impressaoPosterior;
	}

	/**
	 * tipo2, doc2, venda and despesaReceita likewise get values only from the full constructor.
	 */
	public String getTipo2() {
		return tipo2;
	}

	public String getDoc2() {
		return doc2;
	}

	public VendaPassagemVO getVenda() {
		return venda;
	}

	public DadosPassagem getDadosPassagemTroca() {
		return dadosPassagemTroca;
	}

	/**
	 * Of the last three object fields, dadosPassagemTroca is the only one with a setter, so it can
	 * be attached after construction.
	 */
	public void setDadosPassagemTroca(DadosPassagem dadosPassagemTroca) {
		this.dadosPassagemTroca = dadosPassagemTroca;
	}

	public DespesaReceita getDespesaReceita() {
		return despesaReceita;
	}

}

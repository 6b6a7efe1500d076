/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. An expense or revenue of a
 * ticket seller's cash session as the client sends it to the host. The declared fields double as the columns of
 * the local table DESPESAS_RECEITAS (DespesasReceitasLoadDB reads and writes them by reflection).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import com.lanbemex.srvp.comm.enums.Modo;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DespesaReceita implements Serializable {

	private Long codigo;
	private MovimentoFinanceiro descricao;
	private TipoMovimentoFinanceiro tipo;
	private Empresa empresa;
	private FormaPagamento formaPagamento;
	private String codigoFormaPagamento;
	private BigDecimal valor;
	private Date data;
	private Boolean caixaFechado;
	private Modo modo;
	private Boolean seguroOpcional;
	private String comentario;
	private String serie;
	private String numero;
	private String numeroDv;
	private String serieDv;
	private DigitoVerificadorMod11 digitoVerificadorMod11;
	private TransacaoFormaPagamento fp1;
	private TransacaoFormaPagamento fp2;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public MovimentoFinanceiro getDescricao() {
		return descricao;
	}

	public void setDescricao(MovimentoFinanceiro descricao) {
		this.descricao = descricao;
	}

	public TipoMovimentoFinanceiro getTipo() {
		return tipo;
	}

	public void setTipo(TipoMovimentoFinanceiro tipo) {
		this.tipo = tipo;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	public FormaPagamento getFormaPagamento() {
		return formaPagamento;
	}

	public void setFormaPagamento(FormaPagamento formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	public String getCodigoFormaPagamento() {
		return codigoFormaPagamento;
	}

	public void setCodigoFormaPagamento(String codigoFormaPagamento) {
		this.codigoFormaPagamento = codigoFormaPagamento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Boolean getCaixaFechado() {
		return caixaFechado;
	}

	public void setCaixaFechado(Boolean caixaFechado) {
		this.caixaFechado = caixaFechado;
	}

	public Modo getModo() {
		return modo;
	}

	public void setModo(Modo modo) {
		this.modo = modo;
	}

	public Boolean getSeguroOpcional() {
		return seguroOpcional;
	}

	public void setSeguroOpcional(Boolean seguroOpcional) {
		this.seguroOpcional = seguroOpcional;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNumeroDv() {
		return numeroDv;
	}

	public void setNumeroDv(String numeroDv) {
		this.numeroDv = numeroDv;
	}

	public String getSerieDv() {
		return serieDv;
	}

	public void setSerieDv(String serieDv) {
		this.serieDv = serieDv;
	}

	public DigitoVerificadorMod11 getDigitoVerificadorMod11() {
		return digitoVerificadorMod11;
	}

	public void setDigitoVerificadorMod11(DigitoVerificadorMod11 digitoVerificadorMod11) {
		this.digitoVerificadorMod11 = digitoVerificadorMod11;
	}

	public TransacaoFormaPagamento getFp1() {
		return fp1;
	}

	public void setFp1(TransacaoFormaPagamento fp1) {
		this.fp1 = fp1;
	}

	public TransacaoFormaPagamento getFp2() {
		return fp2;
	}

	public void setFp2(TransacaoFormaPagamento fp2) {
		this.fp2 = fp2;
	}

}

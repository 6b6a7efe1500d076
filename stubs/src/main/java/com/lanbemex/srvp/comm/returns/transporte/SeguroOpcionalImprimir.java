/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. The print data of an
 * optional-insurance certificate.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;

public class SeguroOpcionalImprimir implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codEmpresa;
	private String serie;
	private String numeroBilhete;
	private String numeroCertificado;
	private String dv;
	private String numeroDaSorte;
	private String indicativoReimpressao;
	private String percurso;
	private String nomeEstipulante;
	private String cnpjEstipulante;
	private String orgaoRegulador;
	private String enderecoCompletoEstipulante;
	private String codigoSeguradora;

	public String getCodEmpresa() {
		return codEmpresa;
	}

	public void setCodEmpresa(String codEmpresa) {
		this.codEmpresa = codEmpresa;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getNumeroBilhete() {
		return numeroBilhete;
	}

	public void setNumeroBilhete(String numeroBilhete) {
		this.numeroBilhete = numeroBilhete;
	}

	public String getNumeroCertificado() {
		return numeroCertificado;
	}

	public void setNumeroCertificado(String numeroCertificado) {
		this.numeroCertificado = numeroCertificado;
	}

	public String getDv() {
		return dv;
	}

	public void setDv(String dv) {
		this.dv = dv;
	}

	public String getNumeroDaSorte() {
		return numeroDaSorte;
	}

	public void setNumeroDaSorte(String numeroDaSorte) {
		this.numeroDaSorte = numeroDaSorte;
	}

	public String getIndicativoReimpressao() {
		return indicativoReimpressao;
	}

	public void setIndicativoReimpressao(String indicativoReimpressao) {
		this.indicativoReimpressao = indicativoReimpressao;
	}

	public String getPercurso() {
		return percurso;
	}

	public void setPercurso(String percurso) {
		this.percurso = percurso;
	}

	public String getNomeEstipulante() {
		return nomeEstipulante;
	}

	public void setNomeEstipulante(String nomeEstipulante) {
		this.nomeEstipulante = nomeEstipulante;
	}

	public String getCnpjEstipulante() {
		return cnpjEstipulante;
	}

	public void setCnpjEstipulante(String cnpjEstipulante) {
		this.cnpjEstipulante = cnpjEstipulante;
	}

	public String getOrgaoRegulador() {
		return orgaoRegulador;
	}

	public void setOrgaoRegulador(String orgaoRegulador) {
		this.orgaoRegulador = orgaoRegulador;
	}

	public String getEnderecoCompletoEstipulante() {
		return enderecoCompletoEstipulante;
	}

	public void setEnderecoCompletoEstipulante(String enderecoCompletoEstipulante) {
		this.enderecoCompletoEstipulante = enderecoCompletoEstipulante;
	}

	public String getCodigoSeguradora() {
		return codigoSeguradora;
	}

	public void setCodigoSeguradora(String codigoSeguradora) {
		this.codigoSeguradora = codigoSeguradora;
	}

}

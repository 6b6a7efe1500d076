/*
 * Data holder for a fiscal printer's identification. Every field is a String except the
 * java.util.Date dataHoraSB. Only the implicit constructor exists, so every field starts null.
 */
package br.com.lanbemex.ecf.vo;

import java.util.Date;

public class ImpressoraFiscal {

	private String marca;
	private String modelo;
	private String tipoEcf;
	private String mfAdicional;
	private String numeroUsuario;
	/**
	 * versaoSB, numeroCNPJ, numeroIE, numeroIM and dataHoraSB have getters but no setters. On an
	 * object built and filled only through this class, they stay null.
	 */
	private String versaoSB;
	private String numeroSeqEcf;
	private String ufProprietario;
	/**
	 * serieReduzidaImpressora and serieImpressora are set separately; neither is derived from the
	 * other here.
	 */
	private String serieReduzidaImpressora;
	private String serieImpressora;
	private String numeroCNPJ;
	private String numeroIE;
	private String numeroIM;
	private String iat;
	/**
	 * getDataHoraSB returns the stored Date itself, not a copy, so a caller that modifies it
	 * changes this object.
	 */
	private Date dataHoraSB;

	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getTipoEcf() {
		return tipoEcf;
	}

	public void setTipoEcf(String tipoEcf) {
		this.tipoEcf = tipoEcf;
	}

	public String getMfAdicional() {
		return mfAdicional;
	}

	public void setMfAdicional(String mfAdicional) {
		this.mfAdicional = mfAdicional;
	}

	public String getNumeroUsuario() {
		return numeroUsuario;
	}

	public void setNumeroUsuario(String numeroUsuario) {
		this.numeroUsuario = numeroUsuario;
	}

	public String getVersaoSB() {
		return versaoSB;
	}

	public String getNumeroSeqEcf() {
		return numeroSeqEcf;
	}

	public void setNumeroSeqEcf(String numeroSeqEcf) {
		this.numeroSeqEcf = numeroSeqEcf;
	}

	public String getUfProprietario() {
		return ufProprietario;
	}

	public void setUfProprietario(String ufProprietario) {
		this.ufProprietario = ufProprietario;
	}

	public String getSerieReduzidaImpressora() {
		return serieReduzidaImpressora;
	}

	public void setSerieReduzidaImpressora(String serieReduzidaImpressora) {
		this.serieReduzidaImpressora = serieReduzidaImpressora;
	}

	public String getSerieImpressora() {
		return serieImpressora;
	}

	public void setSerieImpressora(String serieImpressora) {
		this.serieImpressora = serieImpressora;
	}

	public String getNumeroCNPJ() {
		return numeroCNPJ;
	}

	public String getNumeroIE() {
		return numeroIE;
	}

	public String getNumeroIM() {
		return numeroIM;
	}

	public String getIat() {
		return iat;
	}

	public void setIat(String iat) {
		this.iat = iat;
	}

	public Date getDataHoraSB() {
		return dataHoraSB;
	}

}

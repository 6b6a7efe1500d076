/*
 * A mutable bean whose fields all start as null and change only through setters, with nothing
 * converted or checked. It is Serializable without a serialVersionUID, so the JVM derives the id
 * from the field shape, and renaming or retyping a field changes it.
 */
package br.com.lanbemex.service.domain.vo;

import java.io.Serializable;

/**
 * Parâmetros da venda embarcada (linha 1 da tabela PARAMETROS_EMBARCADA). Os nomes dos campos são
 * os das colunas: ParametrosEmbarcadaLoadDB.save grava os campos preenchidos.
 */
public class ParametrosEmbarcadaVO implements Serializable {

	private String cancelaBilhete;
	private String cobraEmbarque;
	private String exigeCPF;
	private String exigeNome;
	private String exigeRG;
	/**
	 * The one numeric setting. As an Integer it reads null when never set, and unboxing it into an
	 * int then throws NullPointerException.
	 */
	private Integer poltronaEmbarcada;
	private String exibeSeguroOpcional;

	public String getCancelaBilhete() {
		return cancelaBilhete;
	}

	public void setCancelaBilhete(String cancelaBilhete) {
		this.cancelaBilhete = cancelaBilhete;
	}

	public String getCobraEmbarque() {
		return cobraEmbarque;
	}

	public void setCobraEmbarque(String cobraEmbarque) {
		this.cobraEmbarque = cobraEmbarque;
	}

	public String getExigeCPF() {
		return exigeCPF;
	}

	public void setExigeCPF(String exigeCPF) {
		this.exigeCPF = exigeCPF;
	}

	public String getExigeNome() {
		return exigeNome;
	}

	public void setExigeNome(String exigeNome) {
		this.exigeNome = exigeNome;
	}

	public String getExigeRG() {
		return exigeRG;
	}

	public void setExigeRG(String exigeRG) {
		this.exigeRG = exigeRG;
	}

	public Integer getPoltronaEmbarcada() {
		return poltronaEmbarcada;
	}

	public void setPoltronaEmbarcada(Integer poltronaEmbarcada) {
		this.poltronaEmbarcada = poltronaEmbarcada;
	}

	public String getExibeSeguroOpcional() {
		return exibeSeguroOpcional;
	}

	public void setExibeSeguroOpcional(String exibeSeguroOpcional) {
		this.exibeSeguroOpcional = exibeSeguroOpcional;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

import java.util.Calendar;

public class Linha extends HasCodeAndDescription<Integer> {

	private static final long serialVersionUID = 1L;

	private final String detalheLinha;
	private final Boolean ativa;
	private final String prefixoLinha;
	private final Character orgaoCedente;
	private final Character internaciona;
	private final Calendar data;
	private final Boolean empresa;
	private final Character classe;

	public Linha(int codigo, String description, String detalheLinha, Boolean ativa, String prefixoLinha, Character orgaoCedente,
			Character internaciona, Calendar data, Boolean empresa, Character classe) {
		super(codigo, description);
		this.detalheLinha = detalheLinha;
		this.ativa = ativa;
		this.prefixoLinha = prefixoLinha;
		this.orgaoCedente = orgaoCedente;
		this.internaciona = internaciona;
		this.data = data;
		this.empresa = empresa;
		this.classe = classe;
	}

	public String getDetalheLinha() {
		return detalheLinha;
	}

	public Boolean getAtiva() {
		return ativa;
	}

	public String getPrefixoLinha() {
		return prefixoLinha;
	}

	public Character getOrgaoCedente() {
		return orgaoCedente;
	}

	public Character getInternaciona() {
		return internaciona;
	}

	public Calendar getData() {
		return data;
	}

	public Boolean getEmpresa() {
		return empresa;
	}

	public Character getClasse() {
		return classe;
	}

}

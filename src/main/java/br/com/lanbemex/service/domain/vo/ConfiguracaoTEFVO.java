/*
 * TEF settings for one grupo; the constructor sets all eight fields and there are no setters. For
 * IHasCodeAndDescription, getCodigo and getDescription both return grupo, so the code and the
 * description are always the same text.
 */
package br.com.lanbemex.service.domain.vo;

import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;

/**
 * Configuração do TEF de um grupo (tabela CONFIGURACAOTEF).
 */
public class ConfiguracaoTEFVO implements IHasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private String grupo;
	private String codEmpresa;
	private Integer empresaTef;
	private Integer filial;
	private Integer pdv;
	private Boolean imprimeCupom;
	private Boolean pinpad;
	private String servidorIP;

	/**
	 * Takes eight positional arguments, including adjacent Integers (empresaTef, filial, pdv) and
	 * Booleans, so swapped values compile silently. The Boolean flags may be null.
	 */
	public ConfiguracaoTEFVO(String grupo, String codEmpresa, Integer empresaTef, Integer filial, Integer pdv, Boolean imprimeCupom, Boolean pinpad,
			String servidorIP) {
		this.grupo = grupo;
		this.codEmpresa = codEmpresa;
		this.empresaTef = empresaTef;
		this.filial = filial;
		this.pdv = pdv;
		this.imprimeCupom = imprimeCupom;
		this.pinpad = pinpad;
		this.servidorIP = servidorIP;
	}

	@Override
	public String getCodigo() {
		return grupo;
	}

	@Override
	public String getDescription() {
		return grupo;
	}

	public String getGrupo() {
		return grupo;
	}

	public String getCodEmpresa() {
		return codEmpresa;
	}

	public Integer getEmpresaTef() {
		return empresaTef;
	}

	public Integer getFilial() {
		return filial;
	}

	public Integer getPdv() {
		return pdv;
	}

	public Boolean getImprimeCupom() {
		return imprimeCupom;
	}

	public Boolean getPinpad() {
		return pinpad;
	}

	/**
	 * servidorIP is kept as text, with no address format check.
	 */
	public String getServidorIP() {
		return servidorIP;
	}

}

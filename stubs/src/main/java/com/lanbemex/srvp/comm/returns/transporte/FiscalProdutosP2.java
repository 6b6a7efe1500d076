/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. A product (register P2)
 * of the Ato Cotepe file, with its line in the file.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.math.BigDecimal;

public class FiscalProdutosP2 extends FiscalProdutos {

	private final String cnpj;
	private final String codigoServico;
	private final String descricao;
	private final String unidadeMedida;
	private final Character iat;
	private final Character ippt;
	private final Character situacaoTributaria;
	private final BigDecimal aliquota;
	private final BigDecimal valorUnitario;

	public FiscalProdutosP2(String cnpj, String codigoServico, String descricao, String unidadeMedida, Character iat, Character ippt,
			Character situacaoTributaria, BigDecimal aliquota, BigDecimal valorUnitario) {
		super(String.format("P2%-14s%-14s%-50s%-6s%s%s%s%04d%012d", cnpj, codigoServico, descricao, unidadeMedida, iat, ippt,
				situacaoTributaria, aliquota.movePointRight(2).intValue(), valorUnitario.movePointRight(2).longValue()));
		this.cnpj = cnpj;
		this.codigoServico = codigoServico;
		this.descricao = descricao;
		this.unidadeMedida = unidadeMedida;
		this.iat = iat;
		this.ippt = ippt;
		this.situacaoTributaria = situacaoTributaria;
		this.aliquota = aliquota;
		this.valorUnitario = valorUnitario;
	}

	public String getTipoRegistro() {
		return "P2";
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getCodigoServico() {
		return codigoServico;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public Character getIat() {
		return iat;
	}

	public Character getIppt() {
		return ippt;
	}

	public Character getSituacaoTributaria() {
		return situacaoTributaria;
	}

	public BigDecimal getAliquota() {
		return aliquota;
	}

	public BigDecimal getValorUnitario() {
		return valorUnitario;
	}

}

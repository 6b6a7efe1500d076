/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm.
 */
package com.lanbemex.srvp.comm.enums;

/**
 * Tabelas de referência do host (comandos SF) e controles locais, pelo código que consultarDatasTabelasSF usa.
 */
public enum InformacaoLocal {

	Agencia("AGENCIA"), TipoPassagem("TIPPAS"), Classe("CLASE"), Empresa("EMPRESA"), FormaPagamento("FORMAPAGO"),
	FormatoImpressao("FORMATOIMP"), Linha("LINMA"), Localidade("LUGAR"), Estado("ESTADO"), MotivoDevolucao("MOTDEV"),
	MovimentacaoFinanceiraAgencia("MOVFINAGE"), MovimentacaoFinanceira("MOVFIN"), Onibus("ONIBUS"),
	RodapeMapaViagem("RODAPEMV"), Usuarios("USUARIOS"), GerarAtoCotepe("ATOCOTEPE");

	private final String codigo;

	private InformacaoLocal(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

}

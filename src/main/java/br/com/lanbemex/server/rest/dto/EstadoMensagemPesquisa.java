/*
 * Holds two search keys, codSerieImpressora20 and codEmpresa, as plain strings. The two-argument
 * constructor takes them in that order, and the no-argument one leaves both null for setters or a
 * JSON binder.
 */
package br.com.lanbemex.server.rest.dto;

public class EstadoMensagemPesquisa {

	private String codSerieImpressora20;
	private String codEmpresa;

	public EstadoMensagemPesquisa() {
	}

	public EstadoMensagemPesquisa(String codSerieImpressora20, String codEmpresa) {
		this.codSerieImpressora20 = codSerieImpressora20;
		this.codEmpresa = codEmpresa;
	}

	public String getCodSerieImpressora20() {
		return codSerieImpressora20;
	}

	public void setCodSerieImpressora20(String codSerieImpressora20) {
		this.codSerieImpressora20 = codSerieImpressora20;
	}

	public String getCodEmpresa() {
		return codEmpresa;
	}

	public void setCodEmpresa(String codEmpresa) {
		this.codEmpresa = codEmpresa;
	}
}

/*
 * Holds one fiscal printer entry from the issuing center: twelve rate slots, then the owner's
 * name, registrations, address, state and a URL. Each field is read through a getter. The class
 * has no setters and no explicit constructor, so nothing in it assigns a value.
 */
package br.com.lanbemex.centralemissao.transporte;

/**
 * Impressora fiscal de uma empresa na central de emissão (buscarImpressora). Os campos declarados são as chaves do
 * JSON; cada aliqN é "índice-tipo-alíquota".
 */
public class ImpressoraFiscalCE {

	/**
	 * aliq1 to aliq12 each hold one programmed rate as a single dash-separated string. A slot that
	 * is never filled stays null, since no default is set here.
	 */
	private String aliq1;
	private String aliq2;
	private String aliq3;
	private String aliq4;
	private String aliq5;
	private String aliq6;
	private String aliq7;
	private String aliq8;
	private String aliq9;
	private String aliq10;
	private String aliq11;
	private String aliq12;
	/**
	 * The owner fields are returned exactly as stored; the CNPJ and the state and municipal
	 * registrations are not formatted or checked here.
	 */
	private String nomeEmpresa;
	private String cnpj;
	private String inscricaoEstadual;
	private String inscricaoMunicipal;
	private String endereco;
	private String ufProprietario;
	private String url;

	public String getAliq1() {
		return aliq1;
	}

	public String getAliq2() {
		return aliq2;
	}

	public String getAliq3() {
		return aliq3;
	}

	public String getAliq4() {
		return aliq4;
	}

	public String getAliq5() {
		return aliq5;
	}

	public String getAliq6() {
		return aliq6;
	}

	public String getAliq7() {
		return aliq7;
	}

	public String getAliq8() {
		return aliq8;
	}

	public String getAliq9() {
		return aliq9;
	}

	public String getAliq10() {
		return aliq10;
	}

	public String getAliq11() {
		return aliq11;
	}

	public String getAliq12() {
		return aliq12;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getUfProprietario() {
		return ufProprietario;
	}

	public String getUrl() {
		return url;
	}

}

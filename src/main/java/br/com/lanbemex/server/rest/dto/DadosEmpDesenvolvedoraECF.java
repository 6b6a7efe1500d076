/*
 * Plain mutable holder for a set of identification data: a company block (razaoSocial, CNPJ, state
 * and municipal registrations, numeroLaudo, nomeSistema, versao, nomeExecutavel, md5), a contador
 * block with registrations, address and contacts, a cliente block with name and address, and the
 * usuarioPAF registrations. Every field is a String that starts null and is stored and returned as
 * given. Nothing trims, validates or formats it, so masks, punctuation or leading zeros in CNPJ,
 * CPF or CEP values come out exactly as they went in.
 */
package br.com.lanbemex.server.rest.dto;

public class DadosEmpDesenvolvedoraECF {

	private String razaoSocial;
	/**
	 * The field is named cnpj, but its accessors are getCNPJ and setCNPJ. Property names derived
	 * from the accessors therefore come from the method names, not the field. The same split
	 * applies to md5, cpfContador, cnpjContador, crcContador and ibgeContador.
	 */
	private String cnpj;
	private String inscricaoEstadual;
	private String inscricaoMunicipal;
	private String numeroLaudo;
	private String nomeSistema;
	private String versao;
	private String nomeExecutavel;
	/**
	 * A text value as received. This class neither computes nor compares it.
	 */
	private String md5;
	/**
	 * The contador block runs through ibgeContador: name, CPF, CNPJ, CRC, an address split into
	 * CEP, street, number, complement and bairro, then telefone, fax, email and the IBGE field.
	 */
	private String nomeContador;
	private String cpfContador;
	private String cnpjContador;
	private String crcContador;
	private String enderecoContadorCep;
	private String enderecoContador;
	private String enderecoContadorNumero;
	private String enderecoContadorComplemento;
	private String enderecoContadorBairro;
	private String telefoneContador;
	private String faxContador;
	private String emailContador;
	private String ibgeContador;
	/**
	 * The cliente block lists its address parts in a different order from the contador block, with
	 * CEP last. Field order has no effect on the accessors, which are matched by name.
	 */
	private String nomeCliente;
	private String municipioCliente;
	private String ufCliente;
	private String enderecoCliente;
	private String enderecoClienteNumero;
	private String enderecoClienteComplemento;
	private String enderecoClienteBairro;
	private String enderecoClienteCep;
	/**
	 * The usuarioPAF block has three independent strings, and the class keeps no check linking
	 * them to the company registrations above.
	 */
	private String usuarioPAFCNPJ;
	private String usuarioPAFInscricaoEstadual;
	private String usuarioPAFInscricaoMunicipal;

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	/**
	 * Returns the cnpj field. Code or mappers looking for a getCnpj method will not find one.
	 */
	public String getCNPJ() {
		return cnpj;
	}

	public void setCNPJ(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual(String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}

	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	public void setInscricaoMunicipal(String inscricaoMunicipal) {
		this.inscricaoMunicipal = inscricaoMunicipal;
	}

	public String getNumeroLaudo() {
		return numeroLaudo;
	}

	public void setNumeroLaudo(String numeroLaudo) {
		this.numeroLaudo = numeroLaudo;
	}

	public String getNomeSistema() {
		return nomeSistema;
	}

	public void setNomeSistema(String nomeSistema) {
		this.nomeSistema = nomeSistema;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getNomeExecutavel() {
		return nomeExecutavel;
	}

	public void setNomeExecutavel(String nomeExecutavel) {
		this.nomeExecutavel = nomeExecutavel;
	}

	/**
	 * Backed by the lower-case md5 field, so the accessor and field names differ only in case.
	 */
	public String getMD5() {
		return md5;
	}

	public void setMD5(String md5) {
		this.md5 = md5;
	}

	public String getNomeContador() {
		return nomeContador;
	}

	public void setNomeContador(String nomeContador) {
		this.nomeContador = nomeContador;
	}

	/**
	 * The contador accessors with upper-case acronyms (CPF, CNPJ, CRC, IBGE) follow the same
	 * field-versus-accessor naming split as getCNPJ.
	 */
	public String getCPFContador() {
		return cpfContador;
	}

	public void setCPFContador(String cpfContador) {
		this.cpfContador = cpfContador;
	}

	public String getCNPJContador() {
		return cnpjContador;
	}

	public void setCNPJContador(String cnpjContador) {
		this.cnpjContador = cnpjContador;
	}

	public String getCRCContador() {
		return crcContador;
	}

	public void setCRCContador(String crcContador) {
		this.crcContador = crcContador;
	}

	public String getEnderecoContadorCep() {
		return enderecoContadorCep;
	}

	public void setEnderecoContadorCep(String enderecoContadorCep) {
		this.enderecoContadorCep = enderecoContadorCep;
	}

	public String getEnderecoContador() {
		return enderecoContador;
	}

	public void setEnderecoContador(String enderecoContador) {
		this.enderecoContador = enderecoContador;
	}

	public String getEnderecoContadorNumero() {
		return enderecoContadorNumero;
	}

	public void setEnderecoContadorNumero(String enderecoContadorNumero) {
		this.enderecoContadorNumero = enderecoContadorNumero;
	}

	public String getEnderecoContadorComplemento() {
		return enderecoContadorComplemento;
	}

	public void setEnderecoContadorComplemento(String enderecoContadorComplemento) {
		this.enderecoContadorComplemento = enderecoContadorComplemento;
	}

	public String getEnderecoContadorBairro() {
		return enderecoContadorBairro;
	}

	public void setEnderecoContadorBairro(String enderecoContadorBairro) {
		this.enderecoContadorBairro = enderecoContadorBairro;
	}

	public String getTelefoneContador() {
		return telefoneContador;
	}

	public void setTelefoneContador(String telefoneContador) {
		this.telefoneContador = telefoneContador;
	}

	public String getFaxContador() {
		return faxContador;
	}

	public void setFaxContador(String faxContador) {
		this.faxContador = faxContador;
	}

	public String getEmailContador() {
		return emailContador;
	}

	public void setEmailContador(String emailContador) {
		this.emailContador = emailContador;
	}

	public String getIBGEContador() {
		return ibgeContador;
	}

	public void setIBGEContador(String ibgeContador) {
		this.ibgeContador = ibgeContador;
	}

	public String getNomeCliente() {
		return nomeCliente;
	}

	public void setNomeCliente(String nomeCliente) {
		this.nomeCliente = nomeCliente;
	}

	public String getMunicipioCliente() {
		return municipioCliente;
	}

	public void setMunicipioCliente(String municipioCliente) {
		this.municipioCliente = municipioCliente;
	}

	public String getUfCliente() {
		return ufCliente;
	}

	public void setUfCliente(String ufCliente) {
		this.ufCliente = ufCliente;
	}

	public String getEnderecoCliente() {
		return enderecoCliente;
	}

	public void setEnderecoCliente(String enderecoCliente) {
		this.enderecoCliente = enderecoCliente;
	}

	public String getEnderecoClienteNumero() {
		return enderecoClienteNumero;
	}

	public void setEnderecoClienteNumero(String enderecoClienteNumero) {
		this.enderecoClienteNumero = enderecoClienteNumero;
	}

	public String getEnderecoClienteComplemento() {
		return enderecoClienteComplemento;
	}

	public void setEnderecoClienteComplemento(String enderecoClienteComplemento) {
		this.enderecoClienteComplemento = enderecoClienteComplemento;
	}

	public String getEnderecoClienteBairro() {
		return enderecoClienteBairro;
	}

	public void setEnderecoClienteBairro(String enderecoClienteBairro) {
		this.enderecoClienteBairro = enderecoClienteBairro;
	}

	public String getEnderecoClienteCep() {
		return enderecoClienteCep;
	}

	public void setEnderecoClienteCep(String enderecoClienteCep) {
		this.enderecoClienteCep = enderecoClienteCep;
	}

	public String getUsuarioPAFCNPJ() {
		return usuarioPAFCNPJ;
	}

	public void setUsuarioPAFCNPJ(String usuarioPAFCNPJ) {
		this.usuarioPAFCNPJ = usuarioPAFCNPJ;
	}

	public String getUsuarioPAFInscricaoEstadual() {
		return usuarioPAFInscricaoEstadual;
	}

	public void setUsuarioPAFInscricaoEstadual(String usuarioPAFInscricaoEstadual) {
		this.usuarioPAFInscricaoEstadual = usuarioPAFInscricaoEstadual;
	}

	public String getUsuarioPAFInscricaoMunicipal() {
		return usuarioPAFInscricaoMunicipal;
	}

	public void setUsuarioPAFInscricaoMunicipal(String usuarioPAFInscricaoMunicipal) {
		this.usuarioPAFInscricaoMunicipal = usuarioPAFInscricaoMunicipal;
	}
}

/*
 * Flat bean of identification and setup values for one printer, held in nullable wrapper and
 * String fields with plain getters and setters and no validation. ItemImpressoras fills only
 * marca, numeroSerie and numeroSerie20 and leaves every other field null. FiscalImpressoraDTOList
 * carries a list of these read from a response.
 */
package br.com.lanbemex.server.rest.dto;

public class FiscalImpressoraDTO {

	/**
	 * This is a Long wrapper, so null means no id was set, and unboxing it without a check throws
	 * NullPointerException.
	 */
	private Long fiscalImpressoraId;
	/**
	 * numeroSerie and numeroSerie20 are separate strings and neither is derived from the other. A
	 * caller that needs both must set both, as ItemImpressoras.adicionarImpressora does.
	 */
	private String numeroSerie;
	private String numeroSerie20;
	private String marca;
	private String modelo;
	private String numeroUsuario;
	private String tipoEcf;
	private String versionSB;
	/**
	 * Kept as raw text; no date parsing or format check happens here, so the string is whatever
	 * the producer sent.
	 */
	private String dataHoraInstalacao;
	private String numeroSeqEcf;
	/**
	 * Stored as given; nothing here limits its length or case.
	 */
	private String siglaEstado;
	private String codigoIF;
	/**
	 * cnpj, inscricaoEstadual and inscricaoMunicipal are kept as text, so leading zeros and
	 * punctuation survive as sent.
	 */
	private String cnpj;
	private String inscricaoEstadual;
	private String inscricaoMunicipal;
	private String mfAdicional;
	private String iat;
	private String cniee;
	private String codEmpresa;
	private String enderecoEmpresa;
	private String telefone;
	/**
	 * Boolean wrappers have three states: true, false, and null when the value was never set. Test
	 * for null explicitly rather than unboxing.
	 */
	private Boolean geraArquivoGrandeTotal;
	private Boolean concessaoCredito;
	/**
	 * The Integer fields are nullable as well, so an absent value reads as null, not 0.
	 */
	private Integer codAgencia;
	private Integer indiceAliquotaImpressora;
	private Integer tributo;

	/**
	 * Getters return the stored reference directly and setters accept null, so any of the 26
	 * fields can be cleared by setting null.
	 */
	public Long getFiscalImpressoraId() {
		return fiscalImpressoraId;
	}

	public void setFiscalImpressoraId(Long fiscalImpressoraId) {
		this.fiscalImpressoraId = fiscalImpressoraId;
	}

	public String getNumeroSerie() {
		return numeroSerie;
	}

	public void setNumeroSerie(String numeroSerie) {
		this.numeroSerie = numeroSerie;
	}

	public String getNumeroSerie20() {
		return numeroSerie20;
	}

	public void setNumeroSerie20(String numeroSerie20) {
		this.numeroSerie20 = numeroSerie20;
	}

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

	public String getNumeroUsuario() {
		return numeroUsuario;
	}

	public void setNumeroUsuario(String numeroUsuario) {
		this.numeroUsuario = numeroUsuario;
	}

	public String getTipoEcf() {
		return tipoEcf;
	}

	public void setTipoEcf(String tipoEcf) {
		this.tipoEcf = tipoEcf;
	}

	public String getVersionSB() {
		return versionSB;
	}

	public void setVersionSB(String versionSB) {
		this.versionSB = versionSB;
	}

	public String getDataHoraInstalacao() {
		return dataHoraInstalacao;
	}

	public void setDataHoraInstalacao(String dataHoraInstalacao) {
		this.dataHoraInstalacao = dataHoraInstalacao;
	}

	public String getNumeroSeqEcf() {
		return numeroSeqEcf;
	}

	public void setNumeroSeqEcf(String numeroSeqEcf) {
		this.numeroSeqEcf = numeroSeqEcf;
	}

	public String getSiglaEstado() {
		return siglaEstado;
	}

	public void setSiglaEstado(String siglaEstado) {
		this.siglaEstado = siglaEstado;
	}

	public String getCodigoIF() {
		return codigoIF;
	}

	public void setCodigoIF(String codigoIF) {
		this.codigoIF = codigoIF;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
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

	public String getMfAdicional() {
		return mfAdicional;
	}

	public void setMfAdicional(String mfAdicional) {
		this.mfAdicional = mfAdicional;
	}

	public String getIat() {
		return iat;
	}

	public void setIat(String iat) {
		this.iat = iat;
	}

	public String getCniee() {
		return cniee;
	}

	public void setCniee(String cniee) {
		this.cniee = cniee;
	}

	public String getCodEmpresa() {
		return codEmpresa;
	}

	public void setCodEmpresa(String codEmpresa) {
		this.codEmpresa = codEmpresa;
	}

	public String getEnderecoEmpresa() {
		return enderecoEmpresa;
	}

	public void setEnderecoEmpresa(String enderecoEmpresa) {
		this.enderecoEmpresa = enderecoEmpresa;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public Boolean getGeraArquivoGrandeTotal() {
		return geraArquivoGrandeTotal;
	}

	public void setGeraArquivoGrandeTotal(Boolean geraArquivoGrandeTotal) {
		this.geraArquivoGrandeTotal = geraArquivoGrandeTotal;
	}

	public Boolean getConcessaoCredito() {
		return concessaoCredito;
	}

	public void setConcessaoCredito(Boolean concessaoCredito) {
		this.concessaoCredito = concessaoCredito;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public void setCodAgencia(Integer codAgencia) {
		this.codAgencia = codAgencia;
	}

	public Integer getIndiceAliquotaImpressora() {
		return indiceAliquotaImpressora;
	}

	public void setIndiceAliquotaImpressora(Integer indiceAliquotaImpressora) {
		this.indiceAliquotaImpressora = indiceAliquotaImpressora;
	}

	public Integer getTributo() {
		return tributo;
	}

	public void setTributo(Integer tributo) {
		this.tributo = tributo;
	}
}

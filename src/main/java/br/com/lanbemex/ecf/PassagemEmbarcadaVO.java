package br.com.lanbemex.ecf;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Venda feita no dispositivo de venda embarcada, lida do banco dele, com as descrições e a emissão fiscal (CCF, COO).
 */
public class PassagemEmbarcadaVO {

	private String classe;
	private Integer numeroBilhete;
	private Integer codigoHorario;
	private Integer codigoSessao;
	private String codigoVeiculo;
	private String codigoVenda;
	private Date dataAberturaCaixa;
	private Date dataAberturaVenda;
	private Date dataAberturaViagem;
	private Date horaAberturaCaixa;
	private Date horaAberturaVenda;
	private Date horaFechamento;
	private Integer origem;
	private Integer destino;
	private Integer linha;
	private Integer operador;
	private Integer pda;
	private Integer div;
	private String documentoRG;
	private String documentoCPF;
	private String nomePassageiro;
	private String empresa;
	private String tipoVenda;
	private BigDecimal valorOutros;
	private BigDecimal valorPedagio;
	private BigDecimal valorSeguro;
	private BigDecimal valorTaxaEmbarque;
	private BigDecimal valorTotalBilhete;
	private boolean vendaCancelada;
	private String descricaoOrigem;
	private String descricaoDestino;
	private String descricaoLinha;
	private String operadorDescricao;
	private Integer ccf;
	private Integer coo;

	public void setClasse(String classe) {
		this.classe = classe;
	}

	public Integer getNumeroBilhete() {
		return numeroBilhete;
	}

	public void setNumeroBilhete(Integer numeroBilhete) {
		this.numeroBilhete = numeroBilhete;
	}

	public Integer getCodigoHorario() {
		return codigoHorario;
	}

	public void setCodigoHorario(Integer codigoHorario) {
		this.codigoHorario = codigoHorario;
	}

	public void setCodigoSessao(Integer codigoSessao) {
		this.codigoSessao = codigoSessao;
	}

	public void setCodigoVeiculo(String codigoVeiculo) {
		this.codigoVeiculo = codigoVeiculo;
	}

	public void setCodigoVenda(String codigoVenda) {
		this.codigoVenda = codigoVenda;
	}

	public void setDataAberturaCaixa(Date dataAberturaCaixa) {
		this.dataAberturaCaixa = dataAberturaCaixa;
	}

	public Date getDataAberturaVenda() {
		return dataAberturaVenda;
	}

	public void setDataAberturaVenda(Date dataAberturaVenda) {
		this.dataAberturaVenda = dataAberturaVenda;
	}

	public void setDataAberturaViagem(Date dataAberturaViagem) {
		this.dataAberturaViagem = dataAberturaViagem;
	}

	public void setHoraAberturaCaixa(Date horaAberturaCaixa) {
		this.horaAberturaCaixa = horaAberturaCaixa;
	}

	public void setHoraAberturaVenda(Date horaAberturaVenda) {
		this.horaAberturaVenda = horaAberturaVenda;
	}

	public void setHoraFechamento(Date horaFechamento) {
		this.horaFechamento = horaFechamento;
	}

	public Integer getOrigem() {
		return origem;
	}

	public void setOrigem(Integer origem) {
		this.origem = origem;
	}

	public Integer getDestino() {
		return destino;
	}

	public void setDestino(Integer destino) {
		this.destino = destino;
	}

	public Integer getLinha() {
		return linha;
	}

	public void setLinha(Integer linha) {
		this.linha = linha;
	}

	public void setOperador(Integer operador) {
		this.operador = operador;
	}

	public void setPda(Integer pda) {
		this.pda = pda;
	}

	public Integer getDiv() {
		return div;
	}

	public void setDiv(Integer div) {
		this.div = div;
	}

	public void setDocumentoRG(String documentoRG) {
		this.documentoRG = documentoRG;
	}

	public void setDocumentoCPF(String documentoCPF) {
		this.documentoCPF = documentoCPF;
	}

	public void setNomePassageiro(String nomePassageiro) {
		this.nomePassageiro = nomePassageiro;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public void setTipoVenda(String tipoVenda) {
		this.tipoVenda = tipoVenda;
	}

	public void setValorOutros(BigDecimal valorOutros) {
		this.valorOutros = valorOutros;
	}

	public void setValorPedagio(BigDecimal valorPedagio) {
		this.valorPedagio = valorPedagio;
	}

	public void setValorSeguro(BigDecimal valorSeguro) {
		this.valorSeguro = valorSeguro;
	}

	public void setValorTaxaEmbarque(BigDecimal valorTaxaEmbarque) {
		this.valorTaxaEmbarque = valorTaxaEmbarque;
	}

	public BigDecimal getValorTotalBilhete() {
		return valorTotalBilhete;
	}

	public void setValorTotalBilhete(BigDecimal valorTotalBilhete) {
		this.valorTotalBilhete = valorTotalBilhete;
	}

	public void setVendaCancelada(boolean vendaCancelada) {
		this.vendaCancelada = vendaCancelada;
	}

	public String getDescricaoOrigem() {
		return descricaoOrigem;
	}

	public void setDescricaoOrigem(String descricaoOrigem) {
		this.descricaoOrigem = descricaoOrigem;
	}

	public String getDescricaoDestino() {
		return descricaoDestino;
	}

	public void setDescricaoDestino(String descricaoDestino) {
		this.descricaoDestino = descricaoDestino;
	}

	public String getDescricaoLinha() {
		return descricaoLinha;
	}

	public void setDescricaoLinha(String descricaoLinha) {
		this.descricaoLinha = descricaoLinha;
	}

	public String getOperadorDescricao() {
		return operadorDescricao;
	}

	public void setOperadorDescricao(String operadorDescricao) {
		this.operadorDescricao = operadorDescricao;
	}

	public Integer getCcf() {
		return ccf;
	}

	public void setCcf(Integer ccf) {
		this.ccf = ccf;
	}

	public Integer getCoo() {
		return coo;
	}

	public void setCoo(Integer coo) {
		this.coo = coo;
	}

}

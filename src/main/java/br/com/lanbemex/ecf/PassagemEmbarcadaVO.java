/*
 * Adds device-side data to the central-server sale DTO.
 * CentralEmissaoEmbarcadaService.passagemEmbarcadaDtoTOFiscalEmbarque takes this type, not the
 * plain DTO, together with a host confirmation.
 */
package br.com.lanbemex.ecf;

import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;

import java.util.Date;

/**
 * Venda feita no dispositivo de venda embarcada, lida do banco dele: a venda como o servidor central a guarda,
 * mais os dados do dispositivo e o COO da emissão fiscal.
 */
public class PassagemEmbarcadaVO extends PassagemEmbarcadaDTO {

	/**
	 * Only linha and coo have getters here. The other fields are filled through setters and cannot
	 * be read back through this class.
	 */
	private Integer codigoSessao;
	private String codigoVeiculo;
	private String codigoVenda;
	/**
	 * The three Date setters keep the object passed in, not a copy, so a later change to that Date
	 * also changes this record.
	 */
	private Date horaAberturaCaixa;
	private Date horaAberturaVenda;
	private Date horaFechamento;
	private Integer linha;
	private Integer operador;
	private Integer pda;
	private String documentoRG;
	private String nomePassageiro;
	private String empresa;
	private String tipoVenda;
	/**
	 * Primitive flag, so it is false until setVendaCancelada is called, while the Integer fields
	 * start as null.
	 */
	private boolean vendaCancelada;
	/**
	 * Stays null until setCoo is called, so code that unboxes getCoo() into an int has to handle
	 * the unset case.
	 */
	private Integer coo;

	public void setCodigoSessao(Integer codigoSessao) {
		this.codigoSessao = codigoSessao;
	}

	public void setCodigoVeiculo(String codigoVeiculo) {
		this.codigoVeiculo = codigoVeiculo;
	}

	public void setCodigoVenda(String codigoVenda) {
		this.codigoVenda = codigoVenda;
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

	public void setDocumentoRG(String documentoRG) {
		this.documentoRG = documentoRG;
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

	public void setVendaCancelada(boolean vendaCancelada) {
		this.vendaCancelada = vendaCancelada;
	}

	public Integer getCoo() {
		return coo;
	}

	public void setCoo(Integer coo) {
		this.coo = coo;
	}

}

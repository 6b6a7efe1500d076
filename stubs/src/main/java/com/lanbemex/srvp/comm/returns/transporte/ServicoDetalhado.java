/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One service on one date for
 * one origin and destination as the host holds it for a sale (AS400Comm.consultarServicoDetalhado,
 * buscarPrecoVendaAberto): seats (as in DiagramaOnibus), company, line, class, times and the prices of the
 * stretch.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class ServicoDetalhado implements Serializable {

	private static final long serialVersionUID = 1L;

	private String servico;
	private Calendar data;
	private Integer origem;
	private Integer destino;
	private Integer linha;
	private String classe;
	private String codigoEmpresaServico;
	private String horaSaida;
	private String horaChegada;
	private String buscaDestinoHora;
	private List<String> fila1;
	private List<String> fila2;
	private List<String> fila3;
	private List<String> fila4;
	private Integer corredor;
	private int poltronasLivres;
	private BigDecimal tarifa;
	private BigDecimal taxaEmbarque;
	private BigDecimal pedagio;
	private BigDecimal seguro;
	private BigDecimal valorSeguroOpcional;
	private String orgaoConcedente;

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public Calendar getData() {
		return data;
	}

	public void setData(Calendar data) {
		this.data = data;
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

	public String getClasse() {
		return classe;
	}

	public void setClasse(String classe) {
		this.classe = classe;
	}

	public String getCodigoEmpresaServico() {
		return codigoEmpresaServico;
	}

	public void setCodigoEmpresaServico(String codigoEmpresaServico) {
		this.codigoEmpresaServico = codigoEmpresaServico;
	}

	public String getHoraSaida() {
		return horaSaida;
	}

	public void setHoraSaida(String horaSaida) {
		this.horaSaida = horaSaida;
	}

	public String getHoraChegada() {
		return horaChegada;
	}

	public void setHoraChegada(String horaChegada) {
		this.horaChegada = horaChegada;
	}

	public String getBuscaDestinoHora() {
		return buscaDestinoHora;
	}

	public void setBuscaDestinoHora(String buscaDestinoHora) {
		this.buscaDestinoHora = buscaDestinoHora;
	}

	public List<String> getFila1() {
		return fila1;
	}

	public void setFila1(List<String> fila1) {
		this.fila1 = fila1;
	}

	public List<String> getFila2() {
		return fila2;
	}

	public void setFila2(List<String> fila2) {
		this.fila2 = fila2;
	}

	public List<String> getFila3() {
		return fila3;
	}

	public void setFila3(List<String> fila3) {
		this.fila3 = fila3;
	}

	public List<String> getFila4() {
		return fila4;
	}

	public void setFila4(List<String> fila4) {
		this.fila4 = fila4;
	}

	public Integer getCorredor() {
		return corredor;
	}

	public void setCorredor(Integer corredor) {
		this.corredor = corredor;
	}

	public int getPoltronasLivres() {
		return poltronasLivres;
	}

	public void setPoltronasLivres(int poltronasLivres) {
		this.poltronasLivres = poltronasLivres;
	}

	public BigDecimal getTarifa() {
		return tarifa;
	}

	public void setTarifa(BigDecimal tarifa) {
		this.tarifa = tarifa;
	}

	public BigDecimal getTaxaEmbarque() {
		return taxaEmbarque;
	}

	public void setTaxaEmbarque(BigDecimal taxaEmbarque) {
		this.taxaEmbarque = taxaEmbarque;
	}

	public BigDecimal getPedagio() {
		return pedagio;
	}

	public void setPedagio(BigDecimal pedagio) {
		this.pedagio = pedagio;
	}

	public BigDecimal getSeguro() {
		return seguro;
	}

	public void setSeguro(BigDecimal seguro) {
		this.seguro = seguro;
	}

	public BigDecimal getValorSeguroOpcional() {
		return valorSeguroOpcional;
	}

	public void setValorSeguroOpcional(BigDecimal valorSeguroOpcional) {
		this.valorSeguroOpcional = valorSeguroOpcional;
	}

	public String getOrgaoConcedente() {
		return orgaoConcedente;
	}

	public void setOrgaoConcedente(String orgaoConcedente) {
		this.orgaoConcedente = orgaoConcedente;
	}

}

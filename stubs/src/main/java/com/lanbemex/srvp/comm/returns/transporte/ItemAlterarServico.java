/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One movement (ticket,
 * reservation or blocked seat) of a service on a date, as AS400Comm.consultaAlterarServico lists it: the host's raw
 * texts (locality codes, yyMMdd dates, movement code), which the client rewrites for display and fills with the
 * objects it resolves. The client sets servico and poltronaNova to move it (AS400Comm.alterarServico).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import com.lanbemex.srvp.comm.enums.TipoVenda;

import java.io.Serializable;
import java.util.Date;

public class ItemAlterarServico implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private final String ntra;
	private String servico;
	private String dataViagem;
	private Date dataViagemDate;
	private String fen;
	private Date fenDate;
	private String locDe;
	private String locAte;
	private Localidade localidadeDe;
	private Localidade localidadeAte;
	private final String ondeSobe;
	private Localidade origemOndeSobe;
	private Localidade destinoOndeSobe;
	private String tipoMov;
	private TipoVenda tipoMovEnum;
	private final String poltrona;
	private String poltronaNova;

	public ItemAlterarServico(String ntra, String servico, String dataViagem, String fen, String locDe, String locAte, String ondeSobe, String tipoMov,
			String poltrona) {
		this.ntra = ntra;
		this.servico = servico;
		this.dataViagem = dataViagem;
		this.fen = fen;
		this.locDe = locDe;
		this.locAte = locAte;
		this.ondeSobe = ondeSobe;
		this.tipoMov = tipoMov;
		this.poltrona = poltrona;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNtra() {
		return ntra;
	}

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public String getDataViagem() {
		return dataViagem;
	}

	public void setDataViagem(String dataViagem) {
		this.dataViagem = dataViagem;
	}

	public Date getDataViagemDate() {
		return dataViagemDate;
	}

	public void setDataViagemDate(Date dataViagemDate) {
		this.dataViagemDate = dataViagemDate;
	}

	public String getFen() {
		return fen;
	}

	public void setFen(String fen) {
		this.fen = fen;
	}

	public Date getFenDate() {
		return fenDate;
	}

	public void setFenDate(Date fenDate) {
		this.fenDate = fenDate;
	}

	public String getLocDe() {
		return locDe;
	}

	public void setLocDe(String locDe) {
		this.locDe = locDe;
	}

	public String getLocAte() {
		return locAte;
	}

	public void setLocAte(String locAte) {
		this.locAte = locAte;
	}

	public Localidade getLocalidadeDe() {
		return localidadeDe;
	}

	public void setLocalidadeDe(Localidade localidadeDe) {
		this.localidadeDe = localidadeDe;
	}

	public Localidade getLocalidadeAte() {
		return localidadeAte;
	}

	public void setLocalidadeAte(Localidade localidadeAte) {
		this.localidadeAte = localidadeAte;
	}

	public String getOndeSobe() {
		return ondeSobe;
	}

	public Localidade getOrigemOndeSobe() {
		return origemOndeSobe;
	}

	public void setOrigemOndeSobe(Localidade origemOndeSobe) {
		this.origemOndeSobe = origemOndeSobe;
	}

	public Localidade getDestinoOndeSobe() {
		return destinoOndeSobe;
	}

	public void setDestinoOndeSobe(Localidade destinoOndeSobe) {
		this.destinoOndeSobe = destinoOndeSobe;
	}

	public String getTipoMov() {
		return tipoMov;
	}

	public void setTipoMov(String tipoMov) {
		this.tipoMov = tipoMov;
	}

	public TipoVenda getTipoMovEnum() {
		return tipoMovEnum;
	}

	public void setTipoMovEnum(TipoVenda tipoMovEnum) {
		this.tipoMovEnum = tipoMovEnum;
	}

	public String getPoltrona() {
		return poltrona;
	}

	public String getPoltronaNova() {
		return poltronaNova;
	}

	public void setPoltronaNova(String poltronaNova) {
		this.poltronaNova = poltronaNova;
	}

}

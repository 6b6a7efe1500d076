/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One entry of an agency's
 * current account: date (ddMMyy), type (PG payment, NC credit note, FC cash closing, ...), document and the debit,
 * credit and paid amounts (cents as text from the host, "##0.00" after the client); chave names the entry on the
 * host for the drill-down.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.util.Date;

public class AgenciaCtaCte implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String chave;
	private String data1;
	private Date data1Date;
	private final String tipo;
	private final String documento;
	private String debito;
	private Double debitoDouble;
	private String credito;
	private Double creditoDouble;
	private String pago;
	private Double pagoDouble;
	private boolean debOrCredIgualPago;

	public AgenciaCtaCte(String chave, String data1, String tipo, String documento, String debito, String credito, String pago) {
		this.chave = chave;
		this.data1 = data1;
		this.tipo = tipo;
		this.documento = documento;
		this.debito = debito;
		this.credito = credito;
		this.pago = pago;
	}

	public String getChave() {
		return chave;
	}

	public String getData1() {
		return data1;
	}

	public void setData1(String data1) {
		this.data1 = data1;
	}

	public Date getData1Date() {
		return data1Date;
	}

	public void setData1Date(Date data1Date) {
		this.data1Date = data1Date;
	}

	public String getTipo() {
		return tipo;
	}

	public String getDocumento() {
		return documento;
	}

	public String getDebito() {
		return debito;
	}

	public void setDebito(String debito) {
		this.debito = debito;
	}

	public Double getDebitoDouble() {
		return debitoDouble;
	}

	public void setDebitoDouble(Double debitoDouble) {
		this.debitoDouble = debitoDouble;
	}

	public String getCredito() {
		return credito;
	}

	public void setCredito(String credito) {
		this.credito = credito;
	}

	public Double getCreditoDouble() {
		return creditoDouble;
	}

	public void setCreditoDouble(Double creditoDouble) {
		this.creditoDouble = creditoDouble;
	}

	public String getPago() {
		return pago;
	}

	public void setPago(String pago) {
		this.pago = pago;
	}

	public Double getPagoDouble() {
		return pagoDouble;
	}

	public void setPagoDouble(Double pagoDouble) {
		this.pagoDouble = pagoDouble;
	}

	public boolean isDebOrCredIgualPago() {
		return debOrCredIgualPago;
	}

	public void setDebOrCredIgualPago(boolean debOrCredIgualPago) {
		this.debOrCredIgualPago = debOrCredIgualPago;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One ticket seller of an
 * agency: the opening date of the open cash session (ddMMyy), date (ddMMyy) and time (HHmm) of the last ticket sold
 * and the balance the client asks for afterwards.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ItemBilheteiroAgencia implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String bilheteiro;
	private String data;
	private Date dataDate;
	private String dataUltPassagem;
	private String horaUltPassagem;
	private BigDecimal saldo;

	public ItemBilheteiroAgencia(String bilheteiro, String data, String dataUltPassagem, String horaUltPassagem) {
		this.bilheteiro = bilheteiro;
		this.data = data;
		this.dataUltPassagem = dataUltPassagem;
		this.horaUltPassagem = horaUltPassagem;
	}

	public String getBilheteiro() {
		return bilheteiro;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public Date getDataDate() {
		return dataDate;
	}

	public void setDataDate(Date dataDate) {
		this.dataDate = dataDate;
	}

	public String getDataUltPassagem() {
		return dataUltPassagem;
	}

	public void setDataUltPassagem(String dataUltPassagem) {
		this.dataUltPassagem = dataUltPassagem;
	}

	public String getHoraUltPassagem() {
		return horaUltPassagem;
	}

	public void setHoraUltPassagem(String horaUltPassagem) {
		this.horaUltPassagem = horaUltPassagem;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

}

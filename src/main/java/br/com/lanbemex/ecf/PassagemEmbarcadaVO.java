package br.com.lanbemex.ecf;

import java.util.Date;

/**
 * Uma venda feita no dispositivo de venda embarcada.
 */
public class PassagemEmbarcadaVO {

	private Date dataAberturaVenda;

	public Date getDataAberturaVenda() {
		return dataAberturaVenda;
	}

	public void setDataAberturaVenda(Date dataAberturaVenda) {
		this.dataAberturaVenda = dataAberturaVenda;
	}

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Seat rows of a bus: fila1 and
 * fila2 left of the aisle, fila3 and fila4 right of it; each seat "NN" plus its state (L free, V sold, R reserved,
 * O blocked); corredor = number of rows.
 */
package com.lanbemex.srvp.comm.returns.transporte;

import java.io.Serializable;
import java.util.List;

public class DiagramaOnibus implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> fila1;
	private List<String> fila2;
	private List<String> fila3;
	private List<String> fila4;
	private Integer corredor;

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

}

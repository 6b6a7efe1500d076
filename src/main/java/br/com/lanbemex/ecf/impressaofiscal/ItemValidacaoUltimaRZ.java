/*
 * Mutable holder for three strings: crz, cro and vendaBruta. The no-argument constructor leaves
 * all three null for the setters to fill. The three-argument constructor takes them in that order.
 */
package br.com.lanbemex.ecf.impressaofiscal;

public class ItemValidacaoUltimaRZ {

	private String crz;
	private String cro;
	/**
	 * Kept as text; no numeric parsing or validation happens here.
	 */
	private String vendaBruta;

	public ItemValidacaoUltimaRZ() {
	}

	public ItemValidacaoUltimaRZ(String crz, String cro, String vendaBruta) {
		this.crz = crz;
		this.cro = cro;
		this.vendaBruta = vendaBruta;
	}

	public String getCrz() {
		return crz;
	}

	public void setCrz(String crz) {
		this.crz = crz;
	}

	public String getCro() {
		return cro;
	}

	public void setCro(String cro) {
		this.cro = cro;
	}

	public String getVendaBruta() {
		return vendaBruta;
	}

	public void setVendaBruta(String vendaBruta) {
		this.vendaBruta = vendaBruta;
	}
}

package br.com.lanbemex.ecf.vo;

/**
 * Uma alíquota programada na impressora fiscal: índice, tipo e valor.
 */
public class ItemImpressora {

	private Integer indice;
	private String tipo;
	private String aliquota;

	public ItemImpressora(Integer indice, String tipo, String aliquota) {
		this.indice = indice;
		this.tipo = tipo;
		this.aliquota = aliquota;
	}

}

/*
 * Each constant carries one pattern, read through getPadrao. RJDateFormatProducer builds a new
 * SimpleDateFormat from it for each injection.
 */
package br.com.lanbemex.model.cdi.qualifiers;

/**
 * Formatos de data usados na aplicação (padrões de SimpleDateFormat).
 */
public enum DateFormatEnum {

	DATA_HORA_BANCO_DEMON("yyyy-MM-dd HH:mm:ss"),
	DATA_BANCO_DEMON("yyyy-MM-dd"),
	/**
	 * Same pattern as DATA_HORA_BANCO_DEMON: the constants are distinct but format identically.
	 */
	DATA_HORA_BANCO_SQLITE("yyyy-MM-dd HH:mm:ss"),
	DATA_HORA_CUPOM("dd/MM/yyyy HH:mm:ss"),
	DATA_SEM_DIVISAO_DMA("ddMMyyyy"),
	DATA_SEM_DIVISAO_DDMMAA("ddMMyy"),
	PADRAO_DATA_DMA("dd/MM/yyyy"),
	PADRAO_HORA_HMSS("HH:mm:ss");

	private final String padrao;

	DateFormatEnum(String padrao) {
		this.padrao = padrao;
	}

	public String getPadrao() {
		return padrao;
	}
}

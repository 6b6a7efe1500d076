package br.com.lanbemex.model.cdi.qualifiers;

/**
 * Formatos de data usados na aplicação (padrões de SimpleDateFormat).
 */
public enum DateFormatEnum {

	DATA_HORA_BANCO_DEMON("yyyy-MM-dd HH:mm:ss"),
	DATA_BANCO_DEMON("yyyy-MM-dd");

	private final String padrao;

	DateFormatEnum(String padrao) {
		this.padrao = padrao;
	}

	public String getPadrao() {
		return padrao;
	}
}

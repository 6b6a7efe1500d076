package br.com.lanbemex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

/**
 * Textos dos campos da impressora fiscal.
 */
public class UtileriasFiscal {

	/** Valor decimal com duas casas: "12" dá "12.00". */
	public String formataValor(String valor) {
		return new BigDecimal(valor.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Número com zeros à esquerda até a largura: ("700", 4) dá "0700". */
	public String formataNumerico(String valor, int largura) {
		return StringUtils.leftPad(valor, largura, '0');
	}
}

/*
 * Static BigDecimal checks that read null as zero. Comparison uses compareTo, which ignores scale,
 * so 1.0 and 1.00 count as equal.
 */
package br.com.lanbemex.utils;

import java.math.BigDecimal;

/**
 * Comparações de valores; null conta como zero.
 */
public final class BigDecimalUtils {

	private BigDecimalUtils() {
	}

	public static boolean isZero(BigDecimal valor) {
		return valor == null || valor.signum() == 0;
	}

	/**
	 * menor(null, 1) is true because null becomes 0 before the comparison.
	 */
	public static boolean menor(BigDecimal valor, BigDecimal outro) {
		return valor(valor).compareTo(valor(outro)) < 0;
	}

	public static boolean maior(BigDecimal valor, BigDecimal outro) {
		return valor(valor).compareTo(valor(outro)) > 0;
	}

	private static BigDecimal valor(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}

}

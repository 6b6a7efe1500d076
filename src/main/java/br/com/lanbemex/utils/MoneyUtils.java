/*
 * Money arithmetic on BigDecimal that sets each result to scale 2 with HALF_UP: 1.25 times 1.25 is
 * 1.5625, which comes back as 1.56.
 */
package br.com.lanbemex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Contas com valores em dinheiro: cada resultado arredondado a duas casas (metade para cima).
 */
public class MoneyUtils {

	private static final int CASAS = 2;

	public BigDecimal arredondar(BigDecimal valor) {
		return valor.setScale(CASAS, RoundingMode.HALF_UP);
	}

	/**
	 * The value goes through Float.toString, so 0.1f becomes 0.10 and not the long binary
	 * expansion of the float.
	 */
	public BigDecimal arredondar(Float valor) {
		return instanciar(valor.toString());
	}

	public BigDecimal instanciar(String valor) {
		return arredondar(new BigDecimal(valor.trim()));
	}

	public BigDecimal somar(BigDecimal valor, BigDecimal outro) {
		return arredondar(valor.add(outro));
	}

	public BigDecimal subtrair(BigDecimal valor, BigDecimal outro) {
		return arredondar(valor.subtract(outro));
	}

	public BigDecimal multiplicar(BigDecimal valor, BigDecimal outro) {
		return arredondar(valor.multiply(outro));
	}

	public BigDecimal dividir(BigDecimal valor, BigDecimal divisor) {
		// Divides straight to two places: 10 / 3 gives 3.33, and a zero divisor throws
		// ArithmeticException.
		return valor.divide(divisor, CASAS, RoundingMode.HALF_UP);
	}
}

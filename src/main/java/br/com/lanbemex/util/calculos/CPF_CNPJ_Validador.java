/*
 * Validates and formats CPF and CNPJ numbers. Input is reduced to its digits and left-padded with
 * zeros. Both check digits are recomputed with calcularDigito and compared with the last two
 * digits. A valid value is then punctuated, and an invalid one raises an Exception whose message
 * is a key.
 */
package br.com.lanbemex.util.calculos;

import java.text.Normalizer;

public class CPF_CNPJ_Validador {

	private static final int[] pesoCPF = { 11, 10, 9, 8, 7, 6, 5, 4, 3, 2 };
	private static final int[] pesoCNPJ = { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };

	/**
	 * Weights are aligned to the right end of the array, so 9 CPF digits use 10 down to 2 and 10
	 * digits use 11 down to 2. For 111444777 the sum is 162 and 162 % 11 is 8, giving 11 - 8 = 3.
	 * Results of 10 or 11 become 0.
	 */
	private static int calcularDigito(String str, int[] peso) {
		int soma = 0;
		for (int indice = str.length() - 1, digito; indice >= 0; indice--) {
			digito = Integer.parseInt(str.substring(indice, indice + 1));
			soma += digito * peso[peso.length - str.length() + indice];
		}
		soma = 11 - soma % 11;
		return soma > 9 ? 0 : soma;
	}

	public static String convertToCPF(String cpf) throws Exception{
		String temp = Normalizer.normalize(cpf, Normalizer.Form.NFD);
		temp = temp.replaceAll("[^0-9]", "");
		temp = temp.replaceAll("[^\\p{ASCII}]", "");
		// Without this padding, inputs with leading zeros removed would fail the exact length
		// check in isValidCPF. Longer inputs are not cut and fail that check.
		while (temp.length() < 11) {
			temp= "0"+temp;
		}
		if (!isValidCPF(temp)) {
			throw new Exception("cpf.erro");
		}
		// Separators go in from the rightmost one leftward, so earlier indices stay valid:
		// 11144477735 becomes 111.444.777-35.
		temp = temp.substring(0, 9) + "-" + temp.substring(9);
		temp = temp.substring(0, 6) + "." + temp.substring(6);
		temp = temp.substring(0, 3) + "." + temp.substring(3);
		return temp;
	}

	public static String convertToCNPJ(String cnpj) throws Exception{
		String temp = Normalizer.normalize(cnpj, Normalizer.Form.NFD);
		temp = temp.replaceAll("[^0-9]", "");
		temp = temp.replaceAll("[^\\p{ASCII}]", "");
		while (temp.length() < 14) {
			temp= "0"+temp;
		}
		if (!isValidCNPJ(temp)) {
			throw new Exception("cnpj.erro");
		}
		// Same right-to-left insertion, giving the pattern XX.XXX.XXX/XXXX-XX.
		temp = temp.substring(0, 12) + "-" + temp.substring(12);
		temp = temp.substring(0, 8) + "/" + temp.substring(8);
		temp = temp.substring(0, 5) + "." + temp.substring(5);
		temp = temp.substring(0, 2) + "." + temp.substring(2);
		return temp;
	}

	private static boolean isValidCPF(String cpf) {
		if ((cpf == null) || (cpf.length() != 11))
			return false;

		Integer digito1 = calcularDigito(cpf.substring(0, 9), pesoCPF);
		Integer digito2 = calcularDigito(cpf.substring(0, 9) + digito1, pesoCPF);
		// The second digit is computed over the first nine digits plus the first check digit.
		return cpf.equals(cpf.substring(0, 9) + digito1.toString() + digito2.toString());
	}

	private static boolean isValidCNPJ(String cnpj) {
		if ((cnpj == null) || (cnpj.length() != 14))
			return false;

		Integer digito1 = calcularDigito(cnpj.substring(0, 12), pesoCNPJ);
		Integer digito2 = calcularDigito(cnpj.substring(0, 12) + digito1, pesoCNPJ);
		return cnpj.equals(cnpj.substring(0, 12) + digito1.toString() + digito2.toString());
	}
	
	/**
	 * Any failing input throws and stops the calls that follow it.
	 */
	public static void main(String[] args) {
		try {
			System.out.printf("CPF Valido:%s \n",convertToCPF("01452265658"));
			System.out.printf("CPF Valido:%s \n",convertToCPF("014.522.656-58"));
			System.out.printf("CNPJ Valido:%s \n",convertToCNPJ("13642634756318"));
			System.out.printf("CNPJ Valido:%s \n",convertToCNPJ("13.642.634/7563-18"));
			System.out.printf("CNPJ Valido:%s \n",convertToCNPJ("000aaa111-58"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Builds a DigitoVerificadorMod11 holding a check value that is computed from a ticket number and
 * a series digit, together with the given check digit.
 */
package br.com.lanbemex.util.calculos;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.DigitoVerificadorMod11;

public class Mod11 {

	
	public static DigitoVerificadorMod11 getValue(String numero, String dvNumero, String dvSerie, String MCCOAG) throws ComunicacaoAS400Exception {
		DigitoVerificadorMod11 digitoVerificadorMod11 = new DigitoVerificadorMod11();
		// A non-numeric number throws only when MCCOAG is S, in any case. Otherwise an unfilled
		// result is returned.
		int numeroN;try {numeroN = Integer.parseInt(numero);}catch (NumberFormatException e) {
			if(MCCOAG != null && MCCOAG.equalsIgnoreCase("S")){throw new ComunicacaoAS400Exception("Número da passagem inválido.", e);}else return digitoVerificadorMod11;} 
		int mod;
		if(numero==null)
			return digitoVerificadorMod11;
		try {numeroN = Integer.parseInt(numero);}catch (Exception e) {numeroN = 0;} 
		int dvNumeroN;try {dvNumeroN = Integer.parseInt(dvNumero);}catch (Exception e) {dvNumeroN = 0;}
		int dvSerieN;try {dvSerieN = Integer.parseInt(dvSerie);}catch (Exception e) {dvSerieN = 0;}
		// The series digit is placed above six number digits. For example, series 2 and number 123
		// give 2000123 % 11 = 4. A remainder of 10 becomes 0.
		mod = ((dvSerieN * 1000000) + numeroN) % 11;
		if (mod > 9) {
			mod = mod - 10;
		}
		digitoVerificadorMod11.setTPMod11(mod);
		digitoVerificadorMod11.setTPvDV(true);
		// The stored check digit is the parsed input, not the computed mod. A value that cannot be
		// parsed is stored as 0.
		digitoVerificadorMod11.setTPDV(dvNumeroN);
		return digitoVerificadorMod11;
	}

}

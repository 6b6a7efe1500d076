/*
 * Stand-in for the AS400 host's vouchers (AS400Comm.validarVoucher): seeded from as400/vouchers.txt
 * (grupo;codigo;valor;forma de pagamento;situação V válido / U usado), looked up in the session's group.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.Voucher;

import java.math.BigDecimal;
import java.util.List;

final class Vouchers {

	private final List<String[]> vouchers = Dados.tabela("vouchers");

	synchronized Voucher validar(String grupo, String codigo) throws AS400MensagemException {
		for (String[] v : vouchers) {
			if (v[0].equals(grupo) && v[1].equals(codigo)) {
				if (!"V".equals(v[4])) {
					throw new AS400MensagemException("Voucher " + codigo + " já utilizado.");
				}
				return new Voucher(v[1], new BigDecimal(v[2]), v[3]);
			}
		}
		throw new AS400MensagemException("Voucher " + codigo + " inexistente.");
	}

}

/*
 * Stand-in for the maker's srvp-comm library and the AS400 host behind it, neither of which can be had here.
 * One in-process object (getInstance) holds the host's state, seeded at first use from the data files in
 * stubs/src/main/resources/as400 (see Dados), and answers each call from that state and the call's arguments.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;
import com.lanbemex.srvp.comm.returns.transporte.GeracaoAtoCotepe;

import java.util.List;

public class AS400Comm {

	private static final AS400Comm INSTANCE = new AS400Comm();

	private final Fiscal fiscal = new Fiscal();

	private AS400Comm() {
	}

	public static AS400Comm getInstance() {
		return INSTANCE;
	}

	public GeracaoAtoCotepe gerarAtoCotepeIcms(String codEmpresa) throws AS400MensagemException, AS400Exception {
		return fiscal.gerarAtoCotepeIcms(codEmpresa);
	}

	public List<FiscalProdutos> transmiteAtoCotepeIcms() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return fiscal.transmiteAtoCotepeIcms();
	}

}

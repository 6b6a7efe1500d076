/*
 * Stand-in for the maker's srvp-comm library and the AS400 host behind it, neither of which can be had here.
 * One in-process object (getInstance) holds the host's state, seeded at first use from the data files in
 * stubs/src/main/resources/as400 (see Dados), and answers each call from that state and the call's arguments.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Voucher;

import java.util.Map;

public class AS400Comm {

	private static final AS400Comm INSTANCE = new AS400Comm();

	private AS400Comm() {
	}

	public static AS400Comm getInstance() {
		return INSTANCE;
	}

	// Tabelas de referência (comandos SF): estado em Cadastros.

	private final ComandosSF comandosSF = new ComandosSF(Cadastros.getInstance());

	private final Vouchers vouchers = new Vouchers();

	public ComandosSF getComandosSF() {
		return comandosSF;
	}

	/**
	 * Código de cada tabela de referência que o tipo de usuário recebe -> data da sua última alteração no grupo. Os
	 * comandos SF seguintes respondem por esse grupo.
	 */
	public Map<String, String> consultarDatasTabelasSF(String grupo, String tipoUsuario)
			throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		Cadastros cadastros = Cadastros.getInstance();
		Map<String, String> datas = cadastros.datas(grupo, tipoUsuario);
		cadastros.sessao(grupo, cadastros.getUsuarioSessao());
		return datas;
	}

	public Voucher validarVoucher(String codigo) throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return vouchers.validar(Cadastros.getInstance().getGrupoSessao(), codigo);
	}

}

/*
 * Stand-in for the AS400 host's sign-on (see AS400Comm): the connection, the users (password, group, user type,
 * agency and, optionally, the flag D2D67; as400/acessos.txt), the points of sale with their authorisation number (as400/pontos_venda.txt) and
 * the user logged in on the connection.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

final class Acessos {

	private static final class Conta {
		private String senha;
		private final String grupo;
		private final String tipo;
		private int agencia;
		private final String d2D67;

		private Conta(String[] linha) {
			senha = linha[1];
			grupo = linha[2];
			tipo = linha[3];
			agencia = Integer.parseInt(linha[4]);
			d2D67 = linha.length > 5 ? linha[5] : null;
		}
	}

	private final Map<String, Conta> contas = new HashMap<>();
	private final Map<String, String> pontosVenda = new HashMap<>();
	private boolean conectado;
	private String logado;

	Acessos() {
		for (String[] linha : Dados.tabela("acessos")) {
			contas.put(linha[0], new Conta(linha));
		}
		for (String[] linha : Dados.tabela("pontos_venda")) {
			pontosVenda.put(linha[0], linha[1]);
		}
	}

	/**
	 * The host runs in this process: it answers on any port of a local address only.
	 */
	synchronized boolean conectar(String host, Integer porta) throws AS400Exception {
		try {
			if (host == null || porta == null || porta <= 0 || !InetAddress.getByName(host).isLoopbackAddress()) {
				throw new AS400Exception("Servidor " + host + ":" + porta + " não responde");
			}
		} catch (UnknownHostException e) {
			throw new AS400Exception("Servidor " + host + " desconhecido");
		}
		conectado = true;
		logado = null;
		return true;
	}

	synchronized void desconectar() {
		conectado = false;
		logado = null;
	}

	synchronized void deslogar() {
		logado = null;
	}

	synchronized UsuarioSessao logar(String usuario, String senha, String codPV, String nroAutorizacao) throws AS400Exception, AS400MensagemException {
		if (!conectado) {
			throw new AS400Exception("Sem conexão com o servidor");
		}
		exigirPontoVenda(codPV);
		if (nroAutorizacao == null || !nroAutorizacao.equals(pontosVenda.get(codPV))) {
			throw new AS400MensagemException("Número de autorização inválido para o ponto de venda " + codPV);
		}
		Conta conta = contas.get(usuario);
		if (conta == null || !conta.senha.equals(senha)) {
			throw new AS400MensagemException("Usuário ou senha inválidos");
		}
		logado = usuario;
		Cadastros.getInstance().sessao(conta.grupo, usuario);
		return new UsuarioSessao(usuario, conta.grupo, conta.tipo, conta.agencia, conta.d2D67);
	}

	synchronized void exigirLogin() throws AS400Exception {
		if (!conectado || logado == null) {
			throw new AS400Exception("Nenhum usuário logado no servidor");
		}
	}

	synchronized void exigirPontoVenda(String codPV) throws AS400MensagemException {
		if (!pontosVenda.containsKey(codPV)) {
			throw new AS400MensagemException("Ponto de venda " + codPV + " não cadastrado");
		}
	}

	/**
	 * False when the user is unknown or the old password does not match.
	 */
	synchronized boolean alterarSenha(String usuario, String senhaAntiga, String novaSenha) throws AS400Exception {
		if (!conectado) {
			throw new AS400Exception("Sem conexão com o servidor");
		}
		Conta conta = contas.get(usuario);
		if (conta == null || !conta.senha.equals(senhaAntiga)) {
			return false;
		}
		conta.senha = novaSenha;
		return true;
	}

	/**
	 * Moves the logged user; false when agenciaAtual is not the user's agency.
	 */
	synchronized boolean alterarAgencia(int agenciaAtual, int novaAgencia) throws AS400Exception {
		exigirLogin();
		Conta conta = contas.get(logado);
		if (conta.agencia != agenciaAtual) {
			return false;
		}
		conta.agencia = novaAgencia;
		return true;
	}

	/**
	 * The user logged in on the connection (the cash register calls without a seller act on it).
	 */
	synchronized String logado() throws AS400Exception {
		exigirLogin();
		return logado;
	}

	/**
	 * The agency of the user logged in on the connection.
	 */
	synchronized int agenciaLogada() throws AS400Exception {
		exigirLogin();
		return contas.get(logado).agencia;
	}

}

/*
 * Stand-in for the "SF" commands of the maker's srvp-comm library (AS400Comm.getComandosSF()): each consultar* reads
 * the table of the session's group from the host's state (Cadastros) and builds fresh transport objects from it.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Agencia;
import com.lanbemex.srvp.comm.returns.transporte.Classe;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.Linha;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MensagemEstado;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.Onibus;
import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;
import com.lanbemex.srvp.comm.returns.transporte.TipoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ComandosSF {

	private final Cadastros cadastros;

	ComandosSF(Cadastros cadastros) {
		this.cadastros = cadastros;
	}

	private <T> List<T> consultar(InformacaoLocal tabela, Function<String[], T> conversor) throws AS400MensagemException {
		List<T> resultado = new ArrayList<>();
		for (String[] l : cadastros.linhas(tabela)) {
			resultado.add(conversor.apply(l));
		}
		return resultado;
	}

	private static String nulo(String valor) {
		return valor.isEmpty() ? null : valor;
	}

	private static Character caractere(String valor) {
		return valor.isEmpty() ? null : valor.charAt(0);
	}

	private static Agencia agencia(String[] l) {
		return new Agencia(Integer.valueOf(l[0]), l[1], Integer.valueOf(l[2]), l[3], l[4], Double.valueOf(l[5]), l[6], l[7], l[8], l[9], l[10]);
	}

	public List<Agencia> consultarAgencias() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Agencia, ComandosSF::agencia);
	}

	/**
	 * As agências ligadas ao usuário da sessão.
	 */
	public List<Agencia> consultarAgenciasUsuarioLogado() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		if (cadastros.getUsuarioSessao() == null) {
			throw new AS400MensagemException("Nenhum usuário logado.");
		}
		List<String> codigos = cadastros.agenciasDoUsuario();
		List<Agencia> resultado = new ArrayList<>();
		for (Agencia agencia : consultarAgencias()) {
			if (codigos.contains(agencia.getCodigo().toString())) {
				resultado.add(agencia);
			}
		}
		return resultado;
	}

	public List<TipoPassagem> consultarTiposPassagem() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.TipoPassagem, l -> new TipoPassagem(l[0], l[1], new BigDecimal(l[2]), l[3], l[4], l[5], l[6], l[7], l[8],
				l[9], l[10], Integer.valueOf(l[11]), Integer.valueOf(l[12]), l[13], l[14]));
	}

	public List<Classe> consultarClasses() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Classe, l -> new Classe(l[0].charAt(0), l[1], new BigDecimal(l[2]), l[3]));
	}

	public List<Empresa> consultarEmpresas() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Empresa, l -> new Empresa(l[0], l[1], l[2], l[3], l[4], l[5], l[6], l[7]));
	}

	public List<FormaPagamento> consultarFormasPagamento() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.FormaPagamento, l -> new FormaPagamento(l[0], l[1], new BigDecimal(l[2]), Integer.parseInt(l[3]),
				Integer.parseInt(l[4]), new BigDecimal(l[5]), Integer.parseInt(l[6]), "S".equals(l[7])));
	}

	/**
	 * Código do formato -> suas linhas, na ordem do host.
	 */
	public Map<String, List<String>> consultarFormatosImpressao() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		Map<String, List<String>> resultado = new LinkedHashMap<>();
		for (String[] l : cadastros.linhas(InformacaoLocal.FormatoImpressao)) {
			resultado.put(l[0], new ArrayList<>(Arrays.asList(l).subList(1, l.length)));
		}
		return resultado;
	}

	public List<Linha> consultarLinhas() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Linha, l -> {
			Calendar data = null;
			if (!l[7].isEmpty()) {
				data = Dados.calendario(LocalDate.parse(l[7], DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay());
			}
			return new Linha(Integer.parseInt(l[0]), l[1], l[2], "S".equals(l[3]), l[4], caractere(l[5]), caractere(l[6]), data, "S".equals(l[8]),
					caractere(l[9]));
		});
	}

	public List<Localidade> consultarLocalidades() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Localidade, l -> new Localidade(Integer.parseInt(l[0]), l[1]));
	}

	public List<MensagemEstado> consultarMensagemEstados() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Estado, l -> new MensagemEstado(l[0], l[1], l[2], l[3], l[4], l[5]));
	}

	public List<MotivoDevolucao> consultarMotivosDevolucao() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.MotivoDevolucao, l -> new MotivoDevolucao(l[0], l[1]));
	}

	public List<MovimentoFinanceiroAgencia> consultarMovimentacaoFinanceiraAgencia()
			throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.MovimentacaoFinanceiraAgencia, l -> new MovimentoFinanceiroAgencia(l[0], l[1]));
	}

	public List<MovimentoFinanceiro> consultarMovimentacaoFinanceira() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.MovimentacaoFinanceira,
				l -> new MovimentoFinanceiro(l[0], l[1], l[2], "S".equals(l[3]), nulo(l[4]), l[5]));
	}

	public List<Onibus> consultarOnibus() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Onibus, l -> new Onibus(l[0], l[1], l[2]));
	}

	public List<RodapeMapaViagem> consultarRodapeMapaViagem() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.RodapeMapaViagem, l -> new RodapeMapaViagem(Integer.valueOf(l[0]), l[1]));
	}

	public List<Usuario> consultarUsuarios() throws AS400Exception, AS400TimeOutException, AS400MensagemException {
		return consultar(InformacaoLocal.Usuarios, l -> new Usuario(l[0], l[1], l[2], l[3]));
	}

}

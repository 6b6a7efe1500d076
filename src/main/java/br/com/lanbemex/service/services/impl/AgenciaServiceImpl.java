/*
 * Wraps AS400Comm calls for agency lists and account balances, and filters the agencies already
 * cached in the session by search fields. getAgenciasUsuarioLogado returns the connector's list
 * keyed by agency code. carregarSaldo fills each item's balance in place with one connector call
 * per item. getConsultaAgencias builds one candidate list per filled-in field and chains
 * getIntersecao over them, so an agency must match every non-empty field. Connector failures
 * surface as ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.rjfx.model.HasCodeAndDescription;
import br.com.lanbemex.service.services.AgenciaService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.Agencia;
import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaAgencia;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AgenciaServiceImpl implements AgenciaService {

	private static final long serialVersionUID = 1779450335506611958L;

	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Override
	public List<Agencia> getAgencias() throws ComunicacaoAS400Exception {
		try {
			return aS400Comm.getComandosSF().consultarAgencias();
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public Map<Integer, Agencia> getAgenciasUsuarioLogado() throws ComunicacaoAS400Exception {
		try {
			List<Agencia> consultarAgenciasUsuarioLogado = aS400Comm.getComandosSF().consultarAgenciasUsuarioLogado();
			// Entries that are null or have no code sort after the rest. Collectors.toMap throws
			// IllegalStateException on a duplicate code, and that runtime exception is not caught
			// here, so it reaches the caller unwrapped.
			return consultarAgenciasUsuarioLogado.stream().sorted((o1, o2) -> {
				if (o1 == null || o1.getCodigo() == null) {
					return 1;
				} else if (o2 == null || o2.getCodigo() == null) {
					return -1;
				}
				return o1.getCodigo().compareTo(o2.getCodigo());
			}).collect(Collectors.toMap(HasCodeAndDescription::getCodigo, p -> p));
		} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public void carregarSaldo(List<ItemConsultaAgencia> itens) throws ComunicacaoAS400Exception {
		// An empty list makes no connector calls.
		for (ItemConsultaAgencia itemConsultaAgencia : itens) {
			try {
				itemConsultaAgencia.setSaldo(aS400Comm.consultarSaldoContaCorrente(itemConsultaAgencia.getCodigoString(), dadosSessao.getUsuarioSessao().getGrupo()));
			} catch (Exception e) {
				// A ParseException sets the balance to zero and moves on to the next item. Any
				// other exception ends the loop wrapped, which leaves earlier items updated and
				// later ones untouched.
				if (e instanceof ParseException) {
					itemConsultaAgencia.setSaldo(BigDecimal.ZERO);
				} else {
					throw new ComunicacaoAS400Exception(e);
				}
			}
		}
	}

	@Override
	public Set<ItemConsultaAgencia> getConsultaAgencias(Integer codAgencia, String nome, String zona, String gerencia, String cobranca, String direcao) throws ComunicacaoAS400Exception {
		// Results go into a HashSet, so their order is not defined and duplicates collapse by the
		// item's equals and hashCode.
		Set<ItemConsultaAgencia> resultado = new HashSet<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> codigoList = new ArrayList<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> nomeList = new ArrayList<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> zonaList = new ArrayList<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> gerenciaList = new ArrayList<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> cobrancaList = new ArrayList<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> direcaoList = new ArrayList<ItemConsultaAgencia>();
		List<ItemConsultaAgencia> allList = new ArrayList<ItemConsultaAgencia>();

		for (Agencia agencia : dadosSessao.getAgencias().values()) {
			ItemConsultaAgencia item = new ItemConsultaAgencia(agencia);
			// The string filters must be non-null, and empty means unused. When no filter is set,
			// every cached agency goes straight into allList.
			if (codAgencia == null && nome.isEmpty() && zona.isEmpty() && gerencia.isEmpty() && cobranca.isEmpty() && direcao.isEmpty()) {
				allList.add(item);
			} else {
				// Matching is a case-insensitive prefix test. The code is compared as text, so
				// codAgencia 12 matches agencies 12, 120 and 1234.
				if (codAgencia != null && agencia.getCodigo().toString().toUpperCase().startsWith(codAgencia.toString().toUpperCase())) {
					codigoList.add(item);
				}
				if (!nome.isEmpty() && agencia.getDescription().toUpperCase().startsWith(nome.toUpperCase())) {
					nomeList.add(item);
				}
				if (!zona.isEmpty() && agencia.getAgLOC().toUpperCase().startsWith(zona.toUpperCase())) {
					zonaList.add(item);
				}
				if (!gerencia.isEmpty() && agencia.getAgGER().toUpperCase().startsWith(gerencia.toUpperCase())) {
					gerenciaList.add(item);
				}
				if (!cobranca.isEmpty() && agencia.getAgCOBR().toUpperCase().startsWith(cobranca.toUpperCase())) {
					cobrancaList.add(item);
				}
				if (!direcao.isEmpty() && agencia.getAgEND().toUpperCase().startsWith(direcao.toUpperCase())) {
					direcaoList.add(item);
				}
			}
		}
		// allList is non-empty only when no filter was set and the session holds at least one
		// agency. With no filters and no agencies, the else path also yields an empty set.
		if (!allList.isEmpty()) {
			resultado.addAll(allList);
		} else {
			// filtrado records whether any earlier field was set, so each step knows whether
			// filtrados is a real constraint. Example with only zona and cobranca set: the first
			// call returns empty, zona takes zonaList, gerencia keeps it, cobranca intersects it
			// with cobrancaList, and direcao keeps that result.
			Collection<ItemConsultaAgencia> filtrados = getIntersecao(codigoList, codAgencia != null, nomeList, !nome.isEmpty());
			boolean filtrado = codAgencia != null || !nome.isEmpty();
			filtrados = getIntersecao(filtrados, filtrado, zonaList, !zona.isEmpty());
			filtrado |= !zona.isEmpty();
			filtrados = getIntersecao(filtrados, filtrado, gerenciaList, !gerencia.isEmpty());
			filtrado |= !gerencia.isEmpty();
			filtrados = getIntersecao(filtrados, filtrado, cobrancaList, !cobranca.isEmpty());
			filtrado |= !cobranca.isEmpty();
			resultado.addAll(getIntersecao(filtrados, filtrado, direcaoList, !direcao.isEmpty()));

		}
		return resultado;
	}

	/**
	 * @param isParam1 - true se o parâmetro representado por l1 foi passado
	 * @param isParam2 - true se o parâmetro representado por l2 foi passado
	 */
	private Collection<ItemConsultaAgencia> getIntersecao(Collection<ItemConsultaAgencia> l1, boolean isParam1, Collection<ItemConsultaAgencia> l2, boolean isParam2) {
		// When only one side was set, that side is copied as it is. When both were set, the method
		// keeps the l1 items that equal some l2 item, in l1's order, with a nested scan costing l1
		// size times l2 size. When neither was set, l1 is empty in every call from
		// getConsultaAgencias, so the result is empty.
		List<ItemConsultaAgencia> result = new ArrayList<ItemConsultaAgencia>();
		if (isParam1 && !isParam2) {
			result.addAll(l1);
			return result;
		} else if (!isParam1 && isParam2) {
			result.addAll(l2);
			return result;
		} else {
			for (ItemConsultaAgencia itemConsultaAgencia1 : l1) {
				for (ItemConsultaAgencia itemConsultaAgencia2 : l2) {
					if (itemConsultaAgencia1.equals(itemConsultaAgencia2)) {
						result.add(itemConsultaAgencia1);
						break;
					}
				}
			}
		}

		return result;
	}

}

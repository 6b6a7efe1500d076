/*
 * Checks agency services under one login made before all tests: agencies visible to the user, the
 * filtered agency search, balances loaded into search results, and the current-account statement
 * with its drill-down into report items. All tests share that session and its host data.
 */
package br.com.lanbemex.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.AgenciaCtaCteService;
import br.com.lanbemex.service.services.AgenciaService;

import com.lanbemex.srvp.comm.returns.transporte.AgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoAgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaAgencia;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioItemPadrao;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Agências da sessão (cache de referência do grupo VTADEMO: 10, 2, 11, 100, 300), saldos e conta corrente.
 */
class AgenciaTest {

	@BeforeAll
	static void iniciar() throws Exception {
		// Logs in once; every bean fetched afterwards through Aplicacao.bean works under this
		// user.
		Aplicacao.iniciar("JOAO", "123");
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	private static Set<Integer> codigos(Set<ItemConsultaAgencia> itens) {
		// Reduces the results to agency codes so assertions ignore the returned set's iteration
		// order.
		return itens.stream().map(item -> item.getAgencia().getCodigo()).collect(Collectors.toSet());
	}

	@Test
	void agenciasDoUsuarioLogado() throws Exception {
		// Only agency 100 is the user's, though the unfiltered search below finds five.
		assertEquals(Set.of(100), Aplicacao.bean(AgenciaService.class).getAgenciasUsuarioLogado().keySet());
	}

	@Test
	void saldoDeCadaAgencia() throws Exception {
		AgenciaService agencias = Aplicacao.bean(AgenciaService.class);
		// The Set result is copied into a mutable List before the second search is appended; the
		// assertions assume the first search yields one agency, so index 1 comes from the second
		// search.
		List<ItemConsultaAgencia> itens = agencias.getConsultaAgencias(1, "", "RJ", "", "", "").stream().collect(Collectors.toList());
		itens.addAll(agencias.getConsultaAgencias(2, "", "", "", "", ""));

		// Balances are written into the items themselves and are read back from the same list.
		agencias.carregarSaldo(itens);

		// BigDecimal.equals also compares scale, so 30.00 and BigDecimal.ZERO must match exactly.
		assertEquals(new BigDecimal("30.00"), itens.get(0).getSaldo());
		// a agência 2 não tem conta corrente
		assertEquals(BigDecimal.ZERO, itens.get(1).getSaldo());
	}

	@Test
	void filtrosJuntosSoDeixamAsAgenciasQueAtendemATodos() throws Exception {
		AgenciaService agencias = Aplicacao.bean(AgenciaService.class);

		// Null and empty strings apply no filter; each given filter narrows the result, so
		// combined filters keep only agencies matching all of them, as 10, 11, 100 shrinks to 10,
		// 100 and then to 100. Lower-case sp still matches the state.
		assertEquals(5, agencias.getConsultaAgencias(null, "", "", "", "", "").size());
		assertEquals(Set.of(10, 11, 100), codigos(agencias.getConsultaAgencias(1, "", "", "", "", "")));
		assertEquals(Set.of(10, 100), codigos(agencias.getConsultaAgencias(1, "", "sp", "", "", "")));
		assertEquals(Set.of(100), codigos(agencias.getConsultaAgencias(1, "agencia", "SP", "GER S", "MENSAL", "AV")));
		assertEquals(Set.of(2, 300), codigos(agencias.getConsultaAgencias(null, "", "", "GER NORTE", "SEMANAL", "")));
	}

	@Test
	void contaCorrenteEmReaisComDataELancamentosAbertos() throws Exception {
		AgenciaCtaCteService conta = Aplicacao.bean(AgenciaCtaCteService.class);
		// Statement amounts use the default locale's decimal separator, so the expected strings
		// are built with it.
		char virgula = DecimalFormatSymbols.getInstance().getDecimalSeparator();
		Empresa empresa = new Empresa();
		empresa.setCodigo("01");

		// GregorianCalendar months are zero-based: 1 and 2 here are the second and third months.
		Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> extrato = conta.listarContaCorrente("100", new GregorianCalendar(2024, 1, 27).getTime(),
				new GregorianCalendar(2024, 2, 5).getTime(), empresa);

		CabecalhoAgenciaCtaCte cabecalho = extrato.keySet().iterator().next();
		assertEquals("-65" + virgula + "00", cabecalho.getSaldo());
		List<AgenciaCtaCte> lancamentos = extrato.get(cabecalho);
		assertEquals(List.of("VD", "PG", "NC", "FC", "FC"), lancamentos.stream().map(AgenciaCtaCte::getTipo).toList());
		AgenciaCtaCte venda = lancamentos.get(0);
		assertEquals(List.of("28/02/2024", "25" + virgula + "00"), List.of(venda.getData1(), venda.getDebito()));
		assertNull(venda.getCredito());
		assertTrue(venda.isDebOrCredIgualPago());
		AgenciaCtaCte pagamento = lancamentos.get(1);
		assertEquals("100" + virgula + "00", pagamento.getCredito());
		assertNull(pagamento.getDebito());
		assertFalse(pagamento.isDebOrCredIgualPago());

		// o fechamento do caixa 4 de JOAO: os movimentos da empresa 01, e cada um abre o seu detalhe
		Map<Integer, RelatorioItemPadrao> movimentos = conta.chamarItemContaCorrente(lancamentos.get(4));
		assertEquals(2, movimentos.size());
		// Both statement entries and report items returned by an earlier call can be passed, so
		// detail opens level by level; keys are line numbers starting at 1.
		Map<Integer, RelatorioItemPadrao> detalhe = conta.chamarItemContaCorrente(movimentos.get(1));
		assertEquals("BILHETEIRO JOAO SESSAO 4", detalhe.get(1).getLinha());
		assertEquals("VALOR 120.00", detalhe.get(7).getLinha());
		RelatorioItemPadrao linhaPagamento = conta.chamarItemContaCorrente(pagamento).get(1);
		// Drilling one level further from the payment's report item fails with the host
		// communication exception.
		assertThrows(ComunicacaoAS400Exception.class, () -> conta.chamarItemContaCorrente(linhaPagamento));

		// sem lançamentos no período: um cabeçalho em branco
		Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> vazio = conta.listarContaCorrente("100", new GregorianCalendar(2020, 0, 1).getTime(),
				new GregorianCalendar(2020, 0, 2).getTime(), empresa);
		// An empty period still yields one header key with an empty list, so iterator().next()
		// does not throw.
		assertEquals(List.of(), vazio.values().iterator().next());
	}

}

/*
 * Checks cash-box reports under one login: the user's and another cashier's open box, closing,
 * recovering an archived closing, closings over a date range, and an agency's cashiers. Reports
 * map line numbers from 1 to fixed-width text, so expectations use the same String.format widths.
 * Closing changes host state: the session number advances and the balance returns to zero.
 */
package br.com.lanbemex.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.BilheteiroService;
import br.com.lanbemex.service.services.CaixaService;

import com.lanbemex.srvp.comm.returns.transporte.CabecalhoBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.ItemBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.RecuperacaoFechamentoCaixa;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Caixa do bilheteiro logado (JOAO) e de outros bilheteiros; bilheteiros de uma agência.
 */
class CaixaTest {

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar("JOAO", "123");
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	@Test
	void conferirCaixaDoLogadoEDeOutroBilheteiro() throws Exception {
		CaixaService caixa = Aplicacao.bean(CaixaService.class);

		// The trailing session number changes with each closing, so only the prefix is checked.
		assertTrue(caixa.conferirCaixa().get(1).startsWith("CAIXA JOAO AGENCIA 100 SESSAO "));
		// With no date or session, the other cashier's current open box is reported.
		Map<Integer, String> ana = caixa.conferirCaixaOutros(new RecuperacaoFechamentoCaixa("ANA", null, null));
		// List.copyOf relies on the map iterating in line order. Both formats put 20 + 1 + 4 = 25
		// columns before the amount; the balance 38.45 is 30.00 + 8.45.
		assertEquals(List.of("CAIXA ANA AGENCIA 100 SESSAO 8", "ABERTURA 02/03/2024 07:00", String.format("%-20s %-4s %12s", "VENDAS", "DI", "30.00"),
				String.format("%-20s %-4s %12s", "RECEITAS", "DI", "8.45"), String.format("%-25s %12s", "SALDO", "38.45")), List.copyOf(ana.values()));
		// An unknown cashier makes the call fail instead of returning an empty report.
		assertThrows(ComunicacaoAS400Exception.class, () -> caixa.conferirCaixaOutros(new RecuperacaoFechamentoCaixa("NINGUEM", null, null)));
	}

	@Test
	void fecharArquivaASessaoEAbreAProxima() throws Exception {
		CaixaService caixa = Aplicacao.bean(CaixaService.class);
		String sessao = caixa.conferirCaixa().get(1).replace("CAIXA JOAO AGENCIA 100 SESSAO ", "");

		Map<Integer, String> fechado = caixa.fechamentoCaixa();

		assertTrue(fechado.get(2).contains(" FECHAMENTO "));
		Map<Integer, String> novo = caixa.conferirCaixa();
		assertEquals("CAIXA JOAO AGENCIA 100 SESSAO " + (Integer.parseInt(sessao) + 1), novo.get(1));
		assertEquals(String.format("%-25s %12s", "SALDO", "0.00"), novo.get(3));
		// Recovering the closed session with today's date returns the same lines the closing
		// returned.
		assertEquals(fechado, caixa.recuperacaoFechamentoCaixa(new RecuperacaoFechamentoCaixa("JOAO", new Date(), Integer.valueOf(sessao))));

		Map<Integer, String> lucas = caixa.fechamentoCaixaOutros(new RecuperacaoFechamentoCaixa("LUCAS", null, null));
		assertEquals(String.format("%-25s %12s", "SALDO", "42.00"), lucas.get(4));
		// After closing, session 4 is open, so the closed session 3 appears in today's summary for
		// agency 300.
		assertEquals("CAIXA LUCAS AGENCIA 300 SESSAO 4", caixa.conferirCaixaOutros(new RecuperacaoFechamentoCaixa("LUCAS", null, null)).get(1));
		Calendar hoje = Calendar.getInstance();
		assertTrue(caixa.consultarFechamentoCaixa(hoje, hoje, "300", "", "", true).get(1).contains("LUCAS      SESSAO    3"));
	}

	@Test
	void relatorioDeUmFechamentoEFechamentosEntreDuasDatas() throws Exception {
		CaixaService caixa = Aplicacao.bean(CaixaService.class);

		Map<Integer, String> joao = caixa.recuperacaoFechamentoCaixa(new RecuperacaoFechamentoCaixa("JOAO", new GregorianCalendar(2024, 2, 3).getTime(), 4));
		// Expenses subtract: 80.00 + 120.00 - 15.00 = 185.00.
		assertEquals(List.of("CAIXA JOAO AGENCIA 100 SESSAO 4", "ABERTURA 01/03/2024 08:00 FECHAMENTO 03/03/2024 18:00",
				String.format("%-20s %-4s %12s", "VENDAS", "CC", "80.00"), String.format("%-20s %-4s %12s", "VENDAS", "DI", "120.00"),
				String.format("%-20s %-4s %12s", "DESPESAS", "DI", "15.00"), String.format("%-25s %12s", "SALDO", "185.00")), List.copyOf(joao.values()));
		// A session that does not exist also fails.
		assertThrows(ComunicacaoAS400Exception.class, () -> caixa.recuperacaoFechamentoCaixa(new RecuperacaoFechamentoCaixa("JOAO", null, 99)));

		Calendar de = new GregorianCalendar(2024, 2, 1);
		Calendar ate = new GregorianCalendar(2024, 2, 3);
		// With the flag true there is one line per closing plus the total, whose label takes 33
		// columns.
		Map<Integer, String> resumo = caixa.consultarFechamentoCaixa(de, ate, "100", "", "", true);
		assertEquals(3, resumo.size());
		assertTrue(resumo.get(1).startsWith("01/03/2024 19:00 ANA"));
		assertEquals(String.format("%-33s %12s", "TOTAL", "235.00"), resumo.get(3));
		// só a empresa 02, com o detalhe de cada fechamento
		Map<Integer, String> empresa02 = caixa.consultarFechamentoCaixa(de, ate, "", "JOAO", "02", false);
		// With the flag false detail lines follow each closing, and the total is company 02's
		// 80.00 alone.
		assertEquals(String.format("%-20s %-4s %12s", "VENDAS", "CC", "80.00"), empresa02.get(3));
		assertEquals(String.format("%-33s %12s", "TOTAL", "80.00"), empresa02.get(5));
		// No closings in the range also fails rather than returning an empty summary.
		assertThrows(ComunicacaoAS400Exception.class, () -> caixa.consultarFechamentoCaixa(de, ate, "10", "", "", true));
	}

	@Test
	void bilheteirosDaAgenciaComSaldos() throws Exception {
		BilheteiroService bilheteiros = Aplicacao.bean(BilheteiroService.class);

		Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> agencia = bilheteiros.findBilheteiros("10");

		CabecalhoBilheteiroAgencia cabecalho = agencia.keySet().iterator().next();
		// The header balance is expected with a dot whatever the locale.
		assertEquals("70.00", cabecalho.getSaldo());
		ItemBilheteiroAgencia carlos = agencia.get(cabecalho).get(0);
		assertEquals(List.of("CARLOS", "04/03/2024", "04/03/2024", "07:00"),
				List.of(carlos.getBilheteiro(), carlos.getData(), carlos.getDataUltPassagem(), carlos.getHoraUltPassagem()));
		// A cashier without a box gets BigDecimal.ZERO rather than an error.
		ItemBilheteiroAgencia semCaixa = new ItemBilheteiroAgencia("NINGUEM", "", "", "");
		bilheteiros.carregarSaldo(List.of(carlos, semCaixa));
		assertEquals(new BigDecimal("70.00"), carlos.getSaldo());
		assertEquals(BigDecimal.ZERO, semCaixa.getSaldo());
		// Viewing precedes closing; the closing report repeats the viewed balance line, and the
		// agency balance then reads 0.00.
		Map<Integer, String> aberto = bilheteiros.relatorioVerCaixa(carlos);
		Map<Integer, String> fechado = bilheteiros.relatorioFecharCaixa(carlos);
		assertEquals(aberto.get(4), fechado.get(4));
		assertTrue(fechado.get(2).contains(" FECHAMENTO "));
		assertEquals("0.00", bilheteiros.findBilheteiros("10").keySet().iterator().next().getSaldo());
	}

}

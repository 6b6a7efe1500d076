/*
 * Checks recording expenses and receipts in the user's open box: confirmacao posts to the host and
 * adds a row to the local history, eliminar reverses both, anular drops only the local row, and
 * apagarHistoricoLocal empties the history. Host effects are seen through the box balance, and an
 * empty history reads as null from carregaGrid().get(). Tests share the history, so each clears it
 * before or after use.
 */
package br.com.lanbemex.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.CaixaService;
import br.com.lanbemex.service.services.DespesasReceitasService;

import com.lanbemex.srvp.comm.enums.Modo;
import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Despesas e receitas do caixa aberto de JOAO, com o histórico local.
 */
class DespesasReceitasTest {

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar("JOAO", "123");
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	/** Receita de excesso de bagagem (controla o estoque de passagens: MCCOAG "S") da série 2. */
	private static DespesaReceita receita(String numero, String dv) {
		DespesaReceita dr = new DespesaReceita();
		// Description, payment form and company come from the session caches by code, so the
		// loaded row can be checked for the same instances.
		dr.setDescricao(Aplicacao.sessao().getMovimentosFinanceiros().get("RE"));
		dr.setTipo(TipoMovimentoFinanceiro.RECEITAS);
		dr.setEmpresa(Aplicacao.sessao().getEmpresas().get("01"));
		dr.setFormaPagamento(Aplicacao.sessao().getFormasPagamento().get("DI"));
		dr.setValor(new BigDecimal("12.50"));
		dr.setSerieDv("2");
		dr.setNumero(numero);
		dr.setNumeroDv(dv);
		return dr;
	}

	private static BigDecimal saldo() throws Exception {
		Map<Integer, String> linhas = Aplicacao.bean(CaixaService.class).conferirCaixa();
		// Keys run from 1 to size, so get(size) is the balance line; dropping the label leaves a
		// dot-separated amount for BigDecimal.
		return new BigDecimal(linhas.get(linhas.size()).replace("SALDO", "").trim());
	}

	@Test
	void confirmarListarEliminarEApagarOHistorico() throws Exception {
		DespesasReceitasService servico = Aplicacao.bean(DespesasReceitasService.class);
		BigDecimal antes = saldo();

		// (2 * 1000000 + 5) % 11 = 7
		DespesaReceita dr = receita("5", "7");
		// confirmacao writes the check-digit result and the code back into dr.
		servico.confirmacao(dr);

		assertEquals(7, dr.getDigitoVerificadorMod11().getTPMod11());
		assertEquals(antes.add(new BigDecimal("12.50")), saldo());
		List<DespesaReceita> grade = servico.carregaGrid().get();
		assertEquals(1, grade.size());
		DespesaReceita lida = grade.get(0);
		assertEquals(dr.getCodigo(), lida.getCodigo());
		// The loaded row resolves its codes to the cached instances, so assertSame holds.
		assertSame(Aplicacao.sessao().getMovimentosFinanceiros().get("RE"), lida.getDescricao());
		assertSame(Aplicacao.sessao().getFormasPagamento().get("DI"), lida.getFormaPagamento());
		assertEquals(TipoMovimentoFinanceiro.RECEITAS, lida.getTipo());
		assertEquals("12.50", lida.getValor().toPlainString());

		// The mode is set to APAGAR before each eliminar or anular call.
		lida.setModo(Modo.APAGAR);
		servico.eliminar(lida);
		// eliminar reverses the host receipt too, restoring the earlier balance.
		assertEquals(antes, saldo());
		assertNull(servico.carregaGrid().get());

		// Numbers 6 and 7 get digits 8 and 9: 2000006 % 11 = 8 and 2000007 % 11 = 9.
		servico.confirmacao(receita("6", "8"));
		DespesaReceita segunda = receita("7", "9");
		servico.confirmacao(segunda);
		segunda.setModo(Modo.APAGAR);
		servico.anular(segunda);
		// Of the two confirmed rows only the cancelled one left the grid.
		assertEquals(1, servico.carregaGrid().get().size());
		// anular só tirou a linha local: o host ainda tem as duas receitas
		assertEquals(antes.add(new BigDecimal("25.00")), saldo());
		servico.apagarHistoricoLocal();
		assertNull(servico.carregaGrid().get());
	}

	@Test
	void comentarioEDataDoCaixaFechadoVoltamComoGravados() throws Exception {
		DespesasReceitasService servico = Aplicacao.bean(DespesasReceitasService.class);
		// Cleared first so rows left by another test do not change index 0.
		servico.apagarHistoricoLocal();
		DespesaReceita dr = receita("5", "7");
		dr.setComentario("Excesso de bagagem R$ 12,50");
		dr.setCaixaFechado(true);
		dr.setData(new GregorianCalendar(2024, 6, 1, 14, 30).getTime());
		servico.confirmacao(dr);

		DespesaReceita lida = servico.carregaGrid().get().get(0);
		assertEquals("Excesso de bagagem R$ 12,50", lida.getComentario());
		// Dates are compared as epoch milliseconds, so the stored time keeps the minute given.
		assertEquals(dr.getData().getTime(), lida.getData().getTime());
		servico.apagarHistoricoLocal();
	}

	@Test
	void digitoOuNumeroInvalidoNaoConfirma() throws Exception {
		DespesasReceitasService servico = Aplicacao.bean(DespesasReceitasService.class);
		servico.apagarHistoricoLocal();

		// A wrong digit, 3 instead of 7, fails with the host message exception; a non-numeric
		// number fails with the communication exception and its own message.
		assertThrows(AS400MensagemException.class, () -> servico.confirmacao(receita("5", "3")));
		ComunicacaoAS400Exception e = assertThrows(ComunicacaoAS400Exception.class, () -> servico.confirmacao(receita("5A", "7")));
		assertEquals("Número da passagem inválido.", e.getMessage());
		// Neither failed confirmation left a local row.
		assertNull(servico.carregaGrid().get());

		// sem controle de estoque (MCCOAG "N") o número não é conferido
		DespesaReceita despesa = receita("5A", "3");
		despesa.setDescricao(Aplicacao.sessao().getMovimentosFinanceiros().get("DC"));
		despesa.setTipo(TipoMovimentoFinanceiro.DESPESAS);
		servico.confirmacao(despesa);
		// No check-digit result is attached when the number is not verified.
		assertNull(despesa.getDigitoVerificadorMod11());
		assertEquals(1, servico.carregaGrid().get().size());
		servico.apagarHistoricoLocal();
	}

}

/*
 * Checks the fiscal report flow: the host generates data for a company, transmission returns its
 * product records, these are stored in FISCAL_P2 and read back as file lines, and the last
 * generation date is kept.
 */
package br.com.lanbemex.ecf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.util.cache.db.load.FiscalP2DB;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;

import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Ato Cotepe ICMS: geração no host, produtos (P2) em FISCAL_P2 e data da última geração.
 */
class AtoCotepeTest {

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	@Test
	void geraTransmiteEGuardaOsProdutos() throws Exception {
		FiscalImpressoraService servico = Aplicacao.bean(FiscalImpressoraService.class);
		// Generation runs before transmission.
		assertNotNull(servico.gerarAtoCotepe("01"));
		List<FiscalProdutos> produtos = servico.transmiteAtoCotepeIcms();
		assertEquals(4, produtos.size());

		// Deleting first leaves the table with exactly these four records.
		servico.deleteFiscalP2();
		servico.insert(produtos);
		List<String> linhas = Aplicacao.bean(FiscalP2DB.class).consultaGeraArquivoAtoCotepe();
		assertEquals(4, linhas.size());
		// The P1 line pads its two fields to 14 and 50 columns.
		assertTrue(linhas.contains("P1" + String.format("%-14s%-50s", "11222333000181", "VIACAO LANBEMEX LTDA")));
		// The inserts leave the shared connection in auto-commit mode.
		assertTrue(Aplicacao.bean(Connection.class).getAutoCommit());

		// No date is stored yet, so the read gives null.
		assertNull(servico.dataUltimaGeracaoAtoCotepe());
		servico.insereUltimaGeracaoAtoCotepe("20240630", false);
		// Of the two dates, the one saved with the flag true is read back.
		servico.insereUltimaGeracaoAtoCotepe("20240701", true);
		assertEquals("20240701", servico.dataUltimaGeracaoAtoCotepe());
	}

	@Test
	void hostRecusaEmpresaSemProdutosETransmissaoSemGeracao() throws Exception {
		FiscalImpressoraService servico = Aplicacao.bean(FiscalImpressoraService.class);
		assertThrows(AS400MensagemException.class, () -> servico.gerarAtoCotepe("99"));
		assertThrows(AS400MensagemException.class, servico::transmiteAtoCotepeIcms);
	}
}

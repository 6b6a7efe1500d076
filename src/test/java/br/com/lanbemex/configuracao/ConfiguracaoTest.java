/*
 * Checks the local configuration store: station settings, the fiscal printer list, import of an
 * older line-based file, and TEF settings per group. MethodOrderer.OrderAnnotation runs the @Order
 * tests first, so settings are saved before printers are added, and unannotated tests run after
 * them; the import overwrites the stored configuration.
 */
package br.com.lanbemex.configuracao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.configuracao.service.ConfiguracaoTefService;
import br.com.lanbemex.service.domain.vo.ConfiguracaoTEFVO;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.ImpressoraFiscalConfig;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfiguracaoTest {

	@BeforeAll
	static void iniciar() throws Exception {
		// Starts without a user login.
		Aplicacao.iniciar();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	@Test
	@Order(1)
	void salvaELeAConfiguracaoLocal() throws Exception {
		ConfiguracaoService servico = Aplicacao.bean(ConfiguracaoService.class);
		ConfiguracaoVO vo = servico.getConfiguracaoLocal().get();
		// Checks the stored remote host before anything is saved.
		assertEquals("127.0.0.1", vo.getHostRemoto());

		// Distinct values 2 to 5 make any swapped field show up on read-back.
		vo.setCodPV("0042");
		vo.setLimiteDias(2);
		vo.setLimiteDiv(3);
		vo.setAvisoDias(4);
		vo.setAvisoDiv(5);
		vo.setSoftExpress(true);
		servico.salvarConfiguracaoLocal(vo);

		ConfiguracaoVO lido = servico.getConfiguracaoLocal().get();
		assertEquals("0042", lido.getCodPV());
		assertEquals(2, lido.getLimiteDias());
		assertEquals(3, lido.getLimiteDiv());
		assertEquals(4, lido.getAvisoDias());
		assertEquals(5, lido.getAvisoDiv());
		assertTrue(lido.getSoftExpress());
	}

	@Test
	@Order(2)
	void asQuatroPortasDasImpressorasFiscaisSobrevivemALeituraEGravacao() throws Exception {
		ConfiguracaoService servico = Aplicacao.bean(ConfiguracaoService.class);
		ConfiguracaoVO vo = servico.getConfiguracaoLocal().get();
		// Adds printers on ports COM1 to COM4 for companies 01 to 04, keeping list order.
		for (int i = 1; i <= 4; i++) {
			Empresa empresa = new Empresa();
			empresa.setCodigo("0" + i);
			vo.getListImpressoraFiscalConfig().add(new ImpressoraFiscalConfig("COM" + i, empresa));
		}
		servico.salvarConfiguracaoLocal(vo);
		// Saving what was just read is a second round trip; the list must still hold four entries,
		// not eight.
		servico.salvarConfiguracaoLocal(servico.getConfiguracaoLocal().get());

		List<ImpressoraFiscalConfig> lidas = servico.getConfiguracaoLocal().get().getListImpressoraFiscalConfig();
		assertEquals(4, lidas.size());
		assertEquals("COM4", lidas.get(3).getPortaCom());
		assertEquals("04", lidas.get(3).getEmpresa().getCodigo());
	}

	@Test
	void migraOArquivoDoSistemaAnteriorPulandoALinhaInvalida() throws Exception {
		// The old file is positional: index i of this list becomes line i + 1, and unused lines
		// stay empty.
		List<String> linhas = new ArrayList<>(Collections.nCopies(57, ""));
		linhas.set(0, "0777");
		linhas.set(1, "AUT-9");
		linhas.set(2, "10.1.1.1");
		linhas.set(3, "porta");
		linhas.set(26, "1");
		linhas.set(46, "0");
		// Both ports, 8001 and 9000, are expected from this single line.
		linhas.set(43, "0800109000");
		// The assertions expect color 0 from this text while the other fields still import.
		linhas.set(56, "verde");
		File arquivo = Files.createTempFile("srvp", ".ini").toFile();
		Files.write(arquivo.toPath(), linhas);

		ConfiguracaoService servico = Aplicacao.bean(ConfiguracaoService.class);
		servico.migrarDoVB(arquivo);

		ConfiguracaoVO vo = servico.getConfiguracaoLocal().get();
		assertEquals("0777", vo.getCodPV());
		assertEquals("AUT-9", vo.getNroAutorizacao());
		assertEquals("10.1.1.1", vo.getHostRemoto());
		assertEquals(8001, vo.getPortaA());
		assertEquals(9000, vo.getPortaB());
		assertTrue(vo.getSoftExpress());
		assertFalse(vo.getRioCard());
		assertEquals(0, vo.getCor());
	}

	@Test
	void salvaAtualizaELeATefPorGrupo() throws Exception {
		ConfiguracaoTefService servico = Aplicacao.bean(ConfiguracaoTefService.class);
		servico.salvarConfiguracaoTef(new ConfiguracaoTEFVO("VTADEMO", "01", 7, 1, 2, true, false, "127.0.0.1"));
		// The update for the same group replaces every saved field, as the read-back shows.
		servico.atualizarConfiguracaoTef(new ConfiguracaoTEFVO("VTADEMO", "02", 8, 3, 4, false, true, "127.0.0.2"));

		ConfiguracaoTEFVO tef = servico.getConfiguracaoTef("VTADEMO").get();
		assertEquals("02", tef.getCodEmpresa());
		assertEquals(8, tef.getEmpresaTef());
		assertEquals(4, tef.getPdv());
		assertTrue(tef.getPinpad());
		assertFalse(tef.getImprimeCupom());
		// An unknown group reads as null.
		assertNull(servico.getConfiguracaoTef("OUTRO").get());
	}

}

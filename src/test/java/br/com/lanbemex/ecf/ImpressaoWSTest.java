/*
 * Exercises ImpressaoWS against a ServidorCentral stub, with the test methods run in @Order
 * sequence because they share state: the rows the stub records, the local tables counted by conta
 * (REST_CACHE and the cached lookups), and the stub process itself, which test 5 stops and test 6
 * restarts on the same port. Setup points the application at the stub, shortens the cache start
 * and period to one second and puts a blindada configuration in the session before the bean is
 * fetched. Writes may reach the stub after the call returns, so espera polls until the expected
 * state appears.
 */
package br.com.lanbemex.ecf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.ecf.vo.ImpressoraFiscal;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.model.sessao.ParametrosSistema;
import stub.servidorcentral.ServidorCentral;
import br.com.lanbemex.server.rest.dto.DadosEmpDesenvolvedoraECF;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.util.rest.ServerConfigSingleton;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Serviços do servidor central pelo ImpressaoWS, contra o substituto em stubs/ (ServidorCentral).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ImpressaoWSTest {

	private static final String SERIE = "BE010000000000000001";
	private static ServidorCentral servidor;
	private static ImpressaoWS ws;

	@BeforeAll
	static void iniciar() throws Exception {
		// Port 0 lets the stub take any free port; getPorta reads it back, and test 6 reuses it so
		// the address the application already holds is valid again. The srvp/segredo pair matches
		// the line test 5 writes into server.properties.
		servidor = ServidorCentral.iniciar(0, "srvp", "segredo");
		Aplicacao.iniciar();
		Aplicacao.servidorCentral(servidor.getPorta());
		DadosSessao sessao = Aplicacao.sessao();
		ParametrosSistema parametros = sessao.getParametrosSistema();
		// One-second values let the queued writes in tests 3 and 6 drain well inside espera's
		// ten-second limit.
		parametros.setInicioCacheSegundos(1);
		parametros.setPeridiocidadeCacheSegundos(1);
		ConfiguracaoVO configuracao = new ConfiguracaoVO();
		configuracao.setBematechBlindada(true);
		sessao.setConfiguracaoVO(configuracao);
		// Fetched last, after the session holds the configuration the service reads.
		ws = Aplicacao.bean(ImpressaoWS.class);
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
		servidor.parar();
	}

	@Test
	@Order(1)
	void servidorAcessivel() throws Exception {
		assertTrue(ws.validaConexao());
	}

	@Test
	@Order(2)
	void impressorasFiscais() throws Exception {
		// The stub starts with three printers in all, two of them for company 12. An unknown
		// serial passed to validaImpressoraFiscal is registered as id 4, so company 12 then lists
		// three and the full list, checked below, four.
		assertEquals(3, ws.buscarImpressorasFiscais().getList().size());
		assertEquals(2, ws.buscaImpressoras(12).size());
		assertEquals("DARUMA", ws.buscarImpressoras(15).getImpressoras().get(0).getMarca());
		assertEquals(1, ws.buscaInformacoesItemImpressora(15).size());

		FiscalImpressoraDTO nova = ws.validaImpressoraFiscal(12, "OPERADOR", "01", impressora("BE010000000000000009"));
		assertEquals(4L, nova.getFiscalImpressoraId());
		assertEquals("..", nova.getCodigoIF());
		assertEquals(3, ws.buscaImpressoras(12).size());
		// também com a configuração da migração (BEMATECHBLINDADA nula)
		DadosSessao sessao = Aplicacao.sessao();
		ConfiguracaoVO blindada = sessao.getConfiguracaoVO();
		sessao.setConfiguracaoVO(Aplicacao.bean(ConfiguracaoService.class).getConfiguracaoLocal().get());
		assertEquals(1L, ws.validaImpressoraFiscal(12, "OPERADOR", "01", impressora(SERIE)).getFiscalImpressoraId());
		// Restored because test 5 calls validaImpressoraFiscal again and expects id 4 under the
		// blindada configuration.
		sessao.setConfiguracaoVO(blindada);
		assertEquals(4, ws.buscarImpressorasFiscais().getList().size());
	}

	@Test
	@Order(3)
	void reducaoZ() throws Exception {
		// Map.of is immutable; the HashMap copy hands the service a map it can change.
		Map<String, String> rz = new HashMap<>(Map.of("NUMSERIE20", SERIE, "CRZ", "0042", "CRO", "0003", "VENDABRUTADIARIA", "1234,56"));
		assertTrue(ws.gravaReducaoZ(rz));
		// gravaReducaoZ may return before delivery, so the test waits for exactly one row at the
		// stub and an empty REST_CACHE queue before reading the result back.
		espera(() -> servidor.tabela("gravaReducaoZ").size() == 1 && conta("REST_CACHE") == 0);

		assertEquals("0042", ws.buscaInformacoesUltimaRZ(SERIE).getCrz());
		assertEquals("1234,56", ws.buscaInformacoesUltimaRZ(SERIE).getVendaBruta());
		// An unknown serial yields null rather than an exception.
		assertNull(ws.buscaInformacoesUltimaRZ("BE010000000000000002"));
		assertTrue(ws.verificaUltimaReducaoZGravada(SERIE, "0042"));
		assertFalse(ws.verificaUltimaReducaoZGravada(SERIE, "0041"));
	}

	@Test
	@Order(4)
	void consultasFiscais() throws Exception {
		assertEquals(2, ws.buscaFiscalmD400("2024-03-01", "2024-03-31").size());
		assertEquals(1, ws.buscaInformacoesFiscalmD400("2024-04-01").size());
		assertEquals(1, ws.buscaInformacoesFiscalmD410("2024-03-15", "000101").size());
		assertEquals(0, ws.buscaInformacoesFiscalmD420("2024-03-15", "000999").size());
		assertEquals(2, ws.buscaInfoAtoCotep("2024-01-01", "2024-06-30").size());
		assertEquals(1, ws.buscaInformacoesFiscalR2Periodo("2024-03-15", SERIE).size());
		// The third argument filters: null returns all three rows for the day, true only two.
		assertEquals(3, ws.buscaInformacoesFiscalR3Periodo("2024-03-15", SERIE, null).size());
		assertEquals(2, ws.buscaInformacoesFiscalR3Periodo("2024-03-15", SERIE, true).size());
		assertEquals(3, ws.buscaInformacoesFiscalR5Periodo("2024-03-15", SERIE).size());
		assertEquals(2, ws.buscaInformacoesFiscalR5Soma("2024-03-15", SERIE).size());
		assertEquals(3, ws.buscaInformacoesFiscalR5Agrupado("2024-03-01", "2024-03-31").size());
		assertEquals(1, ws.buscaInformacoesFiscalm61("2024-03-16").size());
		assertNotNull(ws.buscaInformacoesItemSpedSintegra("12"));
		assertNull(ws.buscaInformacoesItemSpedSintegra("99"));
		assertTrue(ws.validaGeraP2(12, SERIE, "2024-03-15"));
		assertFalse(ws.validaGeraP2(15, SERIE, "2024-03-15"));
		assertNotNull(ws.buscarManifestoFiscal("1001", "2024-03-01", "2024-03-31", 12));
		assertNotNull(ws.buscarManifestoFiscalEmbarcada("1002", 1, 12, "BE010000000000000002"));
		assertEquals(1, ws.buscaCliente("2024-03-01", "2024-03-31").size());
		assertNotNull(ws.buscaClienteDetalhe(Map.of("documento", "52998224725")));
		assertNull(ws.buscaClienteDetalhe(Map.of("documento", "00000000000")));
		assertEquals(2, ws.buscarVendasCPFCNPJ(3, 2024, "52998224725").size());
		assertEquals(3, ws.buscaEstados().size());
		assertNotNull(Aplicacao.bean(FiscalImpressoraService.class).itemEstado(SERIE, "01"));
		assertNull(Aplicacao.bean(FiscalImpressoraService.class).itemEstado(SERIE, "02"));
		assertEquals("SANGRIA", ws.buscaTotsNaoFiscais().get(0).getDescricao());
		assertEquals("LANBEMEX SISTEMAS LTDA", ws.buscarDadosEmpDesenvolvedoraECF().getRazaoSocial());
		assertEquals("44555666000199", ws.buscarDadosEmpDesenvolvedoraECF(15).getUsuarioPAFCNPJ());
		assertTrue(ws.gravarNotaManual(new HashMap<>(Map.of("coo", "000150", "valor", "10,00"))));
		// Read right after the call with no espera, so the note is already recorded by the stub
		// when gravarNotaManual returns.
		assertEquals("000150", servidor.tabela("gravarNotaManual").get(0).path("coo").asText());
	}

	@Test
	@Order(5)
	void servidorForaDoAr() throws Exception {
		// Waits until the lookups from earlier tests sit in the local cache tables (two printers,
		// developer data, three non-fiscal totals, the last RZ); after the stub stops, the calls
		// at the end of this test are answered from these rows.
		espera(() -> conta("IMPRESSORA_FISCAL_VO") == 2 && conta("DADOS_DESENVOLVEDORA_ECF") == 1
				&& conta("TOTALIZADO_NAO_FISCAL") == 3 && conta("DADOS_ULTIMA_RZ") == 1);
		servidor.parar();

		// Cleared just before the call so index 0 is the event that call fires.
		ExcecoesObservadas.EXCECOES.clear();
		assertThrows(RestServiceException.class, ws::validaConexao);
		assertTrue(ExcecoesObservadas.EXCECOES.get(0) instanceof RestServiceException);
		// URL do servidor com que não se monta a requisição: a mesma exceção e o mesmo evento, no GET e no POST
		Files.write(Path.of(System.getProperty("srvpfx.home"), "configuracoes", "server.properties"),
				List.of("server.url=http://127.0.0.1:{" + servidor.getPorta() + "/", "srvp=segredo"));
		Aplicacao.bean(ServerConfigSingleton.class).load();
		ExcecoesObservadas.EXCECOES.clear();
		assertThrows(RestServiceException.class, ws::validaConexao);
		assertThrows(RestServiceException.class, () -> ws.buscaFiscalmD400("2024-03-01", "2024-03-31"));
		assertEquals(2, ExcecoesObservadas.EXCECOES.stream().filter(RestServiceException.class::isInstance).count());
		// Points back at the port of the stopped stub, so the calls below fail to connect instead
		// of failing to build a request, and fall back to the cached rows.
		Aplicacao.servidorCentral(servidor.getPorta());
		Aplicacao.bean(ServerConfigSingleton.class).load();

		// Same id 4 as in test 2: the printer registered there is found in the cache with the stub
		// down.
		assertEquals(4L, ws.validaImpressoraFiscal(12, "OPERADOR", "01", impressora("BE010000000000000009")).getFiscalImpressoraId());
		DadosEmpDesenvolvedoraECF desenvolvedora = ws.buscarDadosEmpDesenvolvedoraECF();
		assertEquals("52998224725", desenvolvedora.getCPFContador());
		assertEquals("11222333000181", desenvolvedora.getCNPJContador());
		assertEquals(3, ws.buscaTotsNaoFiscais().size());
		assertEquals("0003", ws.buscaInformacoesUltimaRZ(SERIE).getCro());
		assertTrue(ws.verificaUltimaReducaoZGravada(SERIE, "0042"));
		assertFalse(ws.verificaUltimaReducaoZGravada(SERIE, "0041"));
	}

	@Test
	@Order(6)
	void registrosPafGuardadosEReenviados() throws Exception {
		// One map is reused for all five writes, so each stub table must later show coo 000101.
		Map<String, String> registro = new HashMap<>(Map.of("serieImpressora", SERIE, "dataMov", "2024-03-15", "coo", "000101"));
		assertTrue(ws.gravarR4(registro));
		assertTrue(ws.gravarR5(registro));
		assertTrue(ws.gravarR6(registro));
		assertTrue(ws.gravarR7(registro));
		assertTrue(ws.gravarML2(registro));
		// With the stub down, each write stays queued in REST_CACHE; sleeping past the one-second
		// period shows the failed retries leave all five rows in place.
		espera(() -> conta("REST_CACHE") == 5);
		Thread.sleep(1500);
		assertEquals(5, conta("REST_CACHE"));

		// A new stub on the old port receives the queued posts; its tables are read with get(0),
		// one record per path.
		servidor = ServidorCentral.iniciar(servidor.getPorta(), "srvp", "segredo");
		espera(() -> conta("REST_CACHE") == 0);
		for (String caminho : List.of("gravarR4", "gravarR5", "gravarR6", "gravarR7", "gravarML2")) {
			assertEquals("000101", servidor.tabela(caminho).get(0).path("coo").asText());
		}
		assertNotNull(ws.buscarRegistrosPaf("R4", 12, SERIE, "2024-03-01", "2024-03-31", "MD5"));
		assertNotNull(ws.buscaItemML2(Map.of("coo", "000101")));
		assertNull(ws.buscaItemML2(Map.of("coo", "000999")));
	}

	private static ImpressoraFiscal impressora(String serie) {
		ImpressoraFiscal impressora = new ImpressoraFiscal();
		impressora.setMarca("BEMATECH");
		impressora.setModelo("MP-4000 TH FI");
		impressora.setSerieImpressora(serie);
		// Keeps the first four and last four characters: "BE010000000000000009" becomes "BE01" +
		// "0009" = "BE010009". Needs a serial of at least 17 characters.
		impressora.setSerieReduzidaImpressora(serie.substring(0, 4) + serie.substring(16));
		impressora.setUfProprietario("RJ");
		return impressora;
	}

	private static int conta(String tabela) {
		// Counts rows through the application's JDBC Connection bean. The table name is
		// concatenated into the SQL, so callers pass only constant names.
		try (ResultSet rs = Aplicacao.bean(Connection.class).createStatement().executeQuery("select count(*) from " + tabela)) {
			rs.next();
			return rs.getInt(1);
		} catch (Exception e) {
			// Checked exceptions are wrapped so conta can be called inside the BooleanSupplier
			// lambdas given to espera.
			throw new IllegalStateException(e);
		}
	}

	private static void espera(BooleanSupplier condicao) throws InterruptedException {
		// Up to 100 polls 100 ms apart, about ten seconds in all.
		for (int i = 0; i < 100 && !condicao.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		// Evaluated once more so a timeout fails the test instead of returning silently.
		assertTrue(condicao.getAsBoolean());
	}
}

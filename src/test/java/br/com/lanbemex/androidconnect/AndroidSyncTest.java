/*
 * Ordered integration test of the device link. It drives AndroidSyncService and EmbarcadaWS
 * against a stub device folder, then checks the effects in the device's SQLite copy, its activity
 * log and the stub AS400 tables. The tests share static state and build on each other's data: test
 * 2 loads operator JOAO and the venda sequence, test 3 sets div, test 4 records sale 501 that test
 * 5 clears, and later tests reuse sales 501 to 503. @Order is therefore required, and a test run
 * alone or in another order gives different results.
 */
package br.com.lanbemex.androidconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.androidconnect.exceptions.DeviceNotFound;
import br.com.lanbemex.androidconnect.service.AndroidSyncService;
import br.com.lanbemex.androidconnect.vo.TrechoEmbarcada;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.ecf.EmbarcadaWS;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.embarcada.service.CentralEmissaoEmbarcadaService;
import br.com.lanbemex.embarcada.service.RetornoVendasSrvpService;
import br.com.lanbemex.exception.EmbarcadaSemVendasException;
import br.com.lanbemex.exception.EmbarcadaVendasAbertasException;
import br.com.lanbemex.model.sessao.DadosSessao;
import stub.centralemissao.CentralEmissaoServidor;
import stub.servidorcentral.ServidorCentral;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTOList;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;
import br.com.lanbemex.server.rest.dto.PrecoVigenteDTO;

import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.enterprise.event.Event;
import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;
import javax.enterprise.util.TypeLiteral;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Dispositivo de venda embarcada pelo adb substituto (stubs/bin/adb), com o banco do AS400 substituto
 * (AS400JDBCDriver) e o servidor central substituto.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AndroidSyncTest {

	/**
	 * Folder of the stub device, read from the ADB_DISPOSITIVO environment variable; the variable
	 * must be set, because Path.of(null) makes class initialisation fail.
	 */
	private static final Path DISPOSITIVO = Path.of(System.getenv("ADB_DISPOSITIVO"));
	/**
	 * Printer serial that test 3 registers with the sync; baixaVendas returns sales only for this
	 * serial, and another serial (OUTRA) throws EmbarcadaSemVendasException.
	 */
	private static final String SERIE = "EMB0000000000000000001";
	private static ServidorCentral servidor;
	private static AndroidSyncService android;
	private static EmbarcadaWS ws;
	private static DadosSessao sessao;
	/**
	 * Device id, read once in iniciar and then expected in the pda table, in the trechos and in
	 * the session.
	 */
	private static String id;
	/**
	 * Value returned by salvarEmbarcadaSincronia in test 3 and used by test 4; it stays null if
	 * test 3 did not run.
	 */
	private static Integer div;

	/**
	 * Runtime instance of the VendasNaoImpressas qualifier, which test 5 needs to select the
	 * qualified event; serial warnings are suppressed because AnnotationLiteral is Serializable.
	 */
	@SuppressWarnings("serial")
	private static class VendasNaoImpressasLiteral extends AnnotationLiteral<VendasNaoImpressas> implements VendasNaoImpressas {
	}

	@BeforeAll
	static void iniciar() throws Exception {
		// Port 0 is passed here, and the port the server then reports is what goes into
		// server.properties below.
		servidor = ServidorCentral.iniciar(0, "srvp", "segredo");
		// Must run before servidorCentral, which writes under the srvpfx.home folder that this
		// call sets to a new temp directory.
		Aplicacao.iniciar();
		Aplicacao.servidorCentral(servidor.getPorta());
		sessao = Aplicacao.sessao();
		// Loads the local configuration into the session; test 6 later sets the emission server
		// address on this same object.
		sessao.setConfiguracaoVO(Aplicacao.bean(ConfiguracaoService.class).getConfiguracaoLocal().get());
		android = Aplicacao.bean(AndroidSyncService.class);
		ws = Aplicacao.bean(EmbarcadaWS.class);
		// The desconectado marker makes the device look absent (see test 1), so any leftover
		// marker is removed before the id is read.
		Files.deleteIfExists(DISPOSITIVO.resolve("desconectado"));
		id = android.getCodigoDispositivo();
		// Empties the device's venda table so that rows left by earlier runs do not trip the
		// open-sales check in test 2.
		executa("delete from venda");
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
		servidor.parar();
	}

	/**
	 * Each call opens a new SQLite connection on the device database file under fs, and the caller
	 * closes it.
	 */
	private static Connection banco() throws Exception {
		return DriverManager.getConnection("jdbc:sqlite:" + DISPOSITIVO.resolve("fs" + Conector.BANCO_DISPOSITIVO));
	}

	/**
	 * Runs one update on its own connection, which is closed at once; with JDBC's default
	 * autocommit, each change is on disk before the code under test reads the file.
	 */
	private static void executa(String sql) throws Exception {
		try (Connection c = banco()) {
			c.createStatement().executeUpdate(sql);
		}
	}

	/** As linhas da consulta no banco do dispositivo, colunas separadas por '|'. */
	private static List<String> consulta(String sql) throws Exception {
		// A row (3001, 10, 20, '0700', 'I') becomes "3001|10|20|0700|I", and a SQL NULL appears as
		// the text null.
		List<String> linhas = new ArrayList<>();
		try (Connection c = banco(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				List<String> campos = new ArrayList<>();
				// JDBC numbers columns from 1.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					campos.add(rs.getString(i));
				}
				linhas.add(String.join("|", campos));
			}
		}
		return linhas;
	}

	/** Quantas vezes este processo tem aberta a cópia local do banco do dispositivo (Linux). */
	private static int bancosAbertos() throws Exception {
		int abertos = 0;
		// Each entry in /proc/self/fd links to a file this process has open; getCanonicalPath
		// resolves the link, so the count works only where /proc exists.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			abertos += fd.getCanonicalPath().endsWith("/embarcada/vendaembarcada.db") ? 1 : 0;
		}
		return abertos;
	}

	private static String ultimaAtividade() throws Exception {
		List<String> linhas = Files.readAllLines(DISPOSITIVO.resolve("atividades.log"));
		// Last line of atividades.log; an empty log makes get(-1) throw.
		return linhas.get(linhas.size() - 1);
	}

	/**
	 * Inserts an open sale for schedule 3001 from stop 10, with fixed dates. The operator id comes
	 * from a subquery on the name JOAO and is NULL when that operator is absent, and the total is
	 * stored as the given text.
	 */
	private static void venda(int bilhete, int destino, String total) throws Exception {
		executa("insert into venda (numero_bilhete, codigo_horario, codigo_venda, data_abertura_caixa, data_abertura_venda, data_abertura_viagem,"
				+ " hora_abertura_caixa, hora_abertura_venda, origem_id, destino_id, codigo_linha, codigo_classe, operador_id, valor_total_bilhete)"
				+ " values (" + bilhete + ", 3001, 'V" + bilhete + "', '2024-03-04 07:00:00', '2024-03-04 08:10:00', '2024-03-04 07:00:00',"
				+ " '2024-03-04 07:00:00', '2024-03-04 08:10:00', 10, " + destino + ", 10, 'C', (select operador_id from operador where operador_name = 'JOAO'), '" + total + "')");
	}

	@Test
	@Order(1)
	void idDoDispositivoESemDispositivo() throws Exception {
		// The id must equal the serial file's content with surrounding whitespace removed.
		assertEquals(Files.readString(DISPOSITIVO.resolve("serial")).trim(), id);
		Files.createFile(DISPOSITIVO.resolve("desconectado"));
		try {
			assertThrows(DeviceNotFound.class, () -> android.getCodigoDispositivo());
		} finally {
			// Runs in finally so that later tests see the device even when the assertion fails.
			Files.delete(DISPOSITIVO.resolve("desconectado"));
		}
	}

	@Test
	@Order(2)
	void cargaDoDispositivoRecusaVendasAbertas() throws Exception {
		// Operator JOAO (agency 100, password 123) is sent through the web service and later
		// expected in the device's operador table.
		EmbarcadaUsuariosDTO operador = new EmbarcadaUsuariosDTO();
		operador.setAgencia(100);
		operador.setCodigoUsuario("JOAO");
		operador.setSenha("123");
		ws.atualizaUsuarios(new EmbarcadaUsuariosDTOList(List.of(operador)));
		// Backup copy of ticket 500 for this device; the device's venda sequence is expected to
		// start from it (see below).
		PassagemEmbarcadaDTO copia = new PassagemEmbarcadaDTO();
		copia.setIdMee(id);
		copia.setNumeroBilhete(500);
		EmbarcadaBackupDTO backup = new EmbarcadaBackupDTO();
		backup.setPassagemEmbarcada(copia);
		EmbarcadaBackupDTOList backups = new EmbarcadaBackupDTOList();
		backups.setEmbarcadaBackupDTOs(List.of(backup));
		ws.salvaVendasBackup(backups);
		// First current price from the web service, which enviaDados needs.
		PrecoVigenteDTO preco = ws.buscarPrecoVigente().iterator().next();
		List<EmbarcadaServicoDTO> servicos = new ArrayList<>();
		for (String codigo : List.of("3001", "3004")) {
			EmbarcadaServicoDTO servico = new EmbarcadaServicoDTO();
			servico.setCodigoServico(codigo);
			servicos.add(servico);
		}

		// One open sale on the device makes enviaDados refuse the load; once the table is emptied,
		// the same call succeeds.
		venda(1, 20, "98");
		assertThrows(EmbarcadaVendasAbertasException.class, () -> android.enviaDados(servicos, preco, true, "MD5", "1", true, false, true, true, 0, 100, "DEMON", false));
		executa("delete from venda");

		List<TrechoEmbarcada> trechos = android.enviaDados(servicos, preco, true, "MD5", "1", true, false, true, true, 0, 100, "DEMON", false);
		assertEquals(8, trechos.size());
		// The 3001 trecho to stop 20 carries the total 98 and the names of stops 10 and 20;
		// compareTo is used because the scale of the total is not fixed.
		TrechoEmbarcada trecho = trechos.stream().filter(t -> t.getCodServico() == 3001 && t.getCodDestino() == 20).findFirst().get();
		assertEquals(0, new BigDecimal("98").compareTo(trecho.getValorTotal()));
		assertEquals("SAO PAULO TIETE", trecho.getOrigem());
		assertEquals("RIO DE JANEIRO NOVO RIO", trecho.getDestino());
		assertEquals(id, trecho.getDispositivoID());
		// Schedules are copied as code|origin|destination|time|direction, one row per service.
		assertEquals(List.of("3001|10|20|0700|I", "3004|15|10|0600|V"),
				consulta("select codigo_horario, origem_horario, destino_horario, hora_horario, sentido_horario from horario order by 1"));
		assertEquals(List.of("JOAO|123"), consulta("select operador_name, operador_senha from operador"));
		// seq 500 matches backup ticket 500, so SQLite's next AUTOINCREMENT key for venda is 501.
		assertEquals(List.of("500"), consulta("select seq from sqlite_sequence where name = 'venda'"));
		assertEquals(List.of("100|" + id), consulta("select agencia, id_mee from pda"));
		// detalhehorario lists each service's stops in order: 3001 goes 10, 15, 20 and 3004 goes
		// 15, 10.
		assertEquals(List.of("1|3001|10", "2|3001|15", "3|3001|20", "1|3004|15", "2|3004|10"), consulta("select * from detalhehorario"));
		// The load ends by starting ImportActivity on the device.
		assertEquals("br.com.lanbemex.vendaembarcadafiscal/.activities.ImportActivity", ultimaAtividade());
	}

	@Test
	@Order(3)
	void vendasDoDispositivoComAUltimaSincronia() throws Exception {
		// Registers a sync for this device whose service 3001 has printer serial SERIE; the
		// returned value is kept in div for test 4.
		FiscalImpressoraDTO impressora = new FiscalImpressoraDTO();
		impressora.setNumeroSerie20(SERIE);
		EmbarcadaServicoDTO servico = new EmbarcadaServicoDTO();
		servico.setCodigoServico("3001");
		servico.setFiscalImpressoraDTO(impressora);
		EmbarcadaSincroniaDTO sincronia = new EmbarcadaSincroniaDTO();
		sincronia.setCodigoDispositivo(id);
		sincronia.setDataSincronia(new Date());
		sincronia.setEmbarcadaServico(servico);
		div = ws.salvarEmbarcadaSincronia(sincronia);
		// Sale 501 is left plain, while sale 502 gets a vendasrvp row, so only 501 comes back from
		// baixaVendas.
		venda(501, 20, "98.00");
		venda(502, 15, "41.50");
		executa("insert into vendasrvp (id_venda) select id from venda where numero_bilhete = 502");

		assertThrows(EmbarcadaSemVendasException.class, () -> android.baixaVendas("OUTRA", 100));
		Collection<PassagemEmbarcadaVO> vendas = android.baixaVendas(SERIE, 100);
		assertEquals(1, vendas.size());
		PassagemEmbarcadaVO venda = vendas.iterator().next();
		assertEquals(501, venda.getNumeroBilhete());
		assertEquals("RIO DE JANEIRO NOVO RIO", venda.getDescricaoDestino());
		assertEquals("JOAO", venda.getOperadorDescricao());
		// BigDecimal.equals also checks scale, so the total must come back as 98.00, exactly as
		// inserted.
		assertEquals(new BigDecimal("98.00"), venda.getValorTotalBilhete());
		// Downloading the sales also records the device id in the session.
		assertEquals(id, sessao.getEmbarcadaDNF());
	}

	@Test
	@Order(4)
	void divsServicosTrechosEVendaEmitida() throws Exception {
		// Sends the device's last sync, after which div is among the values on the device.
		android.atualizaDivAhve(ws.buscaPorUltimaSincronia(id));
		assertTrue(android.divNoDispositivo().contains(div));
		assertEquals(List.of("3001", "3004"), android.servicosNoDispositivo());
		List<TrechoEmbarcada> trechos = android.trechoNoDispositivo("3001");
		// The 3001 trecho from stop 15 to stop 10 is valued 41.6; compareTo is used, so 41.60 also
		// matches.
		assertTrue(trechos.stream().anyMatch(t -> t.getCodOrigem() == 15 && t.getCodDestino() == 10 && new BigDecimal("41.6").compareTo(t.getValorTotal()) == 0));

		PassagemEmbarcadaVO venda = new PassagemEmbarcadaVO();
		venda.setNumeroBilhete(501);
		venda.setCcf(12);
		venda.setCoo(345);
		// Writes ticket 501 with CCF 12 and COO 345 into vendaemitida.
		android.gravaVendaEmitida(venda);
		assertEquals(List.of("501|12|345"), consulta("select numero_bilhete, ccf, coo from vendaemitida"));

		// Closing schedule div removes service 3001 from the device and leaves 3004.
		android.encerraHorario(List.of(div));
		assertEquals(List.of("3004"), android.servicosNoDispositivo());
	}

	@Test
	@Order(5)
	void fechamentoDoCaixaGuardaAsVendasNaoImpressas() throws Exception {
		PassagemEmbarcadaVO naoImpressa = new PassagemEmbarcadaVO();
		naoImpressa.setNumeroBilhete(502);
		naoImpressa.setCodigoVenda("V501");
		// CDI fire() delivers synchronously, so right after it venda must hold only 502 and
		// vendaemitida, which held 501 since test 4, must be empty.
		CDI.current().select(new TypeLiteral<Event<List<PassagemEmbarcadaVO>>>() {
		}).get().select(new VendasNaoImpressasLiteral()).fire(List.of(naoImpressa));
		assertEquals(List.of("502"), consulta("select numero_bilhete from venda"));
		assertEquals(List.of(), consulta("select * from vendaemitida"));
	}

	@Test
	@Order(6)
	void retornoDaVendaAoHost() throws Exception {
		Date abertura = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-04 08:10");
		// On the stub AS400 over JDBC, rows for tickets 501 and 502 are added to BOLTO and a row
		// for 501 to the table named JOAO.
		try (Connection as400 = DriverManager.getConnection("jdbc:as400://127.0.0.1:23/VTADEMON;prompt=false", "demo", "CHANGE_ME")) {
			as400.createStatement().execute("insert into BOLTO values ('', '240304', '501', 'JOAO'), ('', '240304', '502', 'JOAO')");
			as400.createStatement().execute("insert into JOAO values ('', '240304', '501', 'JOAO')");
		}
		PassagemEmbarcadaDTO dto = new PassagemEmbarcadaDTO();
		dto.setOrigem(10);
		dto.setDestino(20);
		dto.setCodigoHorario(3001);
		dto.setAgencia(100);
		dto.setNumeroBilhete(501);
		dto.setDocumentoCPF("12345678909");
		dto.setOperadorDescricao("JOAO");
		dto.setDataAberturaVenda(abertura);
		dto.setValorTaxaEmbarque(new BigDecimal("4.50"));
		dto.setValorTotalBilhete(new BigDecimal("98.00"));
		dto.setIdMee(id);

		// Returning the sale must mark it VENDIDO on service 3001.
		ConfirmacaoVendaReservaPassagem confirmacao = Aplicacao.bean(RetornoVendasSrvpService.class).retornaVenda(dto);
		assertEquals("VENDIDO", confirmacao.getStatus());
		assertEquals("3001", confirmacao.getServico());
		try (Connection as400 = DriverManager.getConnection("jdbc:as400://127.0.0.1:23/VTADEMON;prompt=false", "demo", "CHANGE_ME");
				ResultSet rs = as400.createStatement().executeQuery("select BONPP, BOBOES from BOLTO union all select BONPP, BOBOES from JOAO")) {
			List<String> linhas = new ArrayList<>();
			while (rs.next()) {
				linhas.add(rs.getString(1) + "=" + rs.getString(2));
			}
			// BOBOES is filled with 501 on both 501 rows and left empty on 502; empty text shows
			// as "502=", whereas a NULL would show as "502=null".
			assertEquals(List.of("501=501", "502=", "501=501"), linhas);
		}

		// o cupom da venda devolvida, pela central de emissão substituta: COO e CCF andam
		String endereco = "127.0.0." + ThreadLocalRandom.current().nextInt(2, 255);
		CentralEmissaoServidor central = CentralEmissaoServidor.iniciar(endereco, 8980);
		try {
			// Points the session configuration at that address so that emiteCupom reaches the
			// stub.
			sessao.getConfiguracaoVO().setIpServidorEmissao(endereco);
			dto.setDataAberturaViagem(abertura);
			Aplicacao.bean(CentralEmissaoEmbarcadaService.class).emiteCupom(confirmacao, dto);
			// The stub's first recorded process must carry the host's generated ticket number and
			// a non-null controle.
			JSONObject processo = central.processos().get(0);
			assertEquals(confirmacao.getNumeroPassagemGeradoSRVP(), processo.getJSONObject("cupom").getString("bilhete"));
			assertFalse(processo.isNull("controle"));
		} finally {
			central.stop();
		}
	}

	@Test
	@Order(7)
	void cargaDeServicosDeDuasLinhasNumDispositivoQueNuncaVendeu() throws Exception {
		// o dispositivo que nunca vendeu não tem a linha da venda em sqlite_sequence
		executa("delete from venda");
		// Also clears sqlite_sequence, so venda has no sequence row, as on a device that never
		// sold.
		executa("delete from sqlite_sequence");
		List<EmbarcadaServicoDTO> servicos = new ArrayList<>();
		for (String codigo : List.of("3001", "3101")) {
			EmbarcadaServicoDTO servico = new EmbarcadaServicoDTO();
			servico.setCodigoServico(codigo);
			servicos.add(servico);
		}
		List<TrechoEmbarcada> trechos = android.enviaDados(servicos, ws.buscarPrecoVigente().iterator().next(), true, "MD5", "1", true, false, true, true, 0, 100, "DEMON", false);
		// distinct and sorted reduce the trechos to one line name per service.
		assertEquals(List.of("3001=SAO PAULO - RIO DE JANEIRO", "3101=SAO PAULO - SANTOS"),
				trechos.stream().map(t -> t.getCodServico() + "=" + t.getLinha()).distinct().sorted().collect(Collectors.toList()));
		// The load recreates the venda sequence at 500 even though no row existed before.
		assertEquals(List.of("500"), consulta("select seq from sqlite_sequence where name = 'venda'"));
	}

	@Test
	@Order(8)
	void vendaEmitidaNaoDeixaOBancoAberto() throws Exception {
		// Open handles on the local database copy before the call; the count must be the same
		// afterwards, so the call has to close what it opened.
		int abertos = bancosAbertos();
		PassagemEmbarcadaVO venda = new PassagemEmbarcadaVO();
		venda.setNumeroBilhete(503);
		venda.setCcf(13);
		venda.setCoo(346);
		android.gravaVendaEmitida(venda);
		// Only 503 is present because the event in test 5 emptied vendaemitida.
		assertEquals(List.of("503"), consulta("select numero_bilhete from vendaemitida"));
		assertEquals(abertos, bancosAbertos());
	}

	@Test
	@Order(9)
	void retornoDaVendaFechaAConexaoComOHost() throws Exception {
		PassagemEmbarcadaDTO dto = new PassagemEmbarcadaDTO();
		dto.setOrigem(10);
		dto.setDestino(20);
		dto.setCodigoHorario(3001);
		dto.setAgencia(100);
		dto.setNumeroBilhete(503);
		dto.setOperadorDescricao("JOAO");
		dto.setDataAberturaVenda(new Date());
		dto.setValorTotalBilhete(new BigDecimal("98.00"));
		dto.setIdMee(id);
		try (Connection as400 = DriverManager.getConnection("jdbc:as400://127.0.0.1:23/VTADEMON;prompt=false", "demo", "CHANGE_ME")) {
			// Counts stub AS400 sessions before and after retornaVenda, with the test's own
			// connection counted both times; equal counts show the call closed its host
			// connection.
			String sessoes = "select count(*) from INFORMATION_SCHEMA.SESSIONS";
			ResultSet antes = as400.createStatement().executeQuery(sessoes);
			antes.next();
			assertEquals("VENDIDO", Aplicacao.bean(RetornoVendasSrvpService.class).retornaVenda(dto).getStatus());
			ResultSet depois = as400.createStatement().executeQuery(sessoes);
			depois.next();
			assertEquals(antes.getInt(1), depois.getInt(1));
		}
	}

}

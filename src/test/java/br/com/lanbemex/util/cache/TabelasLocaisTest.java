/*
 * Tests the local cache of host tables. Inicio.verificarCache loads each table into the local
 * database and into the session, and compares the date stored per table by TabelaLocaleDB with the
 * host's date. The ordered tests share the local database and the host data across an application
 * restart: first load from the host, reload from the local database when the dates match, reload
 * when the host changes, the reload and clear CDI events, group-specific tables, and restoring a
 * missing date. Each test assumes the tables and dates the earlier ones left behind.
 */
package br.com.lanbemex.util.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.model.cdi.event.RJParameterObjectEvent;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.EmpresaService;
import br.com.lanbemex.service.services.LugarService;
import br.com.lanbemex.util.cache.db.load.CarroLoadDB;
import br.com.lanbemex.util.cache.db.load.TabelaLocaleDB;
import br.com.lanbemex.util.cache.event.RJCacheClear;
import br.com.lanbemex.util.cache.event.RJCacheReload;

import com.lanbemex.srvp.comm.Cadastros;
import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.returns.transporte.Carro;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;
import javax.enterprise.util.TypeLiteral;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TabelasLocaisTest {

	/**
	 * The user behind most cache loads; tests 4 and 5 switch to users of other profiles and groups
	 * to see per-group tables.
	 */
	private static final UsuarioSessao SUPERVISOR = new UsuarioSessao("SUPERVISOR", "VTADEMO", "S", 11);

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar();
		// verificarCache needs the local configuration on the session, so it is set here and again
		// after each restart.
		conectar();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	/** O que PrincipalService.conectar faz antes do login: a configuração local na sessão. */
	private static void conectar() throws Exception {
		Aplicacao.sessao().setConfiguracaoVO(Aplicacao.bean(ConfiguracaoService.class).getConfiguracaoLocal().get());
	}

	/**
	 * Returns the first column of the first row as text. It is used only with count(*), which
	 * always yields one row, so counts compare as strings such as "5".
	 */
	private static String consulta(String sql) throws Exception {
		try (Statement st = Aplicacao.bean(Connection.class).createStatement(); ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getString(1);
		}
	}

	private static void executa(String sql) throws Exception {
		try (Statement st = Aplicacao.bean(Connection.class).createStatement()) {
			st.execute(sql);
		}
	}

	@Test
	@Order(1)
	void primeiroInicioTrazTudoDoHost() throws Exception {
		// The local database starts empty, so every table comes from the host and is written
		// locally.
		Inicio.verificarCache(SUPERVISOR);

		DadosSessao sessao = Aplicacao.sessao();
		// List.copyOf over the key set also checks order: the agencies come back sorted ascending.
		assertEquals(List.of(2, 10, 11, 100, 300), List.copyOf(sessao.getAgencias().keySet()));
		assertEquals(List.of("01", "02"), List.copyOf(sessao.empresasProperty().keySet()));
		assertEquals("RIO DE JANEIRO", sessao.localidadesProperty().get(2).getDescription());
		assertEquals(Set.of('N', 'E', 'I'), sessao.categoriasProperty().keySet());
		assertEquals("BOA VIAGEM", sessao.rodapeMapaViagemProperty().get(2).getDescription());
		// sem SoftExpress nem RioCard na configuração, e sem código em branco, também na carga pelo host
		assertEquals(Set.of("CC", "DI"), sessao.formasPagamentoProperty().keySet());
		// The local table keeps all 5 payment rows, while the session holds only CC and DI, so the
		// filtering applies only to the session view.
		assertEquals("5", consulta("select count(*) from FORMAPAGAMENTO"));
		assertEquals("5", consulta("select count(*) from USUARIO"));
		assertEquals("20240105080000", Aplicacao.bean(TabelaLocaleDB.class).getData("LINMA"));

		// The ticket layout is also written as a file under srvpfx.home, with its @...@
		// placeholders unreplaced.
		Path formato = Path.of(System.getProperty("srvpfx.home"), "BILHETE.txt");
		assertEquals(List.of("@EMPRESA@", "ORIGEM: @ORIGEM@  DESTINO: @DESTINO@", "POLTRONA: @POLTRONA@"), Files.readAllLines(formato));
	}

	@Test
	@Order(2)
	void proximoInicioComAsMesmasDatasLeDoBancoLocal() throws Exception {
		// The edit is made only in the local database. If it shows up after the restart, the table
		// was read locally and not from the host.
		executa("update LUGAR set LODES = 'SAO PAULO (LOCAL)' where LOCOD = 1");
		// The home is set back after encerrar, so the restarted application reuses the same
		// directory and local database.
		String home = System.getProperty("srvpfx.home");
		Inicio.encerrar();
		System.setProperty("srvpfx.home", home);
		Inicio.iniciar();
		conectar();

		Inicio.verificarCache(SUPERVISOR);

		DadosSessao sessao = Aplicacao.sessao();
		assertEquals("SAO PAULO (LOCAL)", sessao.localidadesProperty().get(1).getDescription());
		// a linha 200 foi gravada com NULLs e volta sem eles
		assertNull(sessao.linhaProperty().get(200).getClasse());
		assertEquals('C', sessao.linhaProperty().get(100).getClasse());
		assertEquals(Set.of("CC", "DI"), sessao.formasPagamentoProperty().keySet());
	}

	@Test
	@Order(3)
	void tabelaAlteradaNoHostRecarregaEEventosDeRecargaELimpeza() throws Exception {
		// Writing a locality on the host changes that table's date, so verificarCache reloads
		// LUGAR from the host. The local edit is lost and code 4 appears. The blank-code payment
		// form written here must still stay out of the session.
		Cadastros.getInstance().gravar(InformacaoLocal.Localidade, "VTADEMO", "4", "CAMPINAS");
		Cadastros.getInstance().gravar(InformacaoLocal.FormaPagamento, "VTADEMO", "", "CODIGO VAZIO", "0", "1", "1", "0", "0", "N");
		Inicio.verificarCache(SUPERVISOR);

		DadosSessao sessao = Aplicacao.sessao();
		assertEquals("SAO PAULO", sessao.localidadesProperty().get(1).getDescription());
		assertEquals("CAMPINAS", sessao.localidadesProperty().get(4).getDescription());
		assertEquals(Set.of("CC", "DI"), sessao.formasPagamentoProperty().keySet());
		assertNotEquals("20240105080000", Aplicacao.bean(TabelaLocaleDB.class).getData("LUGAR"));

		Cadastros.getInstance().gravar(InformacaoLocal.Onibus, "VTADEMO", "1003", "CAMPINAS", "");
		// Reloads only the table whose code is sent, without verificarCache; the bus written just
		// above shows up in both the session and the local table.
		CDI.current().getBeanManager().getEvent().select(new TypeLiteral<RJParameterEvent<List<String>>>() {
		}, new AnnotationLiteral<RJCacheReload>() {
		}).fire(new RJParameterEvent<>(List.of(InformacaoLocal.Onibus.getCodigo())));
		assertEquals(Set.of("1001", "1002", "1003"), sessao.onibusProperty().keySet());
		assertEquals("3", consulta("select count(*) from ONIBUS"));

		// Clearing by class empties only the matching local table; ONIBUS keeps its 3 rows.
		CDI.current().getBeanManager().getEvent().select(RJParameterObjectEvent.class, new AnnotationLiteral<RJCacheClear>() {
		}).fire(new RJParameterObjectEvent(Empresa.class));
		assertEquals("0", consulta("select count(*) from EMPRESA"));
		assertEquals("3", consulta("select count(*) from ONIBUS"));
	}

	@Test
	@Order(4)
	void servicosDevolvemAsTabelasDoGrupoDoUsuario() throws Exception {
		// o bilheteiro não recebe a tabela de usuários, que tem data local: as outras carregam mesmo assim
		Inicio.verificarCache(new UsuarioSessao("BILHETEIRO1", "VTADEMO", "B", 10));
		assertEquals(List.of("01", "02"), List.copyOf(Aplicacao.sessao().empresasProperty().keySet()));

		// A VTASUL user gets only its own companies and places. The services and the session both
		// switch to that group's tables.
		Inicio.verificarCache(new UsuarioSessao("GERENTE", "VTASUL", "S", 7));
		assertEquals(List.of("07"), Aplicacao.bean(EmpresaService.class).getEmpresas().stream().map(Empresa::getCodigo).collect(Collectors.toList()));
		assertEquals(40, Aplicacao.bean(LugarService.class).getLugares().get(0).getCodigo());
		assertEquals(Set.of("07"), Aplicacao.sessao().empresasProperty().keySet());
	}

	@Test
	@Order(5)
	void tabelaSemDataNoHostVoltaAGravarADataQuandoListada() throws Exception {
		// VTASUL não recebe LINMA: o controle ficou sem data, e a volta ao VTADEMO grava a data de novo
		assertNull(Aplicacao.bean(TabelaLocaleDB.class).getData("LINMA"));
		// Going back to the VTADEMO group writes the LINMA date again, and the companies return to
		// 01 and 02.
		Inicio.verificarCache(SUPERVISOR);
		assertEquals("20240105080000", Aplicacao.bean(TabelaLocaleDB.class).getData("LINMA"));
		assertEquals(List.of("01", "02"), List.copyOf(Aplicacao.sessao().empresasProperty().keySet()));
	}

	@Test
	@Order(6)
	void carrosGravadosVoltamDoBancoLocal() throws Exception {
		CarroLoadDB carros = Aplicacao.bean(CarroLoadDB.class);
		// A save followed by a load must bring the car back by its code with the same description.
		carros.saveAll(Map.of("AB12", new Carro("AB12", "LEITO")));
		assertEquals("LEITO", carros.loadAll().get("AB12").getDescription());
	}

}

/*
 * Exercises the main flow against the running application and host, in a fixed order: save a local
 * configuration and connect, log in, change a user's password and agency, then query services and
 * route segments. The four ordered tests share one application started in iniciar and one session
 * object. Each test depends on what the tests before it leave on the host and in that session: a
 * saved working configuration and connection, and the changed password and agency. Running one
 * test alone, or changing the order, can therefore fail.
 */
package br.com.lanbemex.principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.exception.ConfiguracaoException;
import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.principal.service.LoginService;
import br.com.lanbemex.principal.service.PrincipalService;
import br.com.lanbemex.principal.service.SenhaService;
import br.com.lanbemex.rjfx.model.HasCodeAndDescription;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.LoginVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.trechos.service.TrechosService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.returns.transporte.ItemConsultaServico;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PrincipalTest {

	/**
	 * Read once after startup and never reassigned. The asserts read this object after service
	 * calls, to check that the services write into this same shared session.
	 */
	private static DadosSessao sessao;

	@BeforeAll
	static void iniciar() throws Exception {
		// Must run before sessao() and before any bean lookup.
		Aplicacao.iniciar();
		sessao = Aplicacao.sessao();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	@Test
	@Order(1)
	void conectaComAConfiguracaoLocalERecusaPortaZero() throws Exception {
		ConfiguracaoService configuracao = Aplicacao.bean(ConfiguracaoService.class);
		ConfiguracaoVO vo = configuracao.getConfiguracaoLocal().get();
		// Saving port 0 must make conectar fail with ConfiguracaoException. The same VO is then
		// saved again with a usable port, which overwrites the bad value for every later test.
		vo.setPortaA(0);
		configuracao.salvarConfiguracaoLocal(vo);
		assertThrows(ConfiguracaoException.class, () -> Aplicacao.bean(PrincipalService.class).conectar());

		vo.setPortaA(8470);
		configuracao.salvarConfiguracaoLocal(vo);
		// conectar yields true once connected. It also places the saved configuration on the
		// shared session, which is where the CodPV is read back.
		assertTrue(Aplicacao.bean(PrincipalService.class).conectar().get());
		assertEquals("GM1001", sessao.getConfiguracaoVO().getCodPV());
	}

	@Test
	@Order(2)
	void senhaErradaDaAMensagemDoHostEONovoLoginReconecta() throws Exception {
		LoginService login = Aplicacao.bean(LoginService.class);
		// A wrong password surfaces as ComunicacaoAS400Exception, and the host's own message text
		// is on its cause, not on the exception itself.
		ComunicacaoAS400Exception erro = assertThrows(ComunicacaoAS400Exception.class, () -> login.login(new LoginVO("JOAO", "errada")));
		assertEquals("Usuário ou senha inválidos", erro.getCause().getMessage());

		// Drops the shared AS400Comm connection, so the next login must reconnect by itself.
		AS400Comm.getInstance().desconectar();
		// A successful login returns the UsuarioSessao and also stores it, with its group, on the
		// shared session, as the next asserts check.
		UsuarioSessao usuario = login.login(new LoginVO("JOAO", "123"));
		assertEquals("VTADEMO", usuario.getGrupo());
		assertEquals(100, usuario.getAgencia());
		assertEquals("VTADEMO", sessao.getGrupo().getDescription());
		assertEquals(usuario, sessao.getUsuarioSessao());
	}

	@Test
	@Order(3)
	void trocaSenhaEAgenciaValemNoLoginSeguinte() throws Exception {
		SenhaService senha = Aplicacao.bean(SenhaService.class);
		LoginService login = Aplicacao.bean(LoginService.class);
		// A wrong current password gives false rather than an exception.
		assertFalse(senha.alterarSenha("MARIA", "errada", "999"));
		assertTrue(senha.alterarSenha("MARIA", "456", "999"));
		// After the change the old password is refused, and only the new one logs in.
		assertThrows(ComunicacaoAS400Exception.class, () -> login.login(new LoginVO("MARIA", "456")));
		login.login(new LoginVO("MARIA", "999"));

		// As the asserts show, the change from 300 is refused and the change from 100 is accepted.
		// The following login then reports agency 300, so that change is kept on the host.
		assertFalse(senha.alterarAgencia(300, 400));
		assertTrue(senha.alterarAgencia(100, 300));
		assertEquals(300, login.login(new LoginVO("MARIA", "999")).getAgencia());
	}

	@Test
	@Order(4)
	void consultaServicosETrechosDaRota() throws Exception {
		// Logs the first user in again, because the previous test left the other user on the
		// session.
		Aplicacao.bean(LoginService.class).login(new LoginVO("JOAO", "123"));
		sessao.setModalidade(Modalidade.VendaNormal);
		PrincipalVO vo = new PrincipalVO();
		// Origin code 10 and destination code 20; both are sent as the route of the query.
		vo.setDestinoDe(new HasCodeAndDescription<>(10, "ORIGEM"));
		vo.setDestinoPara(new HasCodeAndDescription<>(20, "DESTINO"));
		vo.setDataViagem(LocalDate.of(2024, 3, 4));
		vo.setGrupo(new Grupo("VTADEMO", "VTADEMO"));

		List<ItemConsultaServico> servicos = Aplicacao.bean(PrincipalService.class).getConsulta(vo).get().getServicos();
		assertEquals(List.of(1001, 1002), servicos.stream().map(ItemConsultaServico::getServico).toList());
		// BigDecimal equality also compares scale, so the host price must come back with two
		// decimals: "98.00" passes and "98.0" would not.
		assertEquals(new BigDecimal("98.00"), servicos.get(0).getPreco());
		assertEquals(42, servicos.get(0).getPoltronasLivres());

		// Setting a 12:00 departure time on the same VO narrows the result from 1001 and 1002 down
		// to 1002 alone.
		vo.setHorarioViagem(LocalTime.of(12, 0));
		servicos = Aplicacao.bean(PrincipalService.class).getConsulta(vo).get().getServicos();
		assertEquals(List.of(1002), servicos.stream().map(ItemConsultaServico::getServico).toList());

		// Segments of the same query, keyed by number, each holding seven text fields. With keys 1
		// and 3 checked and a size of 3, exactly one further key exists.
		Map<Integer, List<String>> trechos = Aplicacao.bean(TrechosService.class).getConsulta(vo);
		assertEquals(List.of("10", "10", "15", "3500", "450", "120", "80"), trechos.get(1));
		assertEquals(List.of("10", "15", "20", "5600", "0", "180", "90"), trechos.get(3));
		assertEquals(3, trechos.size());
	}

}

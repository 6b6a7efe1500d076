/*
 * Runs as TIAGO on a day of its own. iniciar sells seat 05 and reserves seat 06 on service 1001,
 * keeps both ticket numbers and releases the retained service. The ordered tests then move the
 * reservation to 1002 and transfer the sale there. They then build the trip map and the boarding
 * tax report, whose expected lines depend on where those two tickets ended up; the schedule report
 * and the voucher checks do not. poltronas lists a service's movements as ticket@seat, so the
 * state can be compared after each move.
 */
package br.com.lanbemex.viagem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.service.services.AbrirViagemService;
import br.com.lanbemex.service.services.AlterarServicoService;
import br.com.lanbemex.service.services.EsquemaOperacionalLinhaTrechoService;
import br.com.lanbemex.service.services.FormaPagamentoService;
import br.com.lanbemex.service.services.MapaDeViagemService;
import br.com.lanbemex.service.services.RelatorioTaxaDeEmbarqueService;
import br.com.lanbemex.vendapassagens.Passagens;
import br.com.lanbemex.vendapassagens.service.VendaPassagensService;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.returns.transporte.AbrirViagem;
import com.lanbemex.srvp.comm.returns.transporte.ItemAlterarServico;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MapaDeViagemVO;
import com.lanbemex.srvp.comm.returns.transporte.Onibus;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioTaxaEmbarque;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;
import com.lanbemex.srvp.comm.returns.transporte.Voucher;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Entra e vende como TIAGO (o host lhe mostra o local de embarque, D2D67 "S"), numa sexta-feira que nenhum outro teste usa:
 * os serviços 1001 e 1002 da linha 10 circulam.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OperacoesViagemTest {

	static final LocalDate DATA = LocalDate.of(2033, 5, 13);
	/**
	 * DATA at midnight in the system zone, for the calls that take a java.util.Date.
	 */
	static final Date DIA = Date.from(DATA.atStartOfDay(ZoneId.systemDefault()).toInstant());

	private static DadosSessao sessao;
	private static AlterarServicoService alterar;
	/**
	 * Ticket numbers from iniciar; the tests match rows and report lines against them.
	 */
	private static String vendida;
	private static String reservada;

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar("TIAGO", "654");
		sessao = Aplicacao.sessao();
		sessao.setModalidade(Modalidade.VendaNormal);
		alterar = Aplicacao.bean(AlterarServicoService.class);
		VendaPassagensService vendas = Aplicacao.bean(VendaPassagensService.class);
		vendas.getInitializeVendaPassagensVO(pesquisa(1001));
		// The sale and the reservation are made in this order, which is the order of ids 1 and 2
		// in the first test.
		vendida = vendas.venderPassagem(venda(Modalidade.VendaNormal, "05")).getNumeroPassagemGeradoSRVP();
		reservada = vendas.venderPassagem(venda(Modalidade.Reserva, "06")).getNumeroPassagemGeradoSRVP();
		// a venda deixa o 1001 retido
		alterar.liberarServico();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	static PrincipalVO pesquisa(Integer servico) {
		return Passagens.pesquisa(sessao, DATA, servico);
	}

	static VendaPassagemVO venda(Modalidade modalidade, String poltrona) {
		VendaPassagemVO vo = Passagens.venda(sessao, DATA, modalidade, "1001", poltrona, "TIAGO");
		vo.setNome("ANTONIO PRADO");
		vo.setLocalEmbarque("10 15");
		return vo;
	}

	private static List<String> poltronas(int servico) throws Exception {
		// Each movement appears as ticket@seat, in the order the host returns them. For example,
		// the reservation moved to seat 9 shows as its number followed by @09.
		return alterar.consultarServico(servico, DIA).stream().map(i -> i.getNtra() + "@" + i.getPoltrona()).collect(Collectors.toList());
	}

	@Test
	@Order(1)
	void movimentosDoServicoEMudancaDeServico() throws Exception {
		List<ItemAlterarServico> itens = alterar.consultarServico(1001, DIA);
		assertEquals(2, itens.size());
		ItemAlterarServico venda = itens.get(0);
		assertEquals(1, venda.getId());
		assertEquals(vendida, venda.getNtra());
		assertEquals("10 - SAO PAULO TIETE", venda.getLocDe());
		assertEquals("RIO DE JANEIRO NOVO RIO", venda.getLocalidadeAte().getDescription());
		assertEquals("SAO JOSE DOS CAMPOS", venda.getDestinoOndeSobe().getDescription());
		assertEquals("13/05/2033", venda.getDataViagem());
		// getFen is expected to be today's date, while getDataViagem is the travel day.
		assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), venda.getFen());
		assertEquals("Venda", venda.getTipoMov());
		ItemAlterarServico reserva = itens.get(1);
		assertEquals(2, reserva.getId());
		assertEquals(TipoVenda.Reserva, reserva.getTipoMovEnum());

		// a reserva passa para o 1002, poltrona 09; para um serviço de outra linha o host recusa
		reserva.setServico("1002");
		// The new seat is given as 9 and listed as 09, so seats are kept with two digits.
		reserva.setPoltronaNova("9");
		alterar.alterarServico(reserva);
		assertEquals(List.of(reservada + "@09"), poltronas(1002));
		assertEquals(List.of(vendida + "@05"), poltronas(1001));
		reserva.setServico("2001");
		ComunicacaoAS400Exception erro = assertThrows(ComunicacaoAS400Exception.class, () -> alterar.alterarServico(reserva));
		assertTrue(erro.getMessage().contains("não é da linha 10"), erro.getMessage());
	}

	@Test
	@Order(2)
	void transferenciaSoParaPoltronaLivre() throws Exception {
		// The reservation left 1001 in the first test, so the only remaining row is the sale.
		ItemAlterarServico venda = alterar.consultarServico(1001, DIA).get(0);
		PrincipalVO principal = pesquisa(null);

		// a 09 do 1002 é da reserva: a passagem fica onde estava e a resposta não é a da transferência feita
		venda.setPoltronaNova("09");
		assertTrue(alterar.doTransferencia(1002, DATA, venda, principal));
		assertEquals(List.of(vendida + "@05"), poltronas(1001));

		venda.setPoltronaNova("10");
		// With seat 10 free the call returns false and the sale leaves 1001. In 1002 the sale is
		// listed before the reservation.
		assertFalse(alterar.doTransferencia(1002, DATA, venda, principal));
		assertEquals(List.of(), poltronas(1001));
		assertEquals(List.of(vendida + "@10", reservada + "@09"), poltronas(1002));
		// os assentos também mudaram de serviço
		assertEquals(26, alterar.getInitializeVendaPassagensVO(pesquisa(1002)).get().getServicoDetalhado().getPoltronasLivres());
		assertEquals(42, alterar.getInitializeVendaPassagensVO(pesquisa(1001)).get().getServicoDetalhado().getPoltronasLivres());
	}

	@Test
	@Order(3)
	void mapaDeViagemETabelasRecarregadas() throws Exception {
		MapaDeViagemService mapas = Aplicacao.bean(MapaDeViagemService.class);
		// o pedido de recarga traz de novo do host o que a sessão perdeu
		sessao.usuarioProperty().remove("MOTORISTA1");
		mapas.atualizarTripulante(null);
		// get() throws if the reload did not bring MOTORISTA1 back, so this line is the check for
		// the crew reload.
		Usuario motorista = mapas.carregarTripulantes().get().stream().filter(u -> u.getCodigo().equals("MOTORISTA1")).findFirst().get();
		sessao.onibusProperty().remove("1002");
		mapas.atualizarOnibus(null);
		List<Onibus> carros = mapas.carregarCarros().get();
		// The same check for bus 1002 after atualizarOnibus.
		assertTrue(carros.stream().anyMatch(o -> o.getCodigo().equals("1002")));
		assertTrue(mapas.carregarLocalidade().get().contains(sessao.getLocalidades().get(10)));

		MapaDeViagemVO mapa = new MapaDeViagemVO();
		mapa.setServico(1002);
		mapa.setDataViagem(DIA);
		mapa.setOnibus(carros.get(0));
		mapa.setTripulantes(List.of(motorista));
		// The map's keys number the printed lines. Its values are compared in iteration order, so
		// the returned map must keep line order.
		Map<Integer, String> linhas = mapas.confirmarMapaViagem(mapa);
		// só a passagem vendida é de passageiro; a reserva não entra
		assertEquals(List.of("MAPA DE VIAGEM SERVIÇO 1002 LINHA 10 13/05/2033 14:30", "ÔNIBUS 1001 SAO PAULO", "TRIPULANTE MOTORISTA1 PEDRO LIMA",
				"10 " + vendida + " ANTONIO PRADO 10-20", "PASSAGEIROS: 1", "CONFIRA SEUS PERTENCES", "BOA VIAGEM", "EMITIDO POR TIAGO"),
				List.copyOf(linhas.values()));
		assertEquals(8, linhas.keySet().stream().mapToInt(Integer::intValue).max().getAsInt());
		// Opening the trip from an empty AbrirViagem prints the same lines as confirming the map.
		assertEquals(linhas, Aplicacao.bean(AbrirViagemService.class).abrirViagemMapaDeViagem(new AbrirViagem(), mapa));

		mapa.setLocalidade(sessao.getLocalidades().get(15));
		// With locality 15 no passenger line is printed, so the count moves up to key 4, after the
		// heading at 1, the bus at 2 and the crew at 3.
		assertEquals("PASSAGEIROS: 0", mapas.confirmarMapaViagem(mapa).get(4));
		mapa.setOnibus(new Onibus("9999", "", ""));
		// A bus code the host does not know is refused.
		ComunicacaoAS400Exception erro = assertThrows(ComunicacaoAS400Exception.class, () -> mapas.confirmarMapaViagem(mapa));
		assertTrue(erro.getMessage().contains("Ônibus 9999 não cadastrado"), erro.getMessage());
	}

	@Test
	@Order(4)
	void esquemaOperacionalETaxaDeEmbarque() throws Exception {
		EsquemaOperacionalLinhaTrechoService esquema = Aplicacao.bean(EsquemaOperacionalLinhaTrechoService.class);
		Localidade de = sessao.getLocalidades().get(10);
		Localidade para = sessao.getLocalidades().get(20);
		// An empty day filter lists every service.
		Map<Integer, String> todos = esquema.obterRelatorio(de, para, "");
		// A heading comes first, then two lines per service. Services 1001, 1002 and 1003 give 7
		// lines; Saturday's 1001 and 1003 give 5, which puts 1003 at key 4.
		assertEquals(7, todos.size());
		assertEquals("SERVIÇO 1001 LINHA 10 CLASSE C SAÍDA 08:00 CHEGADA 12:00 DIAS 1234567", todos.get(2));
		// The total is the sum of the four amounts: 89.00 + 4.50 + 3.00 + 1.50 = 98.00.
		assertEquals("TARIFA 89,00 TAXA 4,50 PEDÁGIO 3,00 SEGURO 1,50 TOTAL 98,00", todos.get(3));
		// no sábado, 1001 e 1003
		Map<Integer, String> sabado = esquema.obterRelatorio(de, para, "6");
		assertEquals(5, sabado.size());
		assertTrue(sabado.get(4).startsWith("SERVIÇO 1003"), sabado.get(4));
		// Day 9 is refused by the host.
		assertThrows(ComunicacaoAS400Exception.class, () -> esquema.obterRelatorio(de, para, "9"));

		RelatorioTaxaDeEmbarqueService taxas = Aplicacao.bean(RelatorioTaxaDeEmbarqueService.class);
		RelatorioTaxaEmbarque filtro = new RelatorioTaxaEmbarque();
		// One locality and a one-day range, from DATA to DATA.
		filtro.setLocalidade(de);
		filtro.setDataInicial(DIA);
		filtro.setDataFinal(DIA);
		// a reserva não paga taxa; a passagem vendida está agora no 1002
		assertEquals(List.of("TAXA DE EMBARQUE 10 SAO PAULO TIETE 13/05/2033 A 13/05/2033", "13/05/2033 SERVIÇO 1002 PASSAGEM " + vendida + " POLTRONA 10 4,50",
				"TOTAL 1 PASSAGENS 4,50"), List.copyOf(taxas.gerarRelatorio(filtro).values()));
	}

	@Test
	@Order(5)
	void voucherDoHost() throws Exception {
		FormaPagamentoService formas = Aplicacao.bean(FormaPagamentoService.class);
		// VCH001 is worth 50.00, paid as DI. VCH002 is refused as already used.
		Voucher voucher = formas.validarFormaPagamento(Optional.of("VCH001"));
		assertEquals(new BigDecimal("50.00"), voucher.getValor());
		assertEquals("DI", voucher.getFormaPagamento());
		assertTrue(assertThrows(ComunicacaoAS400Exception.class, () -> formas.validarFormaPagamento(Optional.of("VCH002"))).getMessage()
				.contains("Voucher VCH002 já utilizado"));
		// An empty Optional puts an empty code into the message, hence the two spaces in Voucher
		// inexistente.
		assertTrue(assertThrows(ComunicacaoAS400Exception.class, () -> formas.validarFormaPagamento(Optional.empty())).getMessage()
				.contains("Voucher  inexistente"));
	}

}

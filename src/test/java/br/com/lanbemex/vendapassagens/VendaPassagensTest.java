/*
 * Runs as JOAO through an ordered sequence on one session. The first test retains service 1001;
 * the second prices an open ticket and then restores the normal modality. The third sells,
 * reserves, confirms and blocks seats on 1001, and the fourth counts those movements in the
 * occupancy report. A CDI observer collects each session movement event, so the third test can
 * compare those events with the rows saved in the local table. Sales go through Passagens with
 * RITA as seller, and each sale's COO is built from its seat.
 */
package br.com.lanbemex.vendapassagens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDetalheSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.DadosSessaoItemMovimentacaoVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.util.cache.db.load.DadosSessaoItemMovimentacaoDB;
import br.com.lanbemex.vendapassagens.service.VendaPassagensService;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.AproveitamentoServico;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Order matters: later tests depend on the service retained and the seats sold by earlier ones, so
 * a different order changes every count.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class VendaPassagensTest {

	/**
	 * A CDI bean whose observer method adds each DadosSessaoItemMovimentacaoVO fired with the
	 * RJDetalheSessao qualifier to a static list that the tests read directly.
	 */
	@ApplicationScoped
	public static class DetalhesSessao {
		static final List<DadosSessaoItemMovimentacaoVO> RECEBIDOS = new ArrayList<>();

		void receber(@Observes @RJDetalheSessao DadosSessaoItemMovimentacaoVO vo) {
			RECEBIDOS.add(vo);
		}
	}

	// uma sexta-feira: os serviços 1001 (diário) e 1002 (segunda a sexta) circulam
	static final LocalDate DATA = LocalDate.of(2030, 3, 15);

	private static DadosSessao sessao;
	private static VendaPassagensService vendas;

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar("JOAO", "123");
		sessao = Aplicacao.sessao();
		sessao.setModalidade(Modalidade.VendaNormal);
		vendas = Aplicacao.bean(VendaPassagensService.class);
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	static PrincipalVO pesquisa(Integer servico) {
		// servico may be null: Order 2 passes null and sets the line and class instead.
		return Passagens.pesquisa(sessao, DATA, servico);
	}

	static VendaPassagemVO venda(Modalidade modalidade, String poltrona) {
		// as vendas entram no caixa de RITA, que nenhum outro teste lê
		VendaPassagemVO vo = Passagens.venda(sessao, DATA, modalidade, "1001", poltrona, "RITA");
		vo.setNome("MARIA SILVA");
		vo.setSerie("A");
		// The COO is 0045 followed by the seat, so seat 12 gives 004512, the value Order 3 reads
		// back through getCCO.
		vo.setCoo("0045" + poltrona);
		return vo;
	}

	@Test
	@Order(1)
	void consultaERetemOServicoLiberandoOAnterior() throws Exception {
		// JOAO é do tipo A: o início não lhe dá código de seguro opcional
		assertNull(sessao.getGlobal().getCodigoSeguroOpcional());
		ServicoDetalhado servico = vendas.getInitializeVendaPassagensVO(pesquisa(1002)).get().getServicoDetalhado();
		assertEquals("1002", servico.getServico());
		assertEquals(28, servico.getPoltronasLivres());
		assertEquals(new BigDecimal("89.00"), servico.getTarifa());

		// a segunda consulta libera antes o serviço retido
		servico = vendas.getInitializeVendaPassagensVO(pesquisa(1001)).get().getServicoDetalhado();
		assertEquals("1001", servico.getServico());
		assertEquals("01", sessao.getGlobal().getEmpresa().getCodigo());
		// The stored command holds service 1001 and DATA written as 20300315.
		assertTrue(sessao.getGlobal().getServicoDetalhadoCommando().startsWith("SD;10;20;1001;20300315;VN;VTADEMO"));
		// Each entry is a seat number followed by a letter. After seat 12 is sold, Order 3 sees it
		// as 12V.
		assertEquals(List.of("01L", "05L", "09L"), servico.getFila1().subList(0, 3));
		assertEquals(11, vendas.getDiagramaOnibus(pesquisa(1001)).getCorredor());

		// o diagrama não libera: outro serviço é recusado enquanto o 1001 está retido
		ComunicacaoAS400Exception erro = assertThrows(ComunicacaoAS400Exception.class, () -> vendas.getDiagramaOnibus(pesquisa(1002)));
		assertTrue(erro.getMessage().contains("retido"), erro.getMessage());

		PassagemEmbarcadaVO embarcada = new PassagemEmbarcadaVO();
		embarcada.setDataAberturaVenda(java.sql.Date.valueOf(DATA));
		assertEquals("01", vendas.getServicoDetalhadoEmbarcada(embarcada, pesquisa(1001)).getCodigoEmpresaServico());
	}

	@Test
	@Order(2)
	void precoDaPassagemEmAbertoPorLinhaEClasse() throws Exception {
		// The open sale needs the VendaAberto modality. The finally block restores VendaNormal,
		// which the later ordered tests sell under.
		sessao.setModalidade(Modalidade.VendaAberto);
		try {
			PrincipalVO pesquisa = pesquisa(null);
			pesquisa.setLinha(10);
			pesquisa.setClasse("L");
			ServicoDetalhado aberto = vendas.getInitializeVendaPassagensAbertoVO(pesquisa).get().getServicoDetalhado();
			assertEquals(new BigDecimal("89.00"), aberto.getTarifa());
			assertEquals("01", sessao.getGlobal().getEmpresa().getCodigo());

			// An unknown class makes the host refuse the open-ticket price.
			pesquisa.setClasse("X");
			assertThrows(ComunicacaoAS400Exception.class, () -> vendas.getInitializeVendaPassagensAbertoVO(pesquisa));
		} finally {
			sessao.setModalidade(Modalidade.VendaNormal);
		}
	}

	@Test
	@Order(3)
	void vendeReservaConfirmaEBloqueiaPoltronas() throws Exception {
		// Searching 1001 again makes it the retained service before the sales below.
		vendas.getInitializeVendaPassagensVO(pesquisa(1001));
		DadosSessaoItemMovimentacaoDB registro = Aplicacao.bean(DadosSessaoItemMovimentacaoDB.class);
		// Clears the saved rows so that the count below covers only this test's sales.
		registro.deleteAll();
		// o observador recebe também os eventos das outras classes de teste da mesma JVM
		DetalhesSessao.RECEBIDOS.clear();

		String numero = vendas.venderPassagem(venda(Modalidade.VendaNormal, "12")).getNumeroPassagemGeradoSRVP();
		assertEquals("12V", vendas.getDiagramaOnibus(pesquisa(1001)).getFila4().get(2));
		AS400MensagemException ocupada = assertThrows(AS400MensagemException.class, () -> vendas.venderPassagem(venda(Modalidade.VendaNormal, "12")));
		assertTrue(ocupada.getMessage().startsWith("Poltrona 12 ocupada"), ocupada.getMessage());

		String reserva = vendas.venderPassagem(venda(Modalidade.Reserva, "13")).getNumeroPassagemGeradoSRVP();
		assertEquals("RESERVADO", vendas.venderPassagem(venda(Modalidade.Reserva, "14")).getStatus());
		// Confirming seat 13 returns the number its reservation got. Seat 15 was never reserved,
		// so its confirmation fails.
		assertEquals(reserva, vendas.venderPassagem(venda(Modalidade.ConfirmacaoReserva, "13")).getNumeroPassagemGeradoSRVP());
		assertThrows(AS400MensagemException.class, () -> vendas.venderPassagem(venda(Modalidade.ConfirmacaoReserva, "15")));
		// The same call on seat 16, made twice, first blocks the seat and then undoes the block.
		assertEquals("OCUPADO", vendas.venderPassagem(venda(Modalidade.LiberarOcuparPoltrona, "16")).getStatus());
		assertEquals("ANULADO", vendas.venderPassagem(venda(Modalidade.LiberarOcuparPoltrona, "16")).getStatus());

		List<DadosSessaoItemMovimentacaoVO> linhas = registro.load();
		// Six calls succeed: the sale of 12, the reservations of 13 and 14, the confirmation of 13
		// and the two calls on 16. The rejected sale of 12 and the rejected confirmation of 15
		// leave no row.
		assertEquals(6, linhas.size());
		DadosSessaoItemMovimentacaoVO primeira = linhas.stream().filter(l -> numero.equals(l.getNumPassagem())).findFirst().get();
		assertEquals("SAO PAULO TIETE", primeira.getOrigem());
		assertEquals("Venda", primeira.getTipo());
		assertEquals("004512", registro.getCCO("1001", "12", "15/03/2030"));
		// One event is expected per saved row.
		assertEquals(6, DetalhesSessao.RECEBIDOS.size());
	}

	@Test
	@Order(4)
	void aproveitamentoContaOQueFoiVendido() throws Exception {
		// The date is DATA as yyMMdd: 2030-03-15 gives 300315.
		AproveitamentoServico grafico = vendas.consultarAproveitamentoServico("1001", "300315").get();
		// vendidas 12 e 13; reservada 14; 16 bloqueada e liberada
		assertEquals(Map.of("10-15", 3, "15-20", 3), grafico.getOcupadasPorTrecho());
		assertEquals(2, grafico.getVendidas());
		assertEquals(1, grafico.getReservadas());
		assertEquals(new BigDecimal("7.14"), grafico.getAproveitamento());
	}

}

/*
 * Runs after-sale operations against the AS400 stub as VITOR: each test sells new seats on service
 * 1001 for DATA through vender, then consults, prints, reprints, annuls, refunds or exchanges
 * them, or renumbers preprinted forms. Each test uses its own seats and passenger names so they do
 * not compete for a seat or find each other's tickets. caixa reads VITOR's open cash register, and
 * money checks compare it before and after an operation. Some tests switch session configuration
 * flags or the group and set them back afterwards.
 */
package br.com.lanbemex.posvenda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bematech.ecf.EcfBematech;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.devolucao.service.DevolucaoService;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.messages.MessageControl;
import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.AnularDevolverParameter;
import br.com.lanbemex.service.domain.vo.DadosSessaoItemMovimentacaoVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.TrocaPassagemVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.service.services.CaixaService;
import br.com.lanbemex.service.services.ConsultaPassagemService;
import br.com.lanbemex.trocapassagem.service.PreImpressoService;
import br.com.lanbemex.trocapassagem.service.TrocaPassagemService;
import br.com.lanbemex.util.cache.db.load.DadosSessaoItemMovimentacaoDB;
import br.com.lanbemex.vendapassagens.Passagens;
import br.com.lanbemex.vendapassagens.service.VendaPassagensService;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoDevolucao;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ImpressorasItem;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Depois da venda: VITOR (que nenhum outro teste usa) vende no serviço 1001 (10 -> 20, R$ 98,00: tarifa 89,00, taxa
 * 4,50, pedágio 3,00, seguro 1,50) e consulta, imprime, devolve e anula as suas passagens.
 */
class PosVendaTest {

	// uma sexta-feira
	static final LocalDate DATA = LocalDate.of(2031, 5, 16);

	/**
	 * Shared by all tests; set once in iniciar.
	 */
	static DadosSessao sessao;
	static VendaPassagensService vendas;
	static ConsultaPassagemService consultas;

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar("VITOR", "852");
		sessao = Aplicacao.sessao();
		// Normal sale is the session's default mode; the modality of each sale is passed to venda.
		sessao.setModalidade(Modalidade.VendaNormal);
		vendas = Aplicacao.bean(VendaPassagensService.class);
		consultas = Aplicacao.bean(ConsultaPassagemService.class);
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	static PrincipalVO pesquisa(Integer servico) {
		return Passagens.pesquisa(sessao, DATA, servico);
	}

	/**
	 * Sold in VITOR's own register, which caixa reads.
	 */
	static VendaPassagemVO venda(Modalidade modalidade, String servico, String poltrona, String nome) {
		VendaPassagemVO vo = Passagens.venda(sessao, DATA, modalidade, servico, poltrona, "VITOR");
		vo.setNome(nome);
		return vo;
	}

	/**
	 * Retém o serviço 1001 e vende a poltrona; devolve a passagem como a consulta por nome a lista.
	 */
	static ConsultaPassagemVO vender(Modalidade modalidade, String poltrona, String nome) throws Exception {
		// Loads the service detail before the sale, as the seller would after the search.
		vendas.getInitializeVendaPassagensVO(pesquisa(1001));
		String numero = vendas.venderPassagem(venda(modalidade, "1001", poltrona, nome)).getNumeroPassagemGeradoSRVP();
		// Searches by name with today's date for both ends, as the sale is made today though the
		// trip is on DATA; get fails the test if the sold number is absent.
		return consultas.getResultadoConsulta(new Date(), new Date(), "N", nome).stream().filter(vo -> numero.equals(vo.getNumero())).findFirst()
				.get();
	}

	/**
	 * Soma em dinheiro de um tipo de movimento no caixa aberto de VITOR.
	 */
	static BigDecimal caixa(String tipo) throws Exception {
		// Lines start with the type padded to 20, a space and "DI" padded to 4, so the amount
		// begins at index 25. The scale-2 zero default keeps subtracted results such as 4.90 equal
		// to the expected values.
		return Aplicacao.bean(CaixaService.class).conferirCaixa().values().stream().filter(l -> l.startsWith(String.format("%-20s %-4s", tipo, "DI")))
				.map(l -> new BigDecimal(l.substring(25).trim())).findFirst().orElse(BigDecimal.ZERO.setScale(2));
	}

	@Test
	void consultaPorPeriodoENomeEDadosDaPassagem() throws Exception {
		ConsultaPassagemVO vo = vender(Modalidade.VendaNormal, "05", "ANA POSVENDA");
		assertEquals("10 - SAO PAULO TIETE", vo.getOrigem());
		assertEquals("20 - RIO DE JANEIRO NOVO RIO", vo.getDestino());
		assertEquals("98,00", vo.getPreco());
		assertEquals("16/05/2031", vo.getData());
		assertEquals("Venda", vo.getTipovenda());
		assertEquals("DI - DINHEIRO", vo.getFp1());
		// Nothing is found yesterday because the sale was made today.
		Date ontem = java.sql.Date.valueOf(LocalDate.now().minusDays(1));
		assertTrue(consultas.getResultadoConsulta(ontem, ontem, "N", "ANA POSVENDA").isEmpty());

		DadosPassagem dados = consultas.getDadosPassagem(vo);
		// as taxas saem do preço mostrado; a forma de pagamento fica com o total
		assertEquals("89,00", dados.getFxPreco());
		assertEquals("16/05/2031 08:00", dados.getFxDataViagem());
		assertEquals("12:00", dados.getFxHoraH());
		assertTrue(dados.getFxFormaPagto1().startsWith("DI - DINHEIRO - 100 - 98,00 - "), dados.getFxFormaPagto1());
		// The payment keeps the full 98.00 while the shown price drops to 89.00.
		assertEquals(98.00, dados.getTransacaoFormaPagamento1().getValor());
		assertEquals("NORMAL", dados.getCategoriaVO().getDescription());
		assertEquals("BD;" + vo.getNumero(), dados.getComandoConsultaTroca());
		// sem grupo na passagem nem na sessão vai o grupo em branco, como nas outras consultas
		Grupo grupo = sessao.getGrupo();
		// Restored in finally so a failure here leaves the group in place for the other tests.
		sessao.setGrupo(null);
		try {
			assertEquals("89,00", consultas.getDadosPassagem(vo).getFxPreco());
		} finally {
			sessao.setGrupo(grupo);
		}
		assertEquals("89,00", consultas.getDadosPassagemImpressao(vo).getFxPreco());
		// A normal sale is rejected by the reserve query.
		assertThrows(ComunicacaoAS400Exception.class, () -> consultas.getDadosPassagemReserva(vo));

		// a reserva soma as taxas à base das formas de pagamento
		ConsultaPassagemVO reserva = vender(Modalidade.Reserva, "06", "ANA POSVENDA");
		assertEquals("Reserva", reserva.getTipovenda());
		DadosPassagem dadosReserva = consultas.getDadosPassagemReserva(reserva);
		assertEquals("98,00", dadosReserva.getFxPreco());
		// Reserve base 98.00 plus taxes 4.50 + 3.00 + 1.50 = 107.00.
		assertEquals(107.00, dadosReserva.getTransacaoFormaPagamento1().getValor());
	}

	@Test
	void imprimeABoletaSemEComImpressoraFiscal() throws Exception {
		DadosSessaoItemMovimentacaoDB registro = Aplicacao.bean(DadosSessaoItemMovimentacaoDB.class);
		ConsultaPassagemVO vo = vender(Modalidade.VendaNormal, "08", "BRUNO POSVENDA");
		DadosPassagem dados = consultas.getDadosPassagem(vo);
		assertEquals(vo.getNumero(), consultas.imprimirBoleto(dados).getNumeroPassagemGeradoSRVP());
		// a venda e a impressão escrevem cada uma a sua linha
		DadosSessaoItemMovimentacaoVO linha = registro.load().stream().filter(l -> vo.getNumero().equals(l.getNumPassagem()) && l.getPreco().startsWith("R$"))
				.findFirst().get();
		assertEquals("R$ 89,00", linha.getPreco());
		assertEquals("16/05/2031", linha.getData());
		// a boleta impressa só sai de novo como reimpressão
		ComunicacaoAS400Exception impressa = assertThrows(ComunicacaoAS400Exception.class, () -> consultas.imprimirBoleto(dados));
		assertTrue(impressa.getMessage().contains("já impressa"), impressa.getMessage());

		// central de emissão: a primeira passagem do nome, com a série dada
		sessao.getConfiguracaoVO().setUsaCentralEmissao(true);
		vender(Modalidade.VendaNormal, "10", "CARLA CENTRAL");
		// The series "B" passed here is what the consultation below shows.
		consultas.venderParaCentralEmissao(new Date(), new Date(), "CARLA CENTRAL", "B", "2", "000001", "000002");
		DadosPassagem central = consultas.getDadosPassagem(consultas.getResultadoConsulta(new Date(), new Date(), "N", "CARLA CENTRAL").get(0));
		assertEquals("B", central.getFxSerie());
		// A name with no sale is rejected.
		assertThrows(ComunicacaoAS400Exception.class, () -> consultas.venderParaCentralEmissao(new Date(), new Date(), "NINGUEM", "B", "2", "1", "2"));
		sessao.getConfiguracaoVO().setUsaCentralEmissao(false);

		// impressora fiscal: série, subsérie e COO do cupom vão para a passagem
		EcfBematech ecf = EcfBematech.getInstance();
		sessao.getConfiguracaoVO().setUsaImpFiscalBematech(true);
		try {
			DadosPassagem fiscal = consultas.getDadosPassagem(vender(Modalidade.VendaNormal, "11", "DIEGO FISCAL"));
			int coo = ecf.coo();
			consultas.imprimirBoleto(fiscal);
			assertEquals("D", fiscal.getFxSerie());
			// The printed coupon takes the next COO, zero-padded to six digits: with coo 149 the
			// row holds "000150".
			assertEquals(String.format("%06d", coo + 1), registro.load().stream()
					.filter(l -> fiscal.getFxNumero().equals(l.getNumPassagem()) && l.getPreco().startsWith("R$")).findFirst().get().getCco());

			DadosPassagem outra = consultas.getDadosPassagem(vender(Modalidade.VendaNormal, "12", "DIEGO FISCAL"));
			// A clock ten minutes ahead is rejected.
			ecf.acertarRelogio(LocalDateTime.now().plusMinutes(10));
			ComunicacaoAS400Exception relogio = assertThrows(ComunicacaoAS400Exception.class, () -> consultas.imprimirBoleto(outra));
			assertTrue(relogio.getMessage().contains("Acerte o relógio"), relogio.getMessage());

			// um cupom de ontem sem Redução Z
			ecf.acertarRelogio(LocalDateTime.now().minusDays(1));
			ecf.reducaoZ();
			ecf.abrirCupomFiscal();
			ecf.acertarRelogio(LocalDateTime.now());
			ComunicacaoAS400Exception reducaoZ = assertThrows(ComunicacaoAS400Exception.class, () -> consultas.imprimirBoleto(outra));
			assertTrue(reducaoZ.getMessage().contains("Redução Z pendente"), reducaoZ.getMessage());
			// só a boleta impressa, a Redução Z e o cupom de ontem moveram o COO
			assertEquals(coo + 3, ecf.coo());
		} finally {
			// Clock reset before the Redução Z so the Z is issued for today.
			ecf.acertarRelogio(LocalDateTime.now());
			ecf.reducaoZ();
			sessao.getConfiguracaoVO().setUsaImpFiscalBematech(false);
		}
	}

	@Test
	void reimprimeOCupomDeEmbarque() throws Exception {
		ConsultaPassagemVO vo = vender(Modalidade.VendaNormal, "15", "EVA CUPOM");
		// Origin 10, destination 20, service 1001 on DATA, seat 15 and this ticket number.
		VendaPassagemVO cupom = consultas.reimpressaoCupomEmbarqueNaoFiscal(10, 20, 1001, GregorianCalendar.from(DATA.atStartOfDay(ZoneId.systemDefault())),
				"15", vo.getNumero(), 100);
		assertEquals(new BigDecimal("89.00"), cupom.getPTarifa());
		assertEquals(new BigDecimal("4.50"), cupom.getPTaxa());
		assertEquals(new BigDecimal("98.00"), cupom.getPTotal());
		assertEquals(98.00, cupom.getPreco());
		assertEquals("VIACAO DEMO", cupom.getNomeEmpresa());
		assertEquals("08:00", cupom.getHoraViagem());
		assertEquals("SAO PAULO TIETE", cupom.getConfirmacaoVendaReservaPassagem().getOrigem());
		assertThrows(ComunicacaoAS400Exception.class, () -> consultas.reimpressaoCupomEmbarqueNaoFiscal(10, 20, 1001,
				GregorianCalendar.from(DATA.atStartOfDay(ZoneId.systemDefault())), "16", vo.getNumero(), 100));
	}

	@Test
	void anulaPoltronaOcupada() throws Exception {
		ConsultaPassagemVO vo = vender(Modalidade.LiberarOcuparPoltrona, "20", "FABIO BLOQUEIO");
		assertEquals("Ocupação", vo.getTipovenda());
		// The fifth entry of row 4 shows seat 20 as "20O"; after the annulment it shows "20L".
		assertEquals("20O", vendas.getDiagramaOnibus(pesquisa(1001)).getFila4().get(4));
		// The consultation makes this ticket the current one that the command G annulment acts on.
		consultas.getDadosPassagem(vo);
		assertEquals(vo.getNumero(), consultas.anularPoltronaOcupadaComandoG(new MotivoDevolucao("01", "DESISTENCIA DO PASSAGEIRO")).getNumeroPassagem());
		assertEquals("20L", vendas.getDiagramaOnibus(pesquisa(1001)).getFila4().get(4));
		// sem nova consulta não há passagem corrente
		assertThrows(ComunicacaoAS400Exception.class, () -> consultas.anularPoltronaOcupadaComandoG(new MotivoDevolucao("01", "")));
	}

	@Test
	void devolveComMultaUmaVezSo() throws Exception {
		ConsultaPassagemVO vo = vender(Modalidade.VendaNormal, "25", "GABI DEVOLUCAO");
		DevolucaoService devolucao = Aplicacao.bean(DevolucaoService.class);
		AnularDevolverParameter parametro = new AnularDevolverParameter();
		parametro.setServico(1001);
		parametro.setData(GregorianCalendar.from(DATA.atStartOfDay(ZoneId.systemDefault())));
		parametro.setPoltrona("25");
		parametro.setNumeroPassagem(vo.getNumero());
		parametro.setTipoDevolucao(TipoDevolucao.Anulada);
		// anular no dia da venda não tem multa
		assertEquals(new BigDecimal("0.00"), devolucao.getConfirmacaoDevolucaoPassagem(parametro).getValorMulta());
		parametro.setTipoDevolucao(TipoDevolucao.Devolvida);
		ConfirmacaoDevolucaoPassagem condicoes = devolucao.getInitializeVendaPassagensVO(parametro).get().getConfirmacaoDevolucaoPassagem();
		// 4.90 is 5% of 98.00, and 93.10 = 98.00 − 4.90.
		assertEquals(new BigDecimal("4.90"), condicoes.getValorMulta());
		assertEquals(new BigDecimal("93.10"), condicoes.getValorDevolucao());

		assertThrows(ComunicacaoAS400Exception.class, () -> devolucao.devolverPassagem("99", condicoes.getValorMulta(), "01"));
		// Baselines read after the rejected call with motive "99".
		BigDecimal receitas = caixa("RECEITAS");
		BigDecimal devolucoes = caixa("DEVOLUCOES");
		assertEquals(vo.getNumero(), devolucao.devolverPassagem("01", condicoes.getValorMulta(), "01").getNumeroPassagem());
		// a multa entra como receita e o preço sai do caixa de quem devolve
		assertEquals(new BigDecimal("4.90"), caixa("RECEITAS").subtract(receitas));
		// The whole 98.00 leaves as refund and the fee is booked apart as income.
		assertEquals(new BigDecimal("98.00"), caixa("DEVOLUCOES").subtract(devolucoes));
		assertEquals("25L", vendas.getDiagramaOnibus(pesquisa(1001)).getFila1().get(6));

		// The same parameter asked again is refused because the ticket is already refunded.
		AS400MensagemException segunda = assertThrows(AS400MensagemException.class, () -> devolucao.getConfirmacaoDevolucaoPassagem(parametro));
		assertTrue(segunda.getMessage().contains("devolvido"), segunda.getMessage());
	}

	@Test
	void trocaPorOutroServicoComDiferencaEMulta() throws Exception {
		ConsultaPassagemVO vo = vender(Modalidade.VendaNormal, "30", "HUGO TROCA");
		TrocaPassagemService troca = Aplicacao.bean(TrocaPassagemService.class);
		DadosPassagem antiga = troca.getDadosPassagem(vo).get();
		// a nova custa 5,00 a mais (diferença = antiga - nova); remarcação com multa de 2,00
		sessao.getGlobal().setValoresTrocaPassagem(new TrocaPassagemVO(new BigDecimal("-5.00"), new BigDecimal("2.00")));
		sessao.getGlobal().setRemarcacaoTroca(true);
		sessao.getGlobal().setUltimoItemCesta(true);
		// Loads service 1002 and its detail before the exchange sale.
		vendas.getInitializeVendaPassagensVO(pesquisa(1002));
		troca.doAsyncCommandBuscarServicoDetalhado();
		BigDecimal receitas = caixa("RECEITAS");
		BigDecimal devolucoes = caixa("DEVOLUCOES");

		VendaPassagemVO nova = venda(Modalidade.VendaNormal, "1002", "03", "HUGO TROCA");
		nova.setPreco(103.00);
		// Linking the old ticket makes venderPassagem an exchange: the old fare is refunded and
		// seat 30 on service 1001 freed.
		nova.setDadosPassagemTroca(antiga);
		ConfirmacaoVendaReservaPassagem confirmacao = vendas.venderPassagem(nova);

		assertEquals("1002", confirmacao.getServico());
		assertEquals("VENDIDO", confirmacao.getStatus());
		assertEquals(new BigDecimal("7.00"), caixa("RECEITAS").subtract(receitas));
		assertEquals(new BigDecimal("98.00"), caixa("DEVOLUCOES").subtract(devolucoes));
		assertEquals("30L", vendas.getDiagramaOnibus(pesquisa(1001)).getFila2().get(7));
		AnularDevolverParameter parametro = new AnularDevolverParameter();
		parametro.setNumeroPassagem(vo.getNumero());
		parametro.setTipoDevolucao(TipoDevolucao.Devolvida);
		// Only number and type are set; the exchanged ticket is refused for refund.
		AS400MensagemException trocada = assertThrows(AS400MensagemException.class,
				() -> Aplicacao.bean(DevolucaoService.class).getConfirmacaoDevolucaoPassagem(parametro));
		assertTrue(trocada.getMessage().contains("trocado"), trocada.getMessage());
	}

	@Test
	void trocaONumeroDoPreImpresso() throws Exception {
		PreImpressoService preImpresso = Aplicacao.bean(PreImpressoService.class);
		List<ImpressorasItem> impressoras = preImpresso.consultarImpressoras();
		assertEquals(List.of("IMP01", "IMP02"), impressoras.stream().map(ImpressorasItem::getCodigo).toList());
		ImpressorasItem balcao = impressoras.get(0);
		// The stub's counter IMP01 starts at 150.
		assertEquals(150, balcao.getUltimoNumero());

		balcao.setProximoNumero(120);
		// 120 is below the last number 150, so the change is refused with that message key.
		ComunicacaoAS400Exception menor = assertThrows(ComunicacaoAS400Exception.class, () -> preImpresso.trocaNumeroPreImpresso(balcao));
		assertEquals(Aplicacao.bean(MessageControl.class).getString("preImpresso.erro.ultimaPassagemMenor"), menor.getMessage());

		balcao.setProximoNumero(200);
		assertEquals(200, preImpresso.trocaNumeroPreImpresso(balcao).getProximoNumero());
		// Read back from a fresh consultation, so 200 was stored, not only set on the object.
		assertEquals(200, preImpresso.consultarImpressoras().get(0).getProximoNumero());
	}

}

/*
 * Checks the fiscal coupon of embarked sales against a CentralEmissaoServidor stub bound to a
 * random loopback address on port 8980. Setup starts the stub, logs in, stores that address as
 * IpServidorEmissao in the local configuration and copies the configuration into the session, so
 * both the CentralEmissaoWSEmbarcada clients built here and the service bean reach the stub.
 * vender sells a seat through VendaPassagensService, passagemEmbarcada builds the matching device
 * copy, and ultimoProcesso returns the last request the stub recorded, which the assertions read
 * as JSON. The tests share the stub and its COO and CCF counters, so partesDoCupom counts earlier
 * printed coupons instead of assuming an order.
 */
package br.com.lanbemex.embarcada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.centralemissao.transporte.ControleFiscal;
import br.com.lanbemex.centralemissao.transporte.CupomFiscalEmbarque;
import br.com.lanbemex.centralemissao.transporte.ImpressoraFiscalCE;
import br.com.lanbemex.centralemissao.transporte.RequisicaoRetorno;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.embarcada.service.CentralEmissaoEmbarcadaService;
import br.com.lanbemex.embarcada.service.impl.CentralEmissaoEmbarcadaServiceImpl;
import br.com.lanbemex.embarcada.service.impl.CentralEmissaoEmbarcadaServiceImpl.TipoCorrida;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.vendapassagens.Passagens;
import br.com.lanbemex.vendapassagens.service.VendaPassagensService;
import br.com.lanbemex.ws.CentralEmissaoWSEmbarcada;
import br.com.lanbemex.ws.CustomWSEmbarcada;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.centralemissao.CentralEmissaoServidor;

/**
 * Cupom fiscal da venda embarcada pela central de emissão, contra o substituto em stubs/ (CentralEmissaoServidor) num
 * endereço de loopback próprio, gravado na configuração (IPSERVIDOREMISSAO); a venda vem do AS400 substituto.
 */
class CentralEmissaoEmbarcadaTest {

	// uma quarta-feira: o serviço 1001 (diário, linha 10: 10 SP -> 15 -> 20 RJ) circula
	private static final Date DATA = Date.from(LocalDate.of(2030, 4, 10).atStartOfDay(ZoneId.systemDefault()).toInstant());

	/**
	 * Shared by all tests; stopped only in encerrar.
	 */
	private static CentralEmissaoServidor central;
	private static DadosSessao sessao;

	@BeforeAll
	static void iniciar() throws Exception {
		ThreadLocalRandom sorteio = ThreadLocalRandom.current();
		String endereco = "127." + sorteio.nextInt(1, 255) + "." + sorteio.nextInt(1, 255) + "." + sorteio.nextInt(1, 255);
		central = CentralEmissaoServidor.iniciar(endereco, 8980);
		Aplicacao.iniciar("JOAO", "123");
		ConfiguracaoService configuracao = Aplicacao.bean(ConfiguracaoService.class);
		ConfiguracaoVO vo = configuracao.getConfiguracaoLocal().get();
		vo.setIpServidorEmissao(endereco);
		// Saved to the local configuration so the address is kept there, then read back into the
		// session below.
		configuracao.salvarConfiguracaoLocal(vo);
		// o que PrincipalService.conectar faz: a configuração local na sessão
		sessao = Aplicacao.sessao();
		sessao.setConfiguracaoVO(configuracao.getConfiguracaoLocal().get());
	}

	@AfterAll
	static void encerrar() throws Exception {
		Inicio.encerrar();
		central.stop();
	}

	private static String url(String endereco) {
		return "ws://" + endereco + ":8980/CentralEmissaoServidor";
	}

	/** Venda embarcada de 10 a 20 no serviço 1001 (tarifa 89,00, taxa 4,50, pedágio 3,00, seguro 1,50). */
	private static ConfirmacaoVendaReservaPassagem vender(String poltrona) throws Exception {
		VendaPassagensService vendas = Aplicacao.bean(VendaPassagensService.class);
		PassagemEmbarcadaVO passagem = new PassagemEmbarcadaVO();
		passagem.setDataAberturaVenda(DATA);
		PrincipalVO principal = new PrincipalVO();
		principal.setGrupo(sessao.getGrupo());
		principal.setDestinoDe(sessao.getLocalidades().get(10));
		principal.setDestinoPara(sessao.getLocalidades().get(20));
		principal.setServico(1001);
		// Fills passagem with the service details before the sale is built.
		vendas.getServicoDetalhadoEmbarcada(passagem, principal);

		// as vendas entram no caixa de RITA, que nenhum outro teste lê
		VendaPassagemVO venda = Passagens.venda(sessao, LocalDate.of(2030, 4, 10), Modalidade.VendaEmbarcadaE, "1001", poltrona, "RITA");
		venda.setNumPassageiro("501");
		venda.setNumeroEmbarcada("501");
		// Ticket 501 and div 7 match passagemEmbarcada, and come back in the coupon as
		// numeroEmbarcada "501" and cooAhve "7".
		venda.setDiv(7);
		return vendas.venderPassagem(venda);
	}

	/** A cópia da venda do dispositivo, como o servidor central a guarda. */
	private static PassagemEmbarcadaDTO passagemEmbarcada() {
		// Totals agree with the sale: 89.00 fare + 4.50 + 3.00 + 1.50 = 98.00.
		PassagemEmbarcadaDTO dto = new PassagemEmbarcadaDTO();
		dto.setNumeroBilhete(501);
		dto.setOrigem(10);
		dto.setDestino(20);
		dto.setCodigoHorario(1001);
		dto.setClasse("C");
		dto.setDiv(7);
		dto.setDocumentoCPF("11144477735");
		dto.setOperadorDescricao("OP1");
		dto.setDataAberturaVenda(DATA);
		dto.setDataAberturaViagem(DATA);
		dto.setDescricaoOrigem("SAO PAULO TIETE");
		dto.setDescricaoDestino("RIO DE JANEIRO NOVO RIO");
		dto.setDescricaoLinha("SAO PAULO - RIO DE JANEIRO");
		dto.setValorTaxaEmbarque(new BigDecimal("4.50"));
		dto.setValorPedagio(new BigDecimal("3.00"));
		dto.setValorSeguro(new BigDecimal("1.50"));
		dto.setValorTotalBilhete(new BigDecimal("98.00"));
		return dto;
	}

	private static JSONObject ultimoProcesso() {
		List<JSONObject> processos = central.processos();
		// Throws if the stub has recorded no request yet.
		return processos.get(processos.size() - 1);
	}

	@Test
	void impressoraDaEmpresaESeuEstado() throws Exception {
		CentralEmissaoWSEmbarcada ws = new CentralEmissaoWSEmbarcada(url(sessao.getConfiguracaoVO().getIpServidorEmissao()));
		ImpressoraFiscalCE impressora = ws.getImpressoraCE(1);
		assertEquals("VIACAO DEMO LTDA", impressora.getNomeEmpresa());
		// Aliquot 1 of company 1's printer; the coupon items below use it as "01T1200".
		assertEquals("1-T-1200", impressora.getAliq1());
		assertEquals("PRONTA", ws.getStatusImpressoraCE(impressora.getUrl()));
		// empresa sem impressora: a central responde {"mensagem": ...}
		assertNull(ws.getImpressoraCE(9));

		// após desconectar, o socket do caminho é recriado no envio
		ws.desconectar();
		// A second serial path returns a different status from the stub.
		assertEquals("SEM PAPEL", ws.getStatusImpressoraCE("ecf/BE091210100011200002"));

		CentralEmissaoWSEmbarcada foraDoAr = new CentralEmissaoWSEmbarcada(url("127.0.0.255"));
		assertNull(foraDoAr.getImpressoraCE(1));
		// An unreachable central gives null for the printer and "ERRO" for the status, without
		// throwing.
		assertEquals("ERRO", foraDoAr.getStatusImpressoraCE(impressora.getUrl()));
		// fora do ar, a requisição fica sem resposta; o socket que não conectou não envia nem desconecta
		assertNull(foraDoAr.enviarRequisicao(RequisicaoRetorno.class, RequisicaoRetorno.class, new RequisicaoRetorno(), "retorno"));
		CustomWSEmbarcada socket = new CustomWSEmbarcada();
		assertFalse(socket.connect(url("127.0.0.255"), "retorno"));
		assertNull(socket.sendText("{}"));
		socket.disconnect();
	}

	@Test
	void emiteOCupomDaVendaEmbarcada() throws Exception {
		ConfirmacaoVendaReservaPassagem confirmacao = vender("21");
		// The stub records the coupon as its last request, which ultimoProcesso reads.
		Aplicacao.bean(CentralEmissaoEmbarcadaService.class).emiteCupom(confirmacao, passagemEmbarcada());

		JSONObject processo = ultimoProcesso();
		JSONObject cupom = processo.getJSONObject("cupom");
		assertEquals(confirmacao.getNumeroPassagemGeradoSRVP(), cupom.getString("bilhete"));
		// SP -> RJ: alíquota 1 da impressora (12%); taxa, pedágio e seguro não são desconto da tarifa
		assertEquals(List.of("001", "Tarifa.", "010-020-010-TA", "1", "89.00", "0,00", "01T1200"), List.of(cupom.getString("itemTarifaCodigo"),
				cupom.getString("itemTarifaDescricao"), cupom.getString("itemTarifaCodigoProduto"), cupom.getString("itemTarifaAliquota"),
				cupom.getString("itemTarifaValorUnitario"), cupom.getString("itemTarifaValorDesconto"), cupom.getString("itemTarifaTotalizadorParcial")));
		// The boarding fee shares the fare's aliquot 1 and partial totalizer.
		assertEquals(List.of("002", "1", "4.50", "01T1200"), List.of(cupom.getString("itemTaxaCodigo"), cupom.getString("itemTaxaAliquota"),
				cupom.getString("itemTaxaValorUnitario"), cupom.getString("itemTaxaTotalizadorParcial")));
		// seguro sem ICMS; pedágio sem ICMS nesta regra; sem outros
		assertEquals(List.of("003", "NN", "1.50", "N1"), List.of(cupom.getString("itemSeguroCodigo"), cupom.getString("itemSeguroAliquota"),
				cupom.getString("itemSeguroValorUnitario"), cupom.getString("itemSeguroTotalizadorParcial")));
		assertEquals(List.of("004", "NN", "3.00", "N1"), List.of(cupom.getString("itemPedagioCodigo"), cupom.getString("itemPedagioAliquota"),
				cupom.getString("itemPedagioValorUnitario"), cupom.getString("itemPedagioTotalizadorParcial")));
		assertEquals("null", cupom.getString("itemOutrosCodigo"));
		assertFalse(cupom.getBoolean("tarifaPromocional"));
		// a data e a hora da viagem são as da abertura da viagem
		assertEquals("10/04/2030 00:00:00", cupom.getString("dataHoraViagem"));
		// a mensagem montada vai no cupom: percurso, tributos e o MD-5 que a central preenche
		String mensagem = cupom.getString("mensagemPromocional");
		assertTrue(mensagem.contains("PERCURSO:" + confirmacao.getDescricaoLinha() + "\n"), mensagem);
		assertTrue(mensagem.contains(Aplicacao.bean(CentralEmissaoEmbarcadaService.class).getMensagemTributo(passagemEmbarcada(), confirmacao)), mensagem);
		assertTrue(mensagem.contains("MD-5: @MD5\n"), mensagem);
		assertEquals("DINHEIRO", cupom.getString("formasPago1Descricao"));
		// compareTo ignores scale, so "98" and "98.00" compare equal where BigDecimal.equals would
		// not.
		assertEquals(0, new BigDecimal("98").compareTo(cupom.getBigDecimal("formasPago1Valor")));
		assertEquals(List.of("100", "10 - SP", "20 - RJ", "CONVENCIONAL", "00", "501", "7"), List.of(cupom.getString("agencia"),
				cupom.getString("embarque"), cupom.getString("destino"), cupom.getString("classe"), cupom.getString("tipoViagem"),
				cupom.getString("numeroEmbarcada"), cupom.getString("cooAhve")));
		// A non-null controle marks a printed coupon; partesDoCupom counts these to predict COO
		// and CCF.
		assertFalse(processo.isNull("controle"));
	}

	@Test
	void partesDoCupom() throws Exception {
		ImpressoraFiscalCE impressora = new CentralEmissaoWSEmbarcada(url(sessao.getConfiguracaoVO().getIpServidorEmissao())).getImpressoraCE(1);
		// sem a impressora buscada (teste ou emiteCupom), a central conta como fora do ar
		assertThrows(IllegalAccessException.class, () -> Aplicacao.bean(CentralEmissaoEmbarcadaServiceImpl.class).executar(impressora));

		CentralEmissaoEmbarcadaServiceImpl servico = Aplicacao.bean(CentralEmissaoEmbarcadaServiceImpl.class);
		// teste fetches the printer, so the executar call further down finds it.
		servico.teste();
		// Two payment forms, 80.00 + 9.00, add up to the 89.00 fare.
		servico.imprimirCupomFiscal("SAO PAULO TIETE", "RIO DE JANEIRO NOVO RIO", "SAO PAULO - RIO DE JANEIRO", "100", "2030-04-10", "08:00",
				"21", "", "3", "", "", "", ".", List.<Object[]>of(new Object[] { "001", "Tarifa.", "010-020-010-TA", "1", "I", "1", "89.00", "$", "0,00", "01T1200" }),
				List.of(new Object[] { "DINHEIRO", new BigDecimal("80.00") }, new Object[] { "CARTAO", new BigDecimal("9.00") }), BigDecimal.ZERO,
				new StringBuilder(), "010", "020", "CONVENCIONAL", "C", new BigDecimal("89.00"), "000123", 1001, "10/04/2030", "C", "",
				"SAO PAULO - RIO DE JANEIRO", "10/04/2030");
		// TipoCorrida.EXTRA is what comes out as tipoViagem "01" in the coupon checked below.
		servico.imprimirCupomEmbarque("VIACAO DEMO LTDA", "", "11222333000181", "", "", "", "1001", "10/04/2030 08:00:00", "10 - SP", "SP",
				"20 - RJ", "RJ", "21", "000123", "", "Convencional", "", "", "OP1", "100", "", "", "", "89.00", "0.00", "0.00", "0.00", "0.00",
				"12.00", BigDecimal.ZERO, false, null, 1, "CONVENCIONAL", "C", TipoCorrida.EXTRA, "010", "020", null, null, null, null, "0.00",
				null, new BigDecimal("89.00"), "", "", "CPF", "", "89.00", "Dinheiro", "", "5,30", "", "000123", "1001", "10/04/2030", "", null, null);
		// Counted before executar so the expected values hold whatever earlier tests printed: with
		// two coupons already printed, COO is 1520 + 2 + 1 = 1523 and CCF 873 + 2 + 1 = 876.
		long impressos = central.processos().stream().filter(p -> !p.isNull("controle")).count();
		ControleFiscal controle = servico.executar(impressora);
		// o COO e o CCF da impressora andam a cada cupom
		assertEquals(List.of(1520 + impressos + 1, 873 + impressos + 1), List.of((long) controle.getCoo(), (long) controle.getCcf()));
		JSONObject cupom = ultimoProcesso().getJSONObject("cupom");
		// duas formas de pagamento; categoria ausente: NORMAL; corrida extra
		assertEquals(List.of("CARTAO", "NORMAL", "01", "01T1200"), List.of(cupom.getString("formasPago2Descricao"),
				cupom.getString("categoriaGrupoDescricao"), cupom.getString("tipoViagem"), cupom.getString("itemTarifaTotalizadorParcial")));

		// ICMS da venda (SP -> RJ: 12%) sobre o total e tributos federais; sem o percentual federal, nada
		ConfirmacaoVendaReservaPassagem confirmacao = vender("22");
		// 12% of 98.00 is 11.76 and 5.95% of 98.00 is 5.831, shown as 5.83. Built with the same
		// pattern and default locale as the message, so separators agree.
		assertEquals(String.format("ICMS: %,.2f (%,.2f%%) OUTROS TRIB: %,.2f (%,.2f%%)", 11.76, 12.00, 5.83, 5.95).toUpperCase(),
				servico.getMensagemTributo(passagemEmbarcada(), confirmacao));
		// A blank federal tax percentage makes the whole tax message empty.
		confirmacao.setTributo(" ");
		assertEquals("", servico.getMensagemTributo(passagemEmbarcada(), confirmacao));

		// o cupom de exemplo leva os dados da venda e o valor pago
		PassagemEmbarcadaVO passagem = new PassagemEmbarcadaVO();
		passagem.setOrigem(10);
		passagem.setDestino(20);
		passagem.setCodigoHorario(1001);
		CupomFiscalEmbarque exemplo = servico.passagemEmbarcadaDtoTOFiscalEmbarque(confirmacao, passagem);
		exemplo.setUrl(impressora.getUrl());
		// Sent straight to the cupomfiscalembarque path, so the stub's last request is this sample
		// coupon.
		new CentralEmissaoWSEmbarcada(url(sessao.getConfiguracaoVO().getIpServidorEmissao()))
				.enviarRequisicao(RequisicaoRetorno.class, CupomFiscalEmbarque.class, exemplo, "cupomfiscalembarque");
		cupom = ultimoProcesso().getJSONObject("cupom");
		// Destination 20 gives UF RJ, and the fare item carries the 98.00 paid rather than the
		// 89.00 fare.
		assertEquals(List.of("RJ", confirmacao.getNumeroPassagemGeradoSRVP(), "1001", "98.00"), List.of(cupom.getString("uFDestino"),
				cupom.getString("numeroPassagem"), cupom.get("numeroServico").toString(), cupom.getString("itemTarifaValorUnitario")));
	}

}

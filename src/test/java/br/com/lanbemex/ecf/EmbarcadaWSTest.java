/*
 * Checks the embedded-sale web service client against a central server the test starts in-process:
 * services and printers, synchronisations, backed-up sales and their printed state, device
 * operators, sale sequence, box closing and the DIV header. Tests run in order and share state on
 * the server and in static fields: div comes from test 2, and test 5 reads the sales saved in test
 * 3.
 */
package br.com.lanbemex.ecf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import stub.servidorcentral.ServidorCentral;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaEncerramentoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaEncerramentoDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTOList;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Venda embarcada no servidor central, contra o substituto em stubs/ (ServidorCentral e ServidorEmbarcada).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EmbarcadaWSTest {

	/**
	 * A 20-character printer serial for agency 15, used both on a service and as a lookup key.
	 */
	private static final String SERIE_AGENCIA_15 = "DR030000000000000003";
	/**
	 * Fixed instant used as every sale's box and sale opening, and later as the closing's opening.
	 */
	private static final Date ABERTURA = new Date(1_790_000_000_000L);
	private static ServidorCentral servidor;
	private static EmbarcadaWS ws;
	/**
	 * Id of the second synchronisation saved in test 2, reused as a sale's div and as a
	 * synchronisation id.
	 */
	private static Integer div;

	@BeforeAll
	static void iniciar() throws Exception {
		// Port 0 is passed and the port in use is read back with getPorta.
		servidor = ServidorCentral.iniciar(0, "srvp", "segredo");
		Aplicacao.iniciar();
		// The application is pointed at the server before the EmbarcadaWS bean is fetched.
		Aplicacao.servidorCentral(servidor.getPorta());
		ws = Aplicacao.bean(EmbarcadaWS.class);
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
		servidor.parar();
	}

	private static EmbarcadaServicoDTO servico(String codigo, long impressora, String serie, int agencia) {
		FiscalImpressoraDTO fiscal = new FiscalImpressoraDTO();
		fiscal.setFiscalImpressoraId(impressora);
		fiscal.setNumeroSerie20(serie);
		fiscal.setCodAgencia(agencia);
		EmbarcadaServicoDTO dto = new EmbarcadaServicoDTO();
		dto.setCodigoServico(codigo);
		dto.setFiscalImpressoraDTO(fiscal);
		return dto;
	}

	private static EmbarcadaSincroniaDTO sincronia(long data, boolean pendente, String servico) {
		EmbarcadaSincroniaDTO dto = new EmbarcadaSincroniaDTO();
		dto.setCodigoDispositivo("DEV01");
		dto.setDataSincronia(new Date(data));
		dto.setPendente(pendente);
		// Every synchronisation belongs to device DEV01 with printer 1 of agency 12; only date,
		// pending flag and service code vary.
		dto.setEmbarcadaServico(servico(servico, 1, "BE010000000000000001", 12));
		return dto;
	}

	private static EmbarcadaBackupDTO venda(String dispositivo, long impressora, int bilhete, Integer div, String valor) {
		PassagemEmbarcadaDTO passagem = new PassagemEmbarcadaDTO();
		passagem.setIdMee(dispositivo);
		passagem.setNumeroBilhete(bilhete);
		passagem.setDiv(div);
		passagem.setValorTotalBilhete(new BigDecimal(valor));
		passagem.setOperadorDescricao("OP1");
		passagem.setDataAberturaCaixa(ABERTURA);
		passagem.setDataAberturaVenda(ABERTURA);
		EmbarcadaBackupDTO dto = new EmbarcadaBackupDTO();
		dto.setIdImpressora(impressora);
		dto.setPassagemEmbarcada(passagem);
		return dto;
	}

	private static List<Integer> bilhetes(List<EmbarcadaBackupDTO> vendas) {
		// Ticket numbers are sorted so comparisons ignore the order the server returns.
		return vendas.stream().map(b -> b.getPassagemEmbarcada().getNumeroBilhete()).sorted().collect(Collectors.toList());
	}

	private static List<String> codigos(Collection<EmbarcadaServicoDTO> servicos) {
		return servicos.stream().map(EmbarcadaServicoDTO::getCodigoServico).sorted().collect(Collectors.toList());
	}

	@Test
	@Order(1)
	void servicosEmbarcadosImpressorasEPreco() throws Exception {
		// 3001 and 3003 go to printer 1 of agency 12, and 3002 to printer 3 of agency 15.
		ws.salvaEmbarcadaServico(servico("3001", 1, "BE010000000000000001", 12));
		EmbarcadaServicoDTOList lista = new EmbarcadaServicoDTOList();
		lista.setEmbarcadaServicoDTOs(Arrays.asList(servico("3002", 3, SERIE_AGENCIA_15, 15), servico("3003", 1, "BE010000000000000001", 12)));
		ws.salvarEmbarcadasServicosList(lista);

		assertEquals(3, ws.buscaEmbarcadaServico().size());
		// The overloads differ by argument type: an int agency, a String serial, and a long
		// printer id, hence 1L below.
		assertEquals(Arrays.asList("3001", "3003"), codigos(ws.buscaEmbarcadaServico(12)));
		assertEquals(Arrays.asList("3002"), codigos(ws.buscaEmbarcadaServico(SERIE_AGENCIA_15)));
		assertEquals(Arrays.asList("3001", "3003"), codigos(ws.buscaEmbarcadaServico(1L)));

		Collection<FiscalImpressoraDTO> impressoras = ws.buscaPorImpressoras(15);
		assertEquals(SERIE_AGENCIA_15, impressoras.iterator().next().getNumeroSerie20());
		assertEquals(10124, ws.buscarPrecoVigente().iterator().next().getDate());
		assertEquals("SAO JOSE DOS CAMPOS", ws.buscaLocalidadePorId(15).getDescricao());
	}

	@Test
	@Order(2)
	void sincronias() throws Exception {
		EmbarcadaSincroniaDTO antiga = sincronia(1000, true, "3001");
		// The saved id is copied back so the later update targets the same row.
		antiga.setId(ws.salvarEmbarcadaSincronia(antiga));
		div = ws.salvarEmbarcadaSincronia(sincronia(2000, false, "3003"));
		ws.salvarEmbarcadaSincronia(sincronia(2000, false, "3001"));
		// Ids are consecutive: the second save gets the first id plus one.
		assertEquals(antiga.getId() + 1, div);

		// Only the synchronisations at the latest date, 2000, come back, the 3003 one first; the
		// one at 1000 is left out.
		List<EmbarcadaSincroniaDTO> ultima = ws.buscaPorUltimaSincronia("DEV01");
		assertEquals(2, ultima.size());
		assertEquals("3003", ultima.get(0).getEmbarcadaServico().getCodigoServico());
		assertEquals(antiga.getId(), ws.buscarSincroniasPendentes("DEV01").get(0).getId());

		antiga.setPendente(false);
		// After the update clears its flag nothing is pending.
		ws.atualizarEmbarcadaSincronia(antiga);
		assertTrue(ws.buscarSincroniasPendentes("DEV01").isEmpty());
	}

	@Test
	@Order(3)
	void copiaDasVendasEImpressas() throws Exception {
		EmbarcadaBackupDTOList lista = new EmbarcadaBackupDTOList();
		// Two DEV01 sales, on printers 1 and 3, and one DEV02 sale on printer 1; only ticket 501
		// carries div.
		lista.setEmbarcadaBackupDTOs(Arrays.asList(venda("DEV01", 1, 501, div, "10.50"), venda("DEV01", 3, 502, null, "7.00"), venda("DEV02", 1, 7, null, "3.00")));
		assertTrue(ws.salvaVendasBackup(lista));

		assertEquals(3, ws.recuperaTodasVendasNaoImpressas().size());
		List<EmbarcadaBackupDTO> doDispositivo = ws.recuperaVendasNaoImpressas("DEV01");
		assertEquals(Arrays.asList(501, 502), bilhetes(doDispositivo));
		// The printer query spans devices, giving tickets 7 and 501.
		assertEquals(Arrays.asList(7, 501), bilhetes(ws.recuperaNaoImpressasPorImpressora(1L)));

		EmbarcadaBackupDTO impressa = doDispositivo.stream().filter(b -> b.getPassagemEmbarcada().getNumeroBilhete() == 501).findFirst().get();
		// Marking 501 printed moves it from the unprinted to the printed list.
		assertTrue(ws.vendaBackupJaImpressa(impressa));
		assertEquals(Arrays.asList(502), bilhetes(ws.recuperaVendasNaoImpressas("DEV01")));
		assertEquals(Arrays.asList(501), bilhetes(ws.recuperaVendasImpressas("DEV01")));
		EmbarcadaSincroniaDTO sincronia = sincronia(2000, false, "3003");
		sincronia.setId(div);
		// Lookup by synchronisation finds 501 because that synchronisation's id equals the div
		// stored on the sale.
		assertEquals(Arrays.asList(501), bilhetes(ws.recuperaVendasImpressas(sincronia)));
	}

	@Test
	@Order(4)
	void operadoresDosDispositivos() throws Exception {
		EmbarcadaUsuariosDTO op1 = new EmbarcadaUsuariosDTO();
		op1.setAgencia(12);
		op1.setCodigoUsuario("OP1");
		op1.setSenha("123");
		EmbarcadaUsuariosDTO op2 = new EmbarcadaUsuariosDTO();
		op2.setAgencia(15);
		op2.setCodigoUsuario("OP2");
		// op2 is saved without a password.
		ws.atualizaUsuarios(new EmbarcadaUsuariosDTOList(Arrays.asList(op1, op2)));
		op1.setSenha("999");
		// The second update with op1 alone changes its password instead of adding a second agency
		// 12 row.
		ws.atualizaUsuarios(new EmbarcadaUsuariosDTOList(Collections.singletonList(op1)));

		List<EmbarcadaUsuariosDTO> agencia12 = ws.buscaUsuariosPorAgencia(12);
		assertEquals(1, agencia12.size());
		assertEquals("999", agencia12.get(0).getSenha());
	}

	@Test
	@Order(5)
	void sequenciaBoletoCaixaEDiv() throws Exception {
		// 502 matches the higher of the two tickets stored for DEV01.
		assertEquals(502, ws.retornaSequenciaVenda("DEV01"));

		VendaPassagemVO venda = new VendaPassagemVO();
		// The CCF is given as text with a leading space and comes back as the number 502.
		venda.setCcf(" 502");
		venda.setDataViagem(Calendar.getInstance());
		venda.getDataViagem().setTime(ABERTURA);
		venda.setCodigoMotorista("OP1");
		// The update carries only the CCF, a travel date equal to ABERTURA and driver OP1,
		// matching the stored sales' opening and operator.
		ws.atualizarBoltoEmbarcada(venda);
		assertEquals(502, ws.recuperaVendasNaoImpressas("DEV01").get(0).getPassagemEmbarcada().getCcf());

		// The DEV01 sales share an opening without a closing, so one is open until a closing with
		// the same opening date is saved.
		assertTrue(ws.hasAberturaEmAberto("DEV01"));
		EmbarcadaEncerramentoDTO encerramento = new EmbarcadaEncerramentoDTO();
		encerramento.setCodigoDispositivo("DEV01");
		encerramento.setDataAberturaCaixa(ABERTURA);
		encerramento.setDataEncerramento(new Date());
		EmbarcadaEncerramentoDTOList lista = new EmbarcadaEncerramentoDTOList();
		lista.setEmbarcadaEncerramentoDTOs(Collections.singletonList(encerramento));
		ws.salvarEmbarcadaEncerramento(lista);
		assertFalse(ws.hasAberturaEmAberto("DEV01"));

		Map<String, Integer> parametros = new HashMap<>();
		parametros.put("div", div);
		assertEquals("3003", ws.retornaCabecalhoDIV(parametros).getCodigoServico());
		// compareTo ignores scale, unlike equals.
		assertEquals(0, new BigDecimal("10.50").compareTo(ws.retornaCabecalhoDIV(parametros).getValorTotal()));
	}

}

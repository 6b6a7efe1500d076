package br.com.lanbemex.ecf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.server.central.ServidorCentral;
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
import br.com.lanbemex.util.rest.client.AnnotationLiteralRestClient;
import br.com.lanbemex.util.rest.client.RJWebTarget;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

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

	private static final String SERIE_AGENCIA_15 = "DR030000000000000003";
	private static final Date ABERTURA = new Date(1_790_000_000_000L);
	private static ServidorCentral servidor;
	private static EmbarcadaServicoService ws;
	private static Integer div;

	@BeforeAll
	static void iniciar() throws Exception {
		servidor = ServidorCentral.iniciar(0, "srvp", "segredo");
		Aplicacao.iniciar();
		Path configuracoes = Files.createDirectories(Path.of(System.getProperty("srvpfx.home"), "configuracoes"));
		Files.write(configuracoes.resolve("server.properties"),
				Arrays.asList("server.url=http://127.0.0.1:" + servidor.getPorta() + "/", "srvp=segredo"));
		ws = Aplicacao.bean(EmbarcadaServicoService.class);
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
		servidor.parar();
	}

	private static RJWebTarget alvo(String caminho) {
		return CDI.current().select(RJWebTarget.class, new AnnotationLiteralRestClient("embarcada/" + caminho)).get();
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
		return vendas.stream().map(b -> b.getPassagemEmbarcada().getNumeroBilhete()).sorted().collect(Collectors.toList());
	}

	private static List<String> codigos(Collection<EmbarcadaServicoDTO> servicos) {
		return servicos.stream().map(EmbarcadaServicoDTO::getCodigoServico).sorted().collect(Collectors.toList());
	}

	@Test
	@Order(1)
	void servicosEmbarcadosImpressorasEPreco() throws Exception {
		ws.salvaEmbarcadaServico(alvo("salvarEmbarcadasServicos"), servico("3001", 1, "BE010000000000000001", 12));
		EmbarcadaServicoDTOList lista = new EmbarcadaServicoDTOList();
		lista.setEmbarcadaServicoDTOs(Arrays.asList(servico("3002", 3, SERIE_AGENCIA_15, 15), servico("3003", 1, "BE010000000000000001", 12)));
		ws.salvarEmbarcadasServicosList(alvo("salvarEmbarcadasServicosList"), lista);

		assertEquals(3, ws.buscaEmbarcadaServico(alvo("buscarEmbarcadasServicos")).size());
		assertEquals(Arrays.asList("3001", "3003"), codigos(ws.buscaEmbarcadaServico(alvo("buscarEmbarcadasServicos"), 12)));
		assertEquals(Arrays.asList("3002"), codigos(ws.buscaEmbarcadaServico(alvo("buscarEmbarcadasServicosPorImpressora"), SERIE_AGENCIA_15)));
		assertEquals(Arrays.asList("3001", "3003"), codigos(ws.buscaEmbarcadaServico(alvo("buscarEmbarcadasServicosPorImpressoraId"), 1L)));

		Collection<FiscalImpressoraDTO> impressoras = ws.buscaPorImpressoras(alvo("buscarEmbarcadasServicos"), 15);
		assertEquals(SERIE_AGENCIA_15, impressoras.iterator().next().getNumeroSerie20());
		assertEquals(1, ws.buscaPorImpressoras(alvo("buscarEmbarcadasServicos"), 12).size());
		assertEquals(10124, ws.buscarPrecoVigente(alvo("buscaPrecoVigente")).iterator().next().getDate());
		assertEquals("SAO JOSE DOS CAMPOS", ws.buscaLocalidadePorId(alvo("buscaLocalidadePorId"), 15).getDescricao());
	}

	@Test
	@Order(2)
	void sincronias() throws Exception {
		EmbarcadaSincroniaDTO antiga = sincronia(1000, true, "3001");
		antiga.setId(ws.salvarEmbarcadaSincronia(alvo("salvarEmbarcadaSincronia"), antiga));
		div = ws.salvarEmbarcadaSincronia(alvo("salvarEmbarcadaSincronia"), sincronia(2000, false, "3003"));
		ws.salvarEmbarcadaSincronia(alvo("salvarEmbarcadaSincronia"), sincronia(2000, false, "3001"));
		assertEquals(antiga.getId() + 1, div);

		List<EmbarcadaSincroniaDTO> ultima = ws.buscaPorUltimaSincronia(alvo("buscaPorUltimaSincronia"), "DEV01");
		assertEquals(2, ultima.size());
		assertEquals("3003", ultima.get(0).getEmbarcadaServico().getCodigoServico());
		assertEquals(antiga.getId(), ws.buscarSincroniasPendentes(alvo("buscarSincroniasPendentes"), "DEV01").get(0).getId());

		antiga.setPendente(false);
		ws.atualizarEmbarcadaSincronia(alvo("atualizarEmbarcadasSincronia"), antiga);
		assertTrue(ws.buscarSincroniasPendentes(alvo("buscarSincroniasPendentes"), "DEV01").isEmpty());
	}

	@Test
	@Order(3)
	void copiaDasVendasEImpressas() throws Exception {
		EmbarcadaBackupDTOList lista = new EmbarcadaBackupDTOList();
		lista.setEmbarcadaBackupDTOs(Arrays.asList(venda("DEV01", 1, 501, div, "10.50"), venda("DEV01", 3, 502, null, "7.00"), venda("DEV02", 1, 7, null, "3.00")));
		assertTrue(ws.salvaVendasBackup(alvo("salvaVendasBackup"), lista));

		assertEquals(3, ws.recuperaTodasVendasNaoImpressas(alvo("recuperaTodasVendasNaoImpressas")).size());
		List<EmbarcadaBackupDTO> doDispositivo = ws.recuperaVendasNaoImpressas(alvo("recuperaVendasNaoImpressas"), "DEV01");
		assertEquals(Arrays.asList(501, 502), bilhetes(doDispositivo));
		assertEquals(Arrays.asList(7, 501), bilhetes(ws.recuperaNaoImpressasPorImpressora(alvo("recuperaNaoImpressasPorImpressora"), 1L)));

		EmbarcadaBackupDTO impressa = doDispositivo.stream().filter(b -> b.getPassagemEmbarcada().getNumeroBilhete() == 501).findFirst().get();
		assertTrue(ws.vendaBackupJaImpressa(alvo("vendaBackupJaImpressa"), impressa));
		assertEquals(Arrays.asList(502), bilhetes(ws.recuperaVendasNaoImpressas(alvo("recuperaVendasNaoImpressas"), "DEV01")));
		assertEquals(Arrays.asList(501), bilhetes(ws.recuperaVendasImpressas(alvo("recuperaVendasImpressas"), "DEV01")));
		EmbarcadaSincroniaDTO sincronia = sincronia(2000, false, "3003");
		sincronia.setId(div);
		assertEquals(Arrays.asList(501), bilhetes(ws.recuperaVendasImpressas(alvo("recuperaVendasImpressas"), sincronia)));
		sincronia.setId(div + 1);
		assertTrue(ws.recuperaVendasImpressas(alvo("recuperaVendasImpressas"), sincronia).isEmpty());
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
		ws.atualizaUsuarios(alvo("atualizaUsuarios"), new EmbarcadaUsuariosDTOList(Arrays.asList(op1, op2)));
		op1.setSenha("999");
		ws.atualizaUsuarios(alvo("atualizaUsuarios"), new EmbarcadaUsuariosDTOList(Collections.singletonList(op1)));

		List<EmbarcadaUsuariosDTO> agencia12 = ws.buscaUsuariosPorAgencia(alvo("buscaUsuariosPorAgencia"), 12);
		assertEquals(1, agencia12.size());
		assertEquals("999", agencia12.get(0).getSenha());
	}

	@Test
	@Order(5)
	void sequenciaBoletoCaixaEDiv() throws Exception {
		assertEquals(502, ws.retornaSequenciaVenda(alvo("retornaSequenciaVenda"), "DEV01"));
		assertEquals(0, ws.retornaSequenciaVenda(alvo("retornaSequenciaVenda"), "DEV09"));

		Map<String, String> boleto = new HashMap<>();
		boleto.put("ccf", "000502");
		boleto.put("bofec", new java.text.SimpleDateFormat("yyyy-MM-dd").format(ABERTURA));
		boleto.put("bocj", "OP1");
		ws.atualizarBoltoEmbarcada(alvo("atualizaBoleto"), boleto);
		assertEquals(502, ws.recuperaVendasNaoImpressas(alvo("recuperaVendasNaoImpressas"), "DEV01").get(0).getPassagemEmbarcada().getCcf());

		assertTrue(ws.hasAberturaEmAberto(alvo("hasAberturaEmAberto"), "DEV01"));
		EmbarcadaEncerramentoDTO encerramento = new EmbarcadaEncerramentoDTO();
		encerramento.setCodigoDispositivo("DEV01");
		encerramento.setDataAberturaCaixa(ABERTURA);
		encerramento.setDataEncerramento(new Date());
		EmbarcadaEncerramentoDTOList lista = new EmbarcadaEncerramentoDTOList();
		lista.setEmbarcadaEncerramentoDTOs(Collections.singletonList(encerramento));
		ws.salvarEmbarcadaEncerramento(alvo("salvarEmbarcadaEncerramento"), lista);
		assertFalse(ws.hasAberturaEmAberto(alvo("hasAberturaEmAberto"), "DEV01"));
		assertTrue(ws.hasAberturaEmAberto(alvo("hasAberturaEmAberto"), "DEV02"));

		Map<String, Integer> parametros = new HashMap<>();
		parametros.put("div", div);
		assertEquals("3003", ws.retornaCabecalhoDIV(alvo("retornaCabecalhoDIV"), parametros).getCodigoServico());
		assertEquals(0, new BigDecimal("10.50").compareTo(ws.retornaCabecalhoDIV(alvo("retornaCabecalhoDIV"), parametros).getValorTotal()));
	}

}

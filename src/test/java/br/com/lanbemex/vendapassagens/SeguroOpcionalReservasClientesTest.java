/*
 * Signs in once as RITA, looks up service 1001 from locality 10 to 15 on DATA and keeps its
 * detailed service, which venda attaches to every sale it builds. The tests then read the optional
 * insurance code set at start-up, find a reservation by name or document, and look up customers.
 * The insurance test reserves the basket, checks the posted expense entry, then issues and
 * recovers a certificate. No test order is set, so a test that takes shared session data out puts
 * it back before it ends.
 */
package br.com.lanbemex.vendapassagens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.CestaVOBean;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.service.services.ClienteService;
import br.com.lanbemex.service.services.DespesasReceitasService;
import br.com.lanbemex.service.services.ImpressaoPassagemService;
import br.com.lanbemex.service.services.SeguroOpcionalService;
import br.com.lanbemex.vendapassagens.service.VendaPassagensService;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoDesconto;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;
import com.lanbemex.srvp.comm.returns.transporte.SeguroOpcionalImprimir;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Entra como RITA (usuária do tipo B), para quem o início decide o código do seguro opcional.
 */
class SeguroOpcionalReservasClientesTest {

	/**
	 * Used as the search date, as the travel date of every sale and as the certificate's recovery
	 * date, so all three name the same day.
	 */
	static final LocalDate DATA = LocalDate.of(2030, 3, 18);

	/**
	 * One session serves the whole class, so anything a test takes out of it must be restored,
	 * because the other tests read it too.
	 */
	private static DadosSessao sessao;
	private static VendaPassagensService vendas;
	/**
	 * Filled once in iniciar and carried by every VendaPassagemVO, so each sale refers to the
	 * service searched there.
	 */
	private static ServicoDetalhado detalhado;

	@BeforeAll
	static void iniciar() throws Exception {
		// Must run first, because sessao() and bean() below read from the started application.
		Aplicacao.iniciar("RITA", "321");
		sessao = Aplicacao.sessao();
		sessao.setModalidade(Modalidade.VendaNormal);
		vendas = Aplicacao.bean(VendaPassagensService.class);
		PrincipalVO pesquisa = new PrincipalVO();
		pesquisa.setGrupo(sessao.getGrupo());
		pesquisa.setDestinoDe(sessao.getLocalidades().get(10));
		pesquisa.setDestinoPara(sessao.getLocalidades().get(15));
		pesquisa.setDataViagem(DATA);
		pesquisa.setServico(1001);
		detalhado = vendas.getInitializeVendaPassagensVO(pesquisa).get().getServicoDetalhado();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	/**
	 * Only the modality, seat, name and document vary. Service 1001, agency 100, category N, price
	 * 41.50 and a user discount stay fixed, matching the search made in iniciar.
	 */
	static VendaPassagemVO venda(Modalidade modalidade, String poltrona, String nome, String documento) {
		VendaPassagemVO vo = new VendaPassagemVO();
		vo.setModalidade(modalidade.getTipo());
		vo.setServico("1001");
		vo.setAgencia(100);
		vo.setCategoria(sessao.categoriasProperty().get('N'));
		vo.setPoltrona(poltrona);
		vo.setNome(nome);
		vo.setTipoDocumento("CPF");
		vo.setNumeroDocumento(documento);
		vo.setUsuario("RITA");
		vo.setQuantidadeIda(1);
		vo.setTipoDesconto(TipoDesconto.Usuario);
		vo.setPreco(41.50);
		vo.setTipoVenda(TipoVenda.Venda);
		vo.setOrigem("10");
		vo.setDestino("15");
		// Midnight of DATA in the system zone, the same instant the insurance test uses to recover
		// the certificate.
		vo.setDataViagem(GregorianCalendar.from(DATA.atStartOfDay(ZoneId.systemDefault())));
		vo.setServicoDetalhado(detalhado);
		return vo;
	}

	@Test
	void inicioDecideOCodigoDoSeguroOpcional() {
		// Elsewhere the code appears padded to seven digits: 7777 becomes 0007777 in the basket
		// name and in the movement key.
		assertEquals(7777, sessao.getGlobal().getCodigoSeguroOpcional());
	}

	@Test
	void reservasPorNomeOuDocumento() throws Exception {
		vendas.venderPassagem(venda(Modalidade.Reserva, "30", "CARLOS SOUZA", "98765432100"));
		ImpressaoPassagemService impressao = Aplicacao.bean(ImpressaoPassagemService.class);
		// A lowercase part of the surname is expected to find the reservation saved as CARLOS
		// SOUZA. A name with no reservation gives an empty list, not an error.
		assertEquals("30", impressao.getReservas("souza", null, false, "").get(0).getPoltrona());
		assertEquals(1, impressao.getReservas(null, "98765432100", true, "CPF").size());
		assertEquals(0, impressao.getReservas("FULANO", null, false, "").size());
	}

	@Test
	void clientesPorNomeEDetalheNaCategoria() throws Exception {
		ClienteService clientes = Aplicacao.bean(ClienteService.class);
		// Both customers matching costa are expected, in code order.
		assertEquals(List.of("C00001", "C00002"), clientes.consultaClientes("costa").stream().map(c -> c.getCodigo()).toList());
		assertEquals("ana@exemplo.com.br", clientes.consultaClienteDetalhado("C00001", sessao.categoriasProperty().get('E')).getEmail());
		assertThrows(ComunicacaoAS400Exception.class, () -> clientes.consultaClienteDetalhado("C00001", sessao.categoriasProperty().get('I')));
	}

	@Test
	void seguroOpcionalValidadoEmitidoERecuperado() throws Exception {
		VendaPassagemVO vo = venda(Modalidade.VendaNormal, "31", "JOSE LIMA", "52998224725");
		String numero = vendas.venderPassagem(vo).getNumeroPassagemGeradoSRVP();
		TransacaoFormaPagamento dinheiro = new TransacaoFormaPagamento();
		dinheiro.setCodigo("DI");
		dinheiro.setPorcentagem(100);
		// A single cash form at 100 percent. After addSeguroOpcional its value is 3.5, the whole
		// basket price.
		vo.setFp1(dinheiro);
		SeguroOpcionalService seguros = Aplicacao.bean(SeguroOpcionalService.class);

		CestaVOBean cesta = seguros.reservarCesta(vo);
		assertEquals(new BigDecimal("3.50"), cesta.getPreco());
		assertEquals("0007777 SEGURO OPCIONAL", cesta.getNome());
		List<DespesaReceita> lancadas = Aplicacao.bean(DespesasReceitasService.class).carregaGrid().get();
		// Reserving the basket posts one entry, coded with the padded insurance code.
		assertEquals(1, lancadas.size());
		assertEquals("0007777", lancadas.get(0).getDescricao().getCodigo());

		SeguroOpcionalImprimir certificado = new SeguroOpcionalImprimir();
		certificado.setCodEmpresa("01");
		certificado.setNumeroBilhete(numero);
		certificado = seguros.addSeguroOpcional(vo, certificado);
		assertTrue(certificado.getNumeroCertificado().startsWith("1001-0000-"), certificado.getNumeroCertificado());
		assertEquals("120", certificado.getPercurso());
		assertEquals("11.222.333/0001-81", certificado.getCnpjEstipulante());
		assertEquals(3.5, vo.getFp1().getValor());
		SeguroOpcionalImprimir recuperado = seguros.recuperarDadosSeguro("10", numero, Date.from(DATA.atStartOfDay(ZoneId.systemDefault()).toInstant()));
		assertEquals(certificado.getNumeroCertificado(), recuperado.getNumeroCertificado());
		assertEquals(certificado.getNumeroDaSorte(), recuperado.getNumeroDaSorte());
		SeguroOpcionalImprimir outro = new SeguroOpcionalImprimir();
		outro.setNumeroBilhete(numero);
		// A second certificate for a ticket that already has one is refused.
		assertThrows(ComunicacaoAS400Exception.class, () -> seguros.addSeguroOpcional(vo, outro));

		// Taking out the insurance movement makes reservarCesta fail. The finally block puts it
		// back so that tests running afterwards still find it.
		MovimentoFinanceiro seguro = sessao.getMovimentosFinanceiros().remove("0007777");
		try {
			CommonException erro = assertThrows(CommonException.class, () -> seguros.reservarCesta(vo));
			assertEquals("Evento do Seguro Opcional não encontrado.", erro.getMessage());
		} finally {
			sessao.getMovimentosFinanceiros().put("0007777", seguro);
		}
	}

}

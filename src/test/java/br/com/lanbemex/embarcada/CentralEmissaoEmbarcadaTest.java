package br.com.lanbemex.embarcada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.centralemissao.transporte.ImpressoraFiscalCE;
import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.ws.CentralEmissaoWSEmbarcada;

import java.util.concurrent.ThreadLocalRandom;

import javax.enterprise.inject.spi.CDI;
import javax.enterprise.util.AnnotationLiteral;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.centralemissao.CentralEmissaoServidor;

/**
 * Cupom fiscal da venda embarcada pela central de emissão, contra o substituto em stubs/ (CentralEmissaoServidor) num
 * endereço de loopback próprio, gravado na configuração (IPSERVIDOREMISSAO).
 */
class CentralEmissaoEmbarcadaTest {

	private static CentralEmissaoServidor central;
	private static DadosSessao sessao;

	@BeforeAll
	static void iniciar() throws Exception {
		ThreadLocalRandom sorteio = ThreadLocalRandom.current();
		String endereco = "127." + sorteio.nextInt(1, 255) + "." + sorteio.nextInt(1, 255) + "." + sorteio.nextInt(1, 255);
		central = CentralEmissaoServidor.iniciar(endereco, 8980);
		Aplicacao.iniciar();
		ConfiguracaoService configuracao = Aplicacao.bean(ConfiguracaoService.class);
		ConfiguracaoVO vo = configuracao.getConfiguracaoLocal().get();
		vo.setIpServidorEmissao(endereco);
		configuracao.salvarConfiguracaoLocal(vo);
		// o que PrincipalService.conectar faz: a configuração local na sessão
		sessao = CDI.current().select(DadosSessao.class, new AnnotationLiteral<RJDadosSessao>() {
		}).get();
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

	@Test
	void impressoraDaEmpresaESeuEstado() {
		CentralEmissaoWSEmbarcada ws = new CentralEmissaoWSEmbarcada(url(sessao.getConfiguracaoVO().getIpServidorEmissao()));
		ImpressoraFiscalCE impressora = ws.getImpressoraCE(1);
		assertEquals("VIACAO DEMO S/A", impressora.getNomeEmpresa());
		assertEquals("1-T-1200", impressora.getAliq1());
		assertEquals("PRONTA", ws.getStatusImpressoraCE(impressora.getUrl()));
		// empresa sem impressora: a central responde {"mensagem": ...}
		assertNull(ws.getImpressoraCE(9));

		// após desconectar, o socket do caminho é recriado no envio
		ws.desconectar();
		assertEquals("SEM PAPEL", ws.getStatusImpressoraCE("ecf/BE091210100011200002"));

		CentralEmissaoWSEmbarcada foraDoAr = new CentralEmissaoWSEmbarcada(url("127.0.0.255"));
		assertNull(foraDoAr.getImpressoraCE(1));
		assertEquals("ERRO", foraDoAr.getStatusImpressoraCE(impressora.getUrl()));
	}

}

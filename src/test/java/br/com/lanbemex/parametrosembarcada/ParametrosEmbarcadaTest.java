/*
 * Checks that ParametrosEmbarcadaService stores only the fields set on a VO: after a full save, a
 * save changing one field and an empty save, the unset fields keep their earlier values.
 */
package br.com.lanbemex.parametrosembarcada;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.lanbemex.Aplicacao;
import br.com.lanbemex.Inicio;
import br.com.lanbemex.parametrosembarcada.service.ParametrosEmbarcadaService;
import br.com.lanbemex.service.domain.vo.ParametrosEmbarcadaVO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParametrosEmbarcadaTest {

	@BeforeAll
	static void iniciar() throws Exception {
		Aplicacao.iniciar();
	}

	@AfterAll
	static void encerrar() {
		Inicio.encerrar();
	}

	@Test
	void gravaOsValoresAlteradosEUmVOVazioNaoMudaNada() throws Exception {
		ParametrosEmbarcadaService servico = Aplicacao.bean(ParametrosEmbarcadaService.class);
		ParametrosEmbarcadaVO vo = new ParametrosEmbarcadaVO();
		vo.setCancelaBilhete("N");
		vo.setExigeCPF("S");
		vo.setExigeNome("S");
		vo.setPoltronaEmbarcada(3);
		// First save sets four fields; the next changes only exigeCPF, and the last sets nothing.
		servico.salvarParametrosEmbarcada(vo);
		ParametrosEmbarcadaVO alterado = new ParametrosEmbarcadaVO();
		alterado.setExigeCPF("N");
		servico.salvarParametrosEmbarcada(alterado);
		servico.salvarParametrosEmbarcada(new ParametrosEmbarcadaVO());

		// get fails the test if nothing was stored.
		ParametrosEmbarcadaVO lido = servico.getParametrosEmbarcada().get();
		assertEquals("N", lido.getCancelaBilhete());
		assertEquals("N", lido.getExigeCPF());
		assertEquals("S", lido.getExigeNome());
		assertEquals(3, lido.getPoltronaEmbarcada());
		// exigeRG was never set in any save, so it stays null.
		assertEquals(null, lido.getExigeRG());
	}

}

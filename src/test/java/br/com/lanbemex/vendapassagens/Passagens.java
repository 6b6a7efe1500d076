/*
 * Builds the query and sale VOs that the sale tests use, taken from a session whose reference data
 * is already loaded, for example by verificarCache. Both read from that session: the query uses
 * localities 10 and 20, and the sale uses category 'N'. Everything else is a fixed value.
 */
package br.com.lanbemex.vendapassagens;

import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.PrincipalVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoDesconto;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;

/**
 * A pesquisa e a venda que a tela de venda monta, para os testes.
 */
public final class Passagens {

	private Passagens() {
	}

	public static PrincipalVO pesquisa(DadosSessao sessao, LocalDate data, Integer servico) {
		PrincipalVO vo = new PrincipalVO();
		vo.setGrupo(sessao.getGrupo());
		// Returns null entries if the session's localities were never loaded.
		vo.setDestinoDe(sessao.getLocalidades().get(10));
		vo.setDestinoPara(sessao.getLocalidades().get(20));
		vo.setDataViagem(data);
		vo.setServico(servico);
		return vo;
	}

	/**
	 * Uma passagem normal de 10 a 20 na agência 100, por 98,00 em dinheiro.
	 */
	public static VendaPassagemVO venda(DadosSessao sessao, LocalDate data, Modalidade modalidade, String servico, String poltrona, String usuario) {
		VendaPassagemVO vo = new VendaPassagemVO();
		vo.setModalidade(modalidade.getTipo());
		vo.setServico(servico);
		vo.setAgencia(100);
		// Category 'N' must be on the session.
		vo.setCategoria(sessao.getCategorias().get('N'));
		vo.setPoltrona(poltrona);
		vo.setTipoDocumento("CPF");
		vo.setNumeroDocumento("11144477735");
		vo.setUsuario(usuario);
		vo.setQuantidadeIda(1);
		vo.setTipoDesconto(TipoDesconto.Usuario);
		// The single cash payment line covers 100% of the same 98.00, so the price and the payment
		// value must be changed together.
		vo.setPreco(98.00);
		vo.setTipoVenda(TipoVenda.Venda);
		TransacaoFormaPagamento dinheiro = new TransacaoFormaPagamento();
		dinheiro.setCodigo("DI");
		dinheiro.setPorcentagem(100);
		dinheiro.setValor(98.00);
		vo.setFp1(dinheiro);
		// The same codes 10 and 20 that pesquisa uses, here as text.
		vo.setOrigem("10");
		vo.setDestino("20");
		// Midnight of the travel date in the system's default time zone.
		vo.setDataViagem(GregorianCalendar.from(data.atStartOfDay(ZoneId.systemDefault())));
		return vo;
	}

}

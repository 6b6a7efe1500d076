/*
 * Mutable session holder with a plain getter and setter per field and no logic, so a value lasts
 * until it is overwritten. A new instance starts with null references and both flags false.
 */
package br.com.lanbemex.model.sessao;

import br.com.lanbemex.service.domain.vo.TrocaPassagemVO;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoPacote;

/**
 * Dados da venda em andamento guardados na sessão (DadosSessao.getGlobal()): o comando do serviço retido no host, a
 * empresa desse serviço, o pacote de ida e volta, o código do seguro opcional e os valores de uma troca.
 */
public class DadosGlobais {

	/**
	 * The command is kept as an opaque String; nothing here parses or checks it.
	 */
	private String servicoDetalhadoCommando;
	private Empresa empresa;
	private InformacaoPacote informacaoPacote;
	/**
	 * Boxed, so null, meaning never set, stays distinct from any numeric code such as 0.
	 */
	private Integer codigoSeguroOpcional;
	/**
	 * Stored and returned as the same reference with no copy, so changes made through a caller's
	 * object show up here.
	 */
	private TrocaPassagemVO valoresTrocaPassagem;
	/**
	 * Primitive flags start false and nothing here clears them, so code that reuses this object
	 * for another sale has to reset them.
	 */
	private boolean remarcacaoTroca;
	private boolean ultimoItemCesta;

	public String getServicoDetalhadoCommando() {
		return servicoDetalhadoCommando;
	}

	public void setServicoDetalhadoCommando(String servicoDetalhadoCommando) {
		this.servicoDetalhadoCommando = servicoDetalhadoCommando;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	public InformacaoPacote getInformacaoPacote() {
		return informacaoPacote;
	}

	public void setInformacaoPacote(InformacaoPacote informacaoPacote) {
		this.informacaoPacote = informacaoPacote;
	}

	public Integer getCodigoSeguroOpcional() {
		return codigoSeguroOpcional;
	}

	public void setCodigoSeguroOpcional(Integer codigoSeguroOpcional) {
		this.codigoSeguroOpcional = codigoSeguroOpcional;
	}

	public TrocaPassagemVO getValoresTrocaPassagem() {
		return valoresTrocaPassagem;
	}

	public void setValoresTrocaPassagem(TrocaPassagemVO valoresTrocaPassagem) {
		this.valoresTrocaPassagem = valoresTrocaPassagem;
	}

	public boolean isRemarcacaoTroca() {
		return remarcacaoTroca;
	}

	public void setRemarcacaoTroca(boolean remarcacaoTroca) {
		this.remarcacaoTroca = remarcacaoTroca;
	}

	public boolean isUltimoItemCesta() {
		return ultimoItemCesta;
	}

	public void setUltimoItemCesta(boolean ultimoItemCesta) {
		this.ultimoItemCesta = ultimoItemCesta;
	}

}

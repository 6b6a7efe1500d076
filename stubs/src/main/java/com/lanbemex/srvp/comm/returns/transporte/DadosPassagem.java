/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. One ticket's data as the host
 * returns it (money in cents, dates yyMMdd, times HHmm, date-times yyMMddHHmm, payment dates yyMMdd or "0000000"), the
 * typed fields the client fills from them, and the command that selects the ticket again for an exchange
 * (comandoConsultaTroca).
 */
package com.lanbemex.srvp.comm.returns.transporte;

import com.lanbemex.srvp.comm.enums.TipoVenda;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class DadosPassagem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fxNumero;
	private String fxSerie;
	private String fxSubSerie;
	private String fxServico;
	private String fxPoltrona;
	private String fxDe;
	private String fxAte;
	private String fxData;
	private String fxHora;
	private String fxDataViagem;
	private String fxHoraH;
	private String fxVendido;
	private String fxEmpresa;
	private String fxAgenciaImp;
	private String fxUsuario;
	private String fxNome;
	private String fxCodCliente;
	private String fxDoc1;
	private String fxDoc2;
	private String fxDoc3;
	private String fxDoc4;
	private String fxSobeOnde;
	private String fxPlataforma1;
	private String fxTcltt;
	private String fxPrefixo2;
	private String fxTipoVenda;
	private String fxPrepro;
	private String fxPassPreImpresso1;
	private String fxPassPreImpresso2;
	private String fxPreco;
	private String fxPrecoN;
	private String fxSeguro;
	private String fxSeguroN;
	private String fxTaxa;
	private String fxTaxaN;
	private String fxPedagio;
	private String fxPedagioN;
	private String fxOutros;
	private String fxOutrosN;
	private String fxValor;
	private String fxPrecoRetorno;
	private String fxPrecoNRetorno;
	private String fxDescontoCancelamento;
	private String fxDesconto1;
	private String fxDesconto2;
	private String fxDescontoD;
	private BigDecimal fxICMS;
	private String fxTributo;
	private String fxFormaPagto1;
	private String fxFormaPagto1_fp;
	private String fxFormaPagto1_por;
	private String fxFormaPagto1_val;
	private String fxFormaPagto1_fpos;
	private String fxFormaPagto1_ent;
	private String fxFormaPagto1_suc;
	private String fxFormaPagto1_nctl;
	private String fxFormaPagto1_per;
	private String fxFormaPagto2;
	private String fxFormaPagto2_fp;
	private String fxFormaPagto2_por;
	private String fxFormaPagto2_val;
	private String fxFormaPagto2_fpos;
	private String fxFormaPagto2_ent;
	private String fxFormaPagto2_suc;
	private String fxFormaPagto2_nctl;
	private String fxFormaPagto2_per;
	private Double fxDescontoP;
	private BigDecimal fxPrecoBigDecimal;
	private Calendar fxDataCal;
	private Calendar fxDataViagemCal;
	private Localidade origem;
	private Localidade destino;
	private TipoVenda tipoVenda;
	private TransacaoFormaPagamento transacaoFormaPagamento1;
	private TransacaoFormaPagamento transacaoFormaPagamento2;
	private CategoriaVO categoriaVO;
	private String comandoConsultaTroca;

	public String getFxNumero() {
		return fxNumero;
	}

	public void setFxNumero(String fxNumero) {
		this.fxNumero = fxNumero;
	}

	public String getFxSerie() {
		return fxSerie;
	}

	public void setFxSerie(String fxSerie) {
		this.fxSerie = fxSerie;
	}

	public String getFxSubSerie() {
		return fxSubSerie;
	}

	public void setFxSubSerie(String fxSubSerie) {
		this.fxSubSerie = fxSubSerie;
	}

	public String getFxServico() {
		return fxServico;
	}

	public void setFxServico(String fxServico) {
		this.fxServico = fxServico;
	}

	public String getFxPoltrona() {
		return fxPoltrona;
	}

	public void setFxPoltrona(String fxPoltrona) {
		this.fxPoltrona = fxPoltrona;
	}

	public String getFxDe() {
		return fxDe;
	}

	public void setFxDe(String fxDe) {
		this.fxDe = fxDe;
	}

	public String getFxAte() {
		return fxAte;
	}

	public void setFxAte(String fxAte) {
		this.fxAte = fxAte;
	}

	public String getFxData() {
		return fxData;
	}

	public void setFxData(String fxData) {
		this.fxData = fxData;
	}

	public String getFxHora() {
		return fxHora;
	}

	public void setFxHora(String fxHora) {
		this.fxHora = fxHora;
	}

	public String getFxDataViagem() {
		return fxDataViagem;
	}

	public void setFxDataViagem(String fxDataViagem) {
		this.fxDataViagem = fxDataViagem;
	}

	public String getFxHoraH() {
		return fxHoraH;
	}

	public void setFxHoraH(String fxHoraH) {
		this.fxHoraH = fxHoraH;
	}

	public String getFxVendido() {
		return fxVendido;
	}

	public void setFxVendido(String fxVendido) {
		this.fxVendido = fxVendido;
	}

	public String getFxEmpresa() {
		return fxEmpresa;
	}

	public void setFxEmpresa(String fxEmpresa) {
		this.fxEmpresa = fxEmpresa;
	}

	public String getFxAgenciaImp() {
		return fxAgenciaImp;
	}

	public void setFxAgenciaImp(String fxAgenciaImp) {
		this.fxAgenciaImp = fxAgenciaImp;
	}

	public String getFxUsuario() {
		return fxUsuario;
	}

	public void setFxUsuario(String fxUsuario) {
		this.fxUsuario = fxUsuario;
	}

	public String getFxNome() {
		return fxNome;
	}

	public void setFxNome(String fxNome) {
		this.fxNome = fxNome;
	}

	public String getFxCodCliente() {
		return fxCodCliente;
	}

	public void setFxCodCliente(String fxCodCliente) {
		this.fxCodCliente = fxCodCliente;
	}

	public String getFxDoc1() {
		return fxDoc1;
	}

	public void setFxDoc1(String fxDoc1) {
		this.fxDoc1 = fxDoc1;
	}

	public String getFxDoc2() {
		return fxDoc2;
	}

	public void setFxDoc2(String fxDoc2) {
		this.fxDoc2 = fxDoc2;
	}

	public String getFxDoc3() {
		return fxDoc3;
	}

	public void setFxDoc3(String fxDoc3) {
		this.fxDoc3 = fxDoc3;
	}

	public String getFxDoc4() {
		return fxDoc4;
	}

	public void setFxDoc4(String fxDoc4) {
		this.fxDoc4 = fxDoc4;
	}

	public String getFxSobeOnde() {
		return fxSobeOnde;
	}

	public void setFxSobeOnde(String fxSobeOnde) {
		this.fxSobeOnde = fxSobeOnde;
	}

	public String getFxPlataforma1() {
		return fxPlataforma1;
	}

	public void setFxPlataforma1(String fxPlataforma1) {
		this.fxPlataforma1 = fxPlataforma1;
	}

	public String getFxTcltt() {
		return fxTcltt;
	}

	public void setFxTcltt(String fxTcltt) {
		this.fxTcltt = fxTcltt;
	}

	public String getFxPrefixo2() {
		return fxPrefixo2;
	}

	public void setFxPrefixo2(String fxPrefixo2) {
		this.fxPrefixo2 = fxPrefixo2;
	}

	public String getFxTipoVenda() {
		return fxTipoVenda;
	}

	public void setFxTipoVenda(String fxTipoVenda) {
		this.fxTipoVenda = fxTipoVenda;
	}

	public String getFxPrepro() {
		return fxPrepro;
	}

	public void setFxPrepro(String fxPrepro) {
		this.fxPrepro = fxPrepro;
	}

	public String getFxPassPreImpresso1() {
		return fxPassPreImpresso1;
	}

	public void setFxPassPreImpresso1(String fxPassPreImpresso1) {
		this.fxPassPreImpresso1 = fxPassPreImpresso1;
	}

	public String getFxPassPreImpresso2() {
		return fxPassPreImpresso2;
	}

	public void setFxPassPreImpresso2(String fxPassPreImpresso2) {
		this.fxPassPreImpresso2 = fxPassPreImpresso2;
	}

	public String getFxPreco() {
		return fxPreco;
	}

	public void setFxPreco(String fxPreco) {
		this.fxPreco = fxPreco;
	}

	public String getFxPrecoN() {
		return fxPrecoN;
	}

	public void setFxPrecoN(String fxPrecoN) {
		this.fxPrecoN = fxPrecoN;
	}

	public String getFxSeguro() {
		return fxSeguro;
	}

	public void setFxSeguro(String fxSeguro) {
		this.fxSeguro = fxSeguro;
	}

	public String getFxSeguroN() {
		return fxSeguroN;
	}

	public void setFxSeguroN(String fxSeguroN) {
		this.fxSeguroN = fxSeguroN;
	}

	public String getFxTaxa() {
		return fxTaxa;
	}

	public void setFxTaxa(String fxTaxa) {
		this.fxTaxa = fxTaxa;
	}

	public String getFxTaxaN() {
		return fxTaxaN;
	}

	public void setFxTaxaN(String fxTaxaN) {
		this.fxTaxaN = fxTaxaN;
	}

	public String getFxPedagio() {
		return fxPedagio;
	}

	public void setFxPedagio(String fxPedagio) {
		this.fxPedagio = fxPedagio;
	}

	public String getFxPedagioN() {
		return fxPedagioN;
	}

	public void setFxPedagioN(String fxPedagioN) {
		this.fxPedagioN = fxPedagioN;
	}

	public String getFxOutros() {
		return fxOutros;
	}

	public void setFxOutros(String fxOutros) {
		this.fxOutros = fxOutros;
	}

	public String getFxOutrosN() {
		return fxOutrosN;
	}

	public void setFxOutrosN(String fxOutrosN) {
		this.fxOutrosN = fxOutrosN;
	}

	public String getFxValor() {
		return fxValor;
	}

	public void setFxValor(String fxValor) {
		this.fxValor = fxValor;
	}

	public String getFxPrecoRetorno() {
		return fxPrecoRetorno;
	}

	public void setFxPrecoRetorno(String fxPrecoRetorno) {
		this.fxPrecoRetorno = fxPrecoRetorno;
	}

	public String getFxPrecoNRetorno() {
		return fxPrecoNRetorno;
	}

	public void setFxPrecoNRetorno(String fxPrecoNRetorno) {
		this.fxPrecoNRetorno = fxPrecoNRetorno;
	}

	public String getFxDescontoCancelamento() {
		return fxDescontoCancelamento;
	}

	public void setFxDescontoCancelamento(String fxDescontoCancelamento) {
		this.fxDescontoCancelamento = fxDescontoCancelamento;
	}

	public String getFxDesconto1() {
		return fxDesconto1;
	}

	public void setFxDesconto1(String fxDesconto1) {
		this.fxDesconto1 = fxDesconto1;
	}

	public String getFxDesconto2() {
		return fxDesconto2;
	}

	public void setFxDesconto2(String fxDesconto2) {
		this.fxDesconto2 = fxDesconto2;
	}

	public String getFxDescontoD() {
		return fxDescontoD;
	}

	public void setFxDescontoD(String fxDescontoD) {
		this.fxDescontoD = fxDescontoD;
	}

	public BigDecimal getFxICMS() {
		return fxICMS;
	}

	public void setFxICMS(BigDecimal fxICMS) {
		this.fxICMS = fxICMS;
	}

	public String getFxTributo() {
		return fxTributo;
	}

	public void setFxTributo(String fxTributo) {
		this.fxTributo = fxTributo;
	}

	public String getFxFormaPagto1() {
		return fxFormaPagto1;
	}

	public void setFxFormaPagto1(String fxFormaPagto1) {
		this.fxFormaPagto1 = fxFormaPagto1;
	}

	public String getFxFormaPagto1_fp() {
		return fxFormaPagto1_fp;
	}

	public void setFxFormaPagto1_fp(String fxFormaPagto1_fp) {
		this.fxFormaPagto1_fp = fxFormaPagto1_fp;
	}

	public String getFxFormaPagto1_por() {
		return fxFormaPagto1_por;
	}

	public void setFxFormaPagto1_por(String fxFormaPagto1_por) {
		this.fxFormaPagto1_por = fxFormaPagto1_por;
	}

	public String getFxFormaPagto1_val() {
		return fxFormaPagto1_val;
	}

	public void setFxFormaPagto1_val(String fxFormaPagto1_val) {
		this.fxFormaPagto1_val = fxFormaPagto1_val;
	}

	public String getFxFormaPagto1_fpos() {
		return fxFormaPagto1_fpos;
	}

	public void setFxFormaPagto1_fpos(String fxFormaPagto1_fpos) {
		this.fxFormaPagto1_fpos = fxFormaPagto1_fpos;
	}

	public String getFxFormaPagto1_ent() {
		return fxFormaPagto1_ent;
	}

	public void setFxFormaPagto1_ent(String fxFormaPagto1_ent) {
		this.fxFormaPagto1_ent = fxFormaPagto1_ent;
	}

	public String getFxFormaPagto1_suc() {
		return fxFormaPagto1_suc;
	}

	public void setFxFormaPagto1_suc(String fxFormaPagto1_suc) {
		this.fxFormaPagto1_suc = fxFormaPagto1_suc;
	}

	public String getFxFormaPagto1_nctl() {
		return fxFormaPagto1_nctl;
	}

	public void setFxFormaPagto1_nctl(String fxFormaPagto1_nctl) {
		this.fxFormaPagto1_nctl = fxFormaPagto1_nctl;
	}

	public String getFxFormaPagto1_per() {
		return fxFormaPagto1_per;
	}

	public void setFxFormaPagto1_per(String fxFormaPagto1_per) {
		this.fxFormaPagto1_per = fxFormaPagto1_per;
	}

	public String getFxFormaPagto2() {
		return fxFormaPagto2;
	}

	public void setFxFormaPagto2(String fxFormaPagto2) {
		this.fxFormaPagto2 = fxFormaPagto2;
	}

	public String getFxFormaPagto2_fp() {
		return fxFormaPagto2_fp;
	}

	public void setFxFormaPagto2_fp(String fxFormaPagto2_fp) {
		this.fxFormaPagto2_fp = fxFormaPagto2_fp;
	}

	public String getFxFormaPagto2_por() {
		return fxFormaPagto2_por;
	}

	public void setFxFormaPagto2_por(String fxFormaPagto2_por) {
		this.fxFormaPagto2_por = fxFormaPagto2_por;
	}

	public String getFxFormaPagto2_val() {
		return fxFormaPagto2_val;
	}

	public void setFxFormaPagto2_val(String fxFormaPagto2_val) {
		this.fxFormaPagto2_val = fxFormaPagto2_val;
	}

	public String getFxFormaPagto2_fpos() {
		return fxFormaPagto2_fpos;
	}

	public void setFxFormaPagto2_fpos(String fxFormaPagto2_fpos) {
		this.fxFormaPagto2_fpos = fxFormaPagto2_fpos;
	}

	public String getFxFormaPagto2_ent() {
		return fxFormaPagto2_ent;
	}

	public void setFxFormaPagto2_ent(String fxFormaPagto2_ent) {
		this.fxFormaPagto2_ent = fxFormaPagto2_ent;
	}

	public String getFxFormaPagto2_suc() {
		return fxFormaPagto2_suc;
	}

	public void setFxFormaPagto2_suc(String fxFormaPagto2_suc) {
		this.fxFormaPagto2_suc = fxFormaPagto2_suc;
	}

	public String getFxFormaPagto2_nctl() {
		return fxFormaPagto2_nctl;
	}

	public void setFxFormaPagto2_nctl(String fxFormaPagto2_nctl) {
		this.fxFormaPagto2_nctl = fxFormaPagto2_nctl;
	}

	public String getFxFormaPagto2_per() {
		return fxFormaPagto2_per;
	}

	public void setFxFormaPagto2_per(String fxFormaPagto2_per) {
		this.fxFormaPagto2_per = fxFormaPagto2_per;
	}

	public Double getFxDescontoP() {
		return fxDescontoP;
	}

	public void setFxDescontoP(Double fxDescontoP) {
		this.fxDescontoP = fxDescontoP;
	}

	public BigDecimal getFxPrecoBigDecimal() {
		return fxPrecoBigDecimal;
	}

	public void setFxPrecoBigDecimal(BigDecimal fxPrecoBigDecimal) {
		this.fxPrecoBigDecimal = fxPrecoBigDecimal;
	}

	public Calendar getFxDataCal() {
		return fxDataCal;
	}

	public void setFxDataCal(Calendar fxDataCal) {
		this.fxDataCal = fxDataCal;
	}

	public Calendar getFxDataViagemCal() {
		return fxDataViagemCal;
	}

	public void setFxDataViagemCal(Calendar fxDataViagemCal) {
		this.fxDataViagemCal = fxDataViagemCal;
	}

	public Localidade getOrigem() {
		return origem;
	}

	public void setOrigem(Localidade origem) {
		this.origem = origem;
	}

	public Localidade getDestino() {
		return destino;
	}

	public void setDestino(Localidade destino) {
		this.destino = destino;
	}

	public TipoVenda getTipoVenda() {
		return tipoVenda;
	}

	public void setTipoVenda(TipoVenda tipoVenda) {
		this.tipoVenda = tipoVenda;
	}

	public TransacaoFormaPagamento getTransacaoFormaPagamento1() {
		return transacaoFormaPagamento1;
	}

	public void setTransacaoFormaPagamento1(TransacaoFormaPagamento transacaoFormaPagamento1) {
		this.transacaoFormaPagamento1 = transacaoFormaPagamento1;
	}

	public TransacaoFormaPagamento getTransacaoFormaPagamento2() {
		return transacaoFormaPagamento2;
	}

	public void setTransacaoFormaPagamento2(TransacaoFormaPagamento transacaoFormaPagamento2) {
		this.transacaoFormaPagamento2 = transacaoFormaPagamento2;
	}

	public CategoriaVO getCategoriaVO() {
		return categoriaVO;
	}

	public void setCategoriaVO(CategoriaVO categoriaVO) {
		this.categoriaVO = categoriaVO;
	}

	public String getComandoConsultaTroca() {
		return comandoConsultaTroca;
	}

	public void setComandoConsultaTroca(String comandoConsultaTroca) {
		this.comandoConsultaTroca = comandoConsultaTroca;
	}

}

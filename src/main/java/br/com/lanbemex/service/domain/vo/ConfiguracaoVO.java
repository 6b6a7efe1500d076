/*
 * Mutable holder of the local settings: connection values, yes/no flags, printer choices, limits
 * and a list of fiscal printer configs. Flags that have a String overload pass that text through
 * indicador, which maps only the exact text S to true. Their Boolean overloads, and the
 * Boolean-only flags, store the given value, null included. The class is Serializable without a
 * serialVersionUID, so the JVM derives one from the class shape. Adding a field or a public method
 * changes that derived value, and older serialized forms then fail to load.
 */
package br.com.lanbemex.service.domain.vo;

import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.basic.Impressora;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuração local (linha 1 da tabela CONFIGURACAO). Cada campo com getter é gravado na coluna de
 * mesmo nome; os indicadores gravam 'S'/'N' e são lidos como verdadeiros só quando valem 'S'.
 */
@SuppressWarnings("serial")
public class ConfiguracaoVO implements Serializable {
	/**
	 * hostRemoto, portaA and portaB are stored as given, with no port range or host format check.
	 * portaA and portaB are independent Integers that may be null.
	 */
	private String hostRemoto;
	private Integer portaA;
	private Integer portaB;
	/**
	 * codPV and nroAutorizacao are text, so leading zeros are preserved.
	 */
	private String codPV;
	private String nroAutorizacao;
	/**
	 * separacaoDecimal is a String, so nothing limits it to one character.
	 */
	private String separacaoDecimal;
	/**
	 * First of the flags stored as 'S'/'N'. Each has a Boolean setter and a String setter: the
	 * Boolean setter can leave the flag null, while the String setter always yields true or false.
	 */
	private Boolean preImpressoInicial;
	private Boolean consultaServicoNova;
	private Boolean guardarUltimoPassageiro;
	private Boolean limparDadosPassageiroVenda;
	private Boolean defaultGuardarCliente;
	private Boolean defaultSeguroOpcional;
	private Boolean comprovanteImpressaoPost;
	private Boolean comprovanteDevImpPost;
	private Boolean voucherImpressaoAntigo;
	private Boolean leitorCodBarras;
	/**
	 * imp40Cols is a Boolean flag, separate from the String imp40Cols2; setting one leaves the
	 * other unchanged.
	 */
	private Boolean imp40Cols;
	private Boolean scope;
	private Boolean transData;
	private Boolean rioCard;
	private Boolean payPal;
	private Boolean impCupomPassagem;
	private Boolean calculoTrocoAuto;
	private Boolean softExpress;
	private Boolean proData;
	/**
	 * cor is a plain Integer with no range check.
	 */
	private Integer cor;
	/**
	 * Impressora fields hold the objects passed to their setters, and the getters return those
	 * same references, not copies.
	 */
	private Impressora impRelatorio;
	private Impressora impPassageiro;
	private Impressora impSiTef;
	/**
	 * impPassagemVendidas and the other plain String settings are kept raw. They never go through
	 * indicador, so an S here stays text.
	 */
	private String impPassagemVendidas;
	private Boolean usaImpFiscalBematech;
	private Boolean bematechBlindada;
	private Boolean usaImpFiscalDaruma;
	private String verVendasTelefonica;
	private Impressora selectImpressora;
	private String impSeguroPortaCom;
	private Impressora remarcacaoIdoso;
	private Impressora passagem;
	private String formatacaoCE;
	private String imp40Cols2;
	/**
	 * grupo holds a Grupo object, not the text grupo that ConfiguracaoTEFVO keeps in its own
	 * field.
	 */
	private Grupo grupo;
	private String impCupomAdicional;
	private String impCupomCartao;
	/**
	 * The Boolean fields from menuCentralEmissao down to ehveUnica have only Boolean setters. No
	 * text-to-flag conversion happens for them, and null stays null.
	 */
	private Boolean menuCentralEmissao;
	private Boolean usaCentralEmissao;
	private String estadoEmissao;
	private String ipServidorEmissao;
	private Boolean impTermoRecusa;
	private Boolean vendaEmbarcada;
	private Boolean ahveUnica;
	private Boolean ehveUnica;
	/**
	 * The limite and aviso Integers are stored independently. Nothing here relates an aviso to its
	 * limite or rejects negative values.
	 */
	private Integer limiteBilhete;
	private Integer limiteDias;
	private Integer limiteDiv;
	private Integer avisoBilhete;
	private Integer avisoDias;
	private Integer avisoDiv;
	/**
	 * Starts as an empty ArrayList and has no setter. Callers fill it through the list returned by
	 * the getter, so it is non-null on a new instance.
	 */
	private List<ImpressoraFiscalConfig> listImpressoraFiscalConfig = new ArrayList<>();
	/**
	 * Starts null until setConfiguracaoTEF is called.
	 */
	private ConfiguracaoTEFVO configuracaoTEF;

	public String getHostRemoto() {
		return hostRemoto;
	}

	public void setHostRemoto(String hostRemoto) {
		this.hostRemoto = hostRemoto;
	}

	/**
	 * Null when unset; unboxing it to int without a check throws NullPointerException.
	 */
	public Integer getPortaA() {
		return portaA;
	}

	public void setPortaA(Integer portaA) {
		this.portaA = portaA;
	}

	public Integer getPortaB() {
		return portaB;
	}

	public void setPortaB(Integer portaB) {
		this.portaB = portaB;
	}

	public String getCodPV() {
		return codPV;
	}

	public void setCodPV(String codPV) {
		this.codPV = codPV;
	}

	public String getNroAutorizacao() {
		return nroAutorizacao;
	}

	public void setNroAutorizacao(String nroAutorizacao) {
		this.nroAutorizacao = nroAutorizacao;
	}

	public String getSeparacaoDecimal() {
		return separacaoDecimal;
	}

	public void setSeparacaoDecimal(String separacaoDecimal) {
		this.separacaoDecimal = separacaoDecimal;
	}

	/**
	 * Getters return the Boolean as stored. Unboxing a flag that was never set, or was set to
	 * null, throws NullPointerException.
	 */
	public Boolean getPreImpressoInicial() {
		return preImpressoInicial;
	}

	/**
	 * Because both overloads exist, setPreImpressoInicial(null) does not compile: the call is
	 * ambiguous. Cast the null to Boolean or String to pick one.
	 */
	public void setPreImpressoInicial(Boolean preImpressoInicial) {
		this.preImpressoInicial = preImpressoInicial;
	}

	/**
	 * Routes the text through indicador: "S" gives true, while "N", "s", " S" and null all give
	 * false. This setter therefore never leaves the field null.
	 */
	public void setPreImpressoInicial(String preImpressoInicial) {
		this.preImpressoInicial = indicador(preImpressoInicial);
	}

	public Boolean getConsultaServicoNova() {
		return consultaServicoNova;
	}

	/**
	 * The Boolean overload stores exactly what it receives, including null, and the getter later
	 * returns it unchanged.
	 */
	public void setConsultaServicoNova(Boolean consultaServicoNova) {
		this.consultaServicoNova = consultaServicoNova;
	}

	public void setConsultaServicoNova(String consultaServicoNova) {
		this.consultaServicoNova = indicador(consultaServicoNova);
	}

	public Boolean getGuardarUltimoPassageiro() {
		return guardarUltimoPassageiro;
	}

	public void setGuardarUltimoPassageiro(Boolean guardarUltimoPassageiro) {
		this.guardarUltimoPassageiro = guardarUltimoPassageiro;
	}

	public void setGuardarUltimoPassageiro(String guardarUltimoPassageiro) {
		this.guardarUltimoPassageiro = indicador(guardarUltimoPassageiro);
	}

	public Boolean getLimparDadosPassageiroVenda() {
		return limparDadosPassageiroVenda;
	}

	public void setLimparDadosPassageiroVenda(Boolean limparDadosPassageiroVenda) {
		this.limparDadosPassageiroVenda = limparDadosPassageiroVenda;
	}

	public void setLimparDadosPassageiroVenda(String limparDadosPassageiroVenda) {
		this.limparDadosPassageiroVenda = indicador(limparDadosPassageiroVenda);
	}

	public Boolean getDefaultGuardarCliente() {
		return defaultGuardarCliente;
	}

	public void setDefaultGuardarCliente(Boolean defaultGuardarCliente) {
		this.defaultGuardarCliente = defaultGuardarCliente;
	}

	public void setDefaultGuardarCliente(String defaultGuardarCliente) {
		this.defaultGuardarCliente = indicador(defaultGuardarCliente);
	}

	public Boolean getDefaultSeguroOpcional() {
		return defaultSeguroOpcional;
	}

	public void setDefaultSeguroOpcional(Boolean defaultSeguroOpcional) {
		this.defaultSeguroOpcional = defaultSeguroOpcional;
	}

	public void setDefaultSeguroOpcional(String defaultSeguroOpcional) {
		this.defaultSeguroOpcional = indicador(defaultSeguroOpcional);
	}

	public Boolean getComprovanteImpressaoPost() {
		return comprovanteImpressaoPost;
	}

	public void setComprovanteImpressaoPost(Boolean comprovanteImpressaoPost) {
		this.comprovanteImpressaoPost = comprovanteImpressaoPost;
	}

	public void setComprovanteImpressaoPost(String comprovanteImpressaoPost) {
		this.comprovanteImpressaoPost = indicador(comprovanteImpressaoPost);
	}

	public Boolean getComprovanteDevImpPost() {
		return comprovanteDevImpPost;
	}

	public void setComprovanteDevImpPost(Boolean comprovanteDevImpPost) {
		this.comprovanteDevImpPost = comprovanteDevImpPost;
	}

	public void setComprovanteDevImpPost(String comprovanteDevImpPost) {
		this.comprovanteDevImpPost = indicador(comprovanteDevImpPost);
	}

	public Boolean getVoucherImpressaoAntigo() {
		return voucherImpressaoAntigo;
	}

	public void setVoucherImpressaoAntigo(Boolean voucherImpressaoAntigo) {
		this.voucherImpressaoAntigo = voucherImpressaoAntigo;
	}

	public void setVoucherImpressaoAntigo(String voucherImpressaoAntigo) {
		this.voucherImpressaoAntigo = indicador(voucherImpressaoAntigo);
	}

	public Boolean getLeitorCodBarras() {
		return leitorCodBarras;
	}

	public void setLeitorCodBarras(Boolean leitorCodBarras) {
		this.leitorCodBarras = leitorCodBarras;
	}

	public void setLeitorCodBarras(String leitorCodBarras) {
		this.leitorCodBarras = indicador(leitorCodBarras);
	}

	public Boolean getImp40Cols() {
		return imp40Cols;
	}

	public void setImp40Cols(Boolean imp40Cols) {
		this.imp40Cols = imp40Cols;
	}

	public void setImp40Cols(String imp40Cols) {
		this.imp40Cols = indicador(imp40Cols);
	}

	public Boolean getScope() {
		return scope;
	}

	public void setScope(Boolean scope) {
		this.scope = scope;
	}

	/**
	 * Same S-only rule: setScope("N") and setScope("n") both store false, and setScope("S") stores
	 * true.
	 */
	public void setScope(String scope) {
		this.scope = indicador(scope);
	}

	public Boolean getTransData() {
		return transData;
	}

	public void setTransData(Boolean transData) {
		this.transData = transData;
	}

	public void setTransData(String transData) {
		this.transData = indicador(transData);
	}

	public Boolean getRioCard() {
		return rioCard;
	}

	public void setRioCard(Boolean rioCard) {
		this.rioCard = rioCard;
	}

	public void setRioCard(String rioCard) {
		this.rioCard = indicador(rioCard);
	}

	public Boolean getPayPal() {
		return payPal;
	}

	public void setPayPal(Boolean payPal) {
		this.payPal = payPal;
	}

	public void setPayPal(String payPal) {
		this.payPal = indicador(payPal);
	}

	public Boolean getImpCupomPassagem() {
		return impCupomPassagem;
	}

	public void setImpCupomPassagem(Boolean impCupomPassagem) {
		this.impCupomPassagem = impCupomPassagem;
	}

	public void setImpCupomPassagem(String impCupomPassagem) {
		this.impCupomPassagem = indicador(impCupomPassagem);
	}

	public Boolean getCalculoTrocoAuto() {
		return calculoTrocoAuto;
	}

	public void setCalculoTrocoAuto(Boolean calculoTrocoAuto) {
		this.calculoTrocoAuto = calculoTrocoAuto;
	}

	public void setCalculoTrocoAuto(String calculoTrocoAuto) {
		this.calculoTrocoAuto = indicador(calculoTrocoAuto);
	}

	public Boolean getSoftExpress() {
		return softExpress;
	}

	public void setSoftExpress(Boolean softExpress) {
		this.softExpress = softExpress;
	}

	public void setSoftExpress(String softExpress) {
		this.softExpress = indicador(softExpress);
	}

	public Boolean getProData() {
		return proData;
	}

	public void setProData(Boolean proData) {
		this.proData = proData;
	}

	/**
	 * proData follows the same rule; any text other than S, null included, stores false.
	 */
	public void setProData(String proData) {
		this.proData = indicador(proData);
	}

	public Integer getCor() {
		return cor;
	}

	public void setCor(Integer cor) {
		this.cor = cor;
	}

	public Impressora getImpRelatorio() {
		return impRelatorio;
	}

	public void setImpRelatorio(Impressora impRelatorio) {
		this.impRelatorio = impRelatorio;
	}

	public Impressora getImpPassageiro() {
		return impPassageiro;
	}

	public void setImpPassageiro(Impressora impPassageiro) {
		this.impPassageiro = impPassageiro;
	}

	public Impressora getImpSiTef() {
		return impSiTef;
	}

	public void setImpSiTef(Impressora impSiTef) {
		this.impSiTef = impSiTef;
	}

	public String getImpPassagemVendidas() {
		return impPassagemVendidas;
	}

	public void setImpPassagemVendidas(String impPassagemVendidas) {
		this.impPassagemVendidas = impPassagemVendidas;
	}

	public Boolean getUsaImpFiscalBematech() {
		return usaImpFiscalBematech;
	}

	public void setUsaImpFiscalBematech(Boolean usaImpFiscalBematech) {
		this.usaImpFiscalBematech = usaImpFiscalBematech;
	}

	/**
	 * usaImpFiscalBematech, bematechBlindada and usaImpFiscalDaruma follow the same two-setter
	 * pattern, so any text other than exactly S turns them off.
	 */
	public void setUsaImpFiscalBematech(String usaImpFiscalBematech) {
		this.usaImpFiscalBematech = indicador(usaImpFiscalBematech);
	}

	public Boolean getBematechBlindada() {
		return bematechBlindada;
	}

	public void setBematechBlindada(Boolean bematechBlindada) {
		this.bematechBlindada = bematechBlindada;
	}

	public void setBematechBlindada(String bematechBlindada) {
		this.bematechBlindada = indicador(bematechBlindada);
	}

	public Boolean getUsaImpFiscalDaruma() {
		return usaImpFiscalDaruma;
	}

	public void setUsaImpFiscalDaruma(Boolean usaImpFiscalDaruma) {
		this.usaImpFiscalDaruma = usaImpFiscalDaruma;
	}

	public void setUsaImpFiscalDaruma(String usaImpFiscalDaruma) {
		this.usaImpFiscalDaruma = indicador(usaImpFiscalDaruma);
	}

	public String getVerVendasTelefonica() {
		return verVendasTelefonica;
	}

	public void setVerVendasTelefonica(String verVendasTelefonica) {
		this.verVendasTelefonica = verVendasTelefonica;
	}

	public Impressora getSelectImpressora() {
		return selectImpressora;
	}

	public void setSelectImpressora(Impressora selectImpressora) {
		this.selectImpressora = selectImpressora;
	}

	public String getImpSeguroPortaCom() {
		return impSeguroPortaCom;
	}

	public void setImpSeguroPortaCom(String impSeguroPortaCom) {
		this.impSeguroPortaCom = impSeguroPortaCom;
	}

	public Impressora getRemarcacaoIdoso() {
		return remarcacaoIdoso;
	}

	public void setRemarcacaoIdoso(Impressora remarcacaoIdoso) {
		this.remarcacaoIdoso = remarcacaoIdoso;
	}

	public Impressora getPassagem() {
		return passagem;
	}

	public void setPassagem(Impressora passagem) {
		this.passagem = passagem;
	}

	/**
	 * formatacaoCE is raw text; nothing here interprets it.
	 */
	public String getFormatacaoCE() {
		return formatacaoCE;
	}

	public void setFormatacaoCE(String formatacaoCE) {
		this.formatacaoCE = formatacaoCE;
	}

	public String getImp40Cols2() {
		return imp40Cols2;
	}

	public void setImp40Cols2(String imp40Cols2) {
		this.imp40Cols2 = imp40Cols2;
	}

	public Grupo getGrupo() {
		return grupo;
	}

	public void setGrupo(Grupo grupo) {
		this.grupo = grupo;
	}

	/**
	 * impCupomAdicional and impCupomCartao are plain Strings, not flags, so they keep whatever
	 * text is set, even S or N.
	 */
	public String getImpCupomAdicional() {
		return impCupomAdicional;
	}

	public void setImpCupomAdicional(String impCupomAdicional) {
		this.impCupomAdicional = impCupomAdicional;
	}

	public String getImpCupomCartao() {
		return impCupomCartao;
	}

	public void setImpCupomCartao(String impCupomCartao) {
		this.impCupomCartao = impCupomCartao;
	}

	public Boolean getMenuCentralEmissao() {
		return menuCentralEmissao;
	}

	public void setMenuCentralEmissao(Boolean menuCentralEmissao) {
		this.menuCentralEmissao = menuCentralEmissao;
	}

	public Boolean getUsaCentralEmissao() {
		return usaCentralEmissao;
	}

	public void setUsaCentralEmissao(Boolean usaCentralEmissao) {
		this.usaCentralEmissao = usaCentralEmissao;
	}

	/**
	 * estadoEmissao and ipServidorEmissao are plain text; no state code or address format is
	 * checked.
	 */
	public String getEstadoEmissao() {
		return estadoEmissao;
	}

	public void setEstadoEmissao(String estadoEmissao) {
		this.estadoEmissao = estadoEmissao;
	}

	public String getIpServidorEmissao() {
		return ipServidorEmissao;
	}

	public void setIpServidorEmissao(String ipServidorEmissao) {
		this.ipServidorEmissao = ipServidorEmissao;
	}

	public Boolean getImpTermoRecusa() {
		return impTermoRecusa;
	}

	public void setImpTermoRecusa(Boolean impTermoRecusa) {
		this.impTermoRecusa = impTermoRecusa;
	}

	/**
	 * vendaEmbarcada has only a Boolean setter, so the caller must convert text such as S before
	 * it reaches here.
	 */
	public Boolean getVendaEmbarcada() {
		return vendaEmbarcada;
	}

	public void setVendaEmbarcada(Boolean vendaEmbarcada) {
		this.vendaEmbarcada = vendaEmbarcada;
	}

	/**
	 * ahveUnica and ehveUnica are independent Booleans; nothing here stops both from being true.
	 */
	public Boolean getAhveUnica() {
		return ahveUnica;
	}

	public void setAhveUnica(Boolean ahveUnica) {
		this.ahveUnica = ahveUnica;
	}

	public Boolean getEhveUnica() {
		return ehveUnica;
	}

	public void setEhveUnica(Boolean ehveUnica) {
		this.ehveUnica = ehveUnica;
	}

	public Integer getLimiteBilhete() {
		return limiteBilhete;
	}

	public void setLimiteBilhete(Integer limiteBilhete) {
		this.limiteBilhete = limiteBilhete;
	}

	public Integer getLimiteDias() {
		return limiteDias;
	}

	public void setLimiteDias(Integer limiteDias) {
		this.limiteDias = limiteDias;
	}

	public Integer getLimiteDiv() {
		return limiteDiv;
	}

	public void setLimiteDiv(Integer limiteDiv) {
		this.limiteDiv = limiteDiv;
	}

	public Integer getAvisoBilhete() {
		return avisoBilhete;
	}

	public void setAvisoBilhete(Integer avisoBilhete) {
		this.avisoBilhete = avisoBilhete;
	}

	public Integer getAvisoDias() {
		return avisoDias;
	}

	public void setAvisoDias(Integer avisoDias) {
		this.avisoDias = avisoDias;
	}

	public Integer getAvisoDiv() {
		return avisoDiv;
	}

	public void setAvisoDiv(Integer avisoDiv) {
		this.avisoDiv = avisoDiv;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through it changes this
	 * configuration directly.
	 */
	public List<ImpressoraFiscalConfig> getListImpressoraFiscalConfig() {
		return listImpressoraFiscalConfig;
	}

	/**
	 * Stores the ConfiguracaoTEFVO reference as given; the setter does not copy it.
	 */
	public void setConfiguracaoTEF(ConfiguracaoTEFVO configuracaoTEF) {
		this.configuracaoTEF = configuracaoTEF;
	}

	/**
	 * An exact, case-sensitive comparison, written as "S".equals(valor) so that a null argument
	 * returns false instead of throwing. Whitespace or lowercase input also gives false.
	 */
	private static Boolean indicador(String valor) {
		return "S".equals(valor);
	}

}

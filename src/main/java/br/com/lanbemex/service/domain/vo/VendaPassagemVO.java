/*
 * Pedido de venda de uma passagem (VendaPassagensService.venderPassagem): modalidade (Modalidade.getTipo()),
 * serviço retido, poltrona, passageiro, composição do valor, formas de pagamento e dados do bilhete.
 */
package br.com.lanbemex.service.domain.vo;

import com.lanbemex.srvp.comm.enums.TipoDesconto;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ServicoDetalhado;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Every field starts at the Java default (null for objects and wrappers, false for booleans, 0.0
 * for doubles) and changes only through its setter, with no validation, defaulting or cross-field
 * checks. No equals or hashCode is defined, so two instances holding the same values are still
 * different keys in a set or map.
 */
public class VendaPassagemVO implements Serializable {

	/**
	 * Stays fixed at 1 so streams written before fields were added or removed still read back:
	 * fields missing from the stream keep their defaults, and fields no longer declared are
	 * dropped. Changing a field's declared type is an incompatible change and can make older
	 * streams fail to read.
	 */
	private static final long serialVersionUID = 1L;

	private String modalidade;
	/**
	 * Held as text, while PrincipalVO keeps the chosen service as an Integer, so copying it across
	 * needs a conversion. String.valueOf on a null Integer yields the text "null", so check for
	 * null first.
	 */
	private String servico;
	/**
	 * An Integer, so an unset agency reads null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer agencia;
	private String origem;
	private String destino;
	/**
	 * Calendar is mutable and the getter returns the stored instance, so add or set calls on it
	 * change this request. Its MONTH field counts from 0, so March is 2.
	 */
	private Calendar dataViagem;
	private ServicoDetalhado servicoDetalhado;
	private String servicoDetalhadoCommando;
	private CategoriaVO categoria;
	private String poltrona;
	private String localizador;
	private String nome;
	private String usuario;
	private String codigoCliente;
	private String tipoDocumento;
	private String numeroDocumento;
	private String localEmbarque;
	private Date dataNascimento;
	private String nacionalidade;
	private String paisResidencia;
	private String ocupacao;
	private String sexo;
	private String estadoCivil;
	private String email;
	private String tipoDocumento2;
	private String numeroDocumento2;
	private Long celular;
	private String codigoMotorista;
	/**
	 * These flags are primitives, so unlike the Integer counts below they are never null and read
	 * false until set.
	 */
	private boolean possuiSeguroOpcional;
	private boolean possuiSeguro;
	private boolean possuiTaxa;
	private boolean precoIdaVolta;
	private boolean precoNominal;
	/**
	 * The counts are Integer wrappers, so null and 0 are different states, and arithmetic on a
	 * null count throws NullPointerException on unboxing.
	 */
	private Integer quantidadeIda;
	private Integer quantidadeVolta;
	private TipoDesconto tipoDesconto;
	/**
	 * Discount and price are doubles, which cannot hold most decimal fractions exactly: 0.1 plus
	 * 0.2 gives 0.30000000000000004, so round before showing or comparing amounts. The p-prefixed
	 * amounts below are BigDecimal. new BigDecimal(double) carries the binary error across, while
	 * BigDecimal.valueOf(double) goes through the shortest decimal text.
	 */
	private double percentualDesconto;
	private double preco;
	private double precoResolucao3450;
	private Integer quantidadeParcelas;
	private double juros;
	private TipoVenda tipoVenda;
	private String informacaoPagamento;
	private boolean pagoSitef;
	/**
	 * Only two payment slots exist, so one request carries at most two TransacaoFormaPagamento
	 * values, and a slot that is never set stays null.
	 */
	private TransacaoFormaPagamento fp1;
	private TransacaoFormaPagamento fp2;
	private boolean impressaoPosterior;
	private boolean retieneAsiento;
	private String vencimentoReservaDriver;
	private String numPassageiro;
	private String dvPassageiro;
	/**
	 * serie, subSerie, coo and ccf are all plain text, so leading zeros are kept exactly as the
	 * caller wrote them.
	 */
	private String serie;
	private String subSerie;
	private String coo;
	private String ccf;
	private String numeroEmbarcada;
	private Integer div;
	private boolean confirmacaoCesta;
	private String pacoteCesta;
	/**
	 * Same DadosPassagem type as the field below but a separate slot, so setting one never fills
	 * or clears the other.
	 */
	private DadosPassagem dadosPassagemTroca;
	// dados da passagem já vendida, para reimpressão (DadosPassagemVendaPassagemAdapter)
	private DadosPassagem dadosPassagem;
	private ConfirmacaoVendaReservaPassagem confirmacaoVendaReservaPassagem;
	private String nomeEmpresa;
	private String descFormaPagoPtaAtendido;
	private String valorFormaPagoPtaAtendido;
	private String paraHora;
	private String horaViagem;
	private String plataforma;
	private String folioPreimpreso;
	private String destinoLugar;
	/**
	 * Nothing here keeps pTotal equal to pTarifa plus pSeguro, pTaxa, pPedagio and pOutros, so a
	 * caller that changes one part must update pTotal itself. Compare these amounts with
	 * compareTo, not equals: equals also checks scale, so 10.0 and 10.00 are unequal.
	 */
	private BigDecimal pTarifa;
	private BigDecimal pSeguro;
	private BigDecimal pTaxa;
	private BigDecimal pPedagio;
	private BigDecimal pOutros;
	private BigDecimal pTotal;
	private BigDecimal pDescontoValor;
	private BigDecimal pAumentoValor;
	private BigDecimal plTarifaNominal;
	private BigDecimal pnTarifaNominal;
	private BigDecimal plOutrasNominal;
	private BigDecimal pnOutrasNominal;

	public String getModalidade() {
		return modalidade;
	}

	public void setModalidade(String modalidade) {
		this.modalidade = modalidade;
	}

	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	public Integer getAgencia() {
		return agencia;
	}

	public void setAgencia(Integer agencia) {
		this.agencia = agencia;
	}

	public String getOrigem() {
		return origem;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public Calendar getDataViagem() {
		return dataViagem;
	}

	public void setDataViagem(Calendar dataViagem) {
		this.dataViagem = dataViagem;
	}

	public ServicoDetalhado getServicoDetalhado() {
		return servicoDetalhado;
	}

	public void setServicoDetalhado(ServicoDetalhado servicoDetalhado) {
		this.servicoDetalhado = servicoDetalhado;
	}

	public String getServicoDetalhadoCommando() {
		return servicoDetalhadoCommando;
	}

	public void setServicoDetalhadoCommando(String servicoDetalhadoCommando) {
		this.servicoDetalhadoCommando = servicoDetalhadoCommando;
	}

	public CategoriaVO getCategoria() {
		return categoria;
	}

	public void setCategoria(CategoriaVO categoria) {
		this.categoria = categoria;
	}

	public String getPoltrona() {
		return poltrona;
	}

	/**
	 * The seat is text, so "05" and "5" are different values here.
	 */
	public void setPoltrona(String poltrona) {
		this.poltrona = poltrona;
	}

	public String getLocalizador() {
		return localizador;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getLocalEmbarque() {
		return localEmbarque;
	}

	public void setLocalEmbarque(String localEmbarque) {
		this.localEmbarque = localEmbarque;
	}

	/**
	 * Returns the stored mutable Date instance itself, not a copy.
	 */
	public Date getDataNascimento() {
		return dataNascimento;
	}

	public String getNacionalidade() {
		return nacionalidade;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	public String getPaisResidencia() {
		return paisResidencia;
	}

	public void setPaisResidencia(String paisResidencia) {
		this.paisResidencia = paisResidencia;
	}

	public String getOcupacao() {
		return ocupacao;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public String getEmail() {
		return email;
	}

	public String getTipoDocumento2() {
		return tipoDocumento2;
	}

	public String getNumeroDocumento2() {
		return numeroDocumento2;
	}

	public void setNumeroDocumento2(String numeroDocumento2) {
		this.numeroDocumento2 = numeroDocumento2;
	}

	public Long getCelular() {
		return celular;
	}

	public String getCodigoMotorista() {
		return codigoMotorista;
	}

	public void setCodigoMotorista(String codigoMotorista) {
		this.codigoMotorista = codigoMotorista;
	}

	public boolean isPossuiSeguroOpcional() {
		return possuiSeguroOpcional;
	}

	public boolean isPossuiSeguro() {
		return possuiSeguro;
	}

	public boolean isPossuiTaxa() {
		return possuiTaxa;
	}

	public boolean isPrecoIdaVolta() {
		return precoIdaVolta;
	}

	public boolean isPrecoNominal() {
		return precoNominal;
	}

	public Integer getQuantidadeIda() {
		return quantidadeIda;
	}

	public void setQuantidadeIda(Integer quantidadeIda) {
		this.quantidadeIda = quantidadeIda;
	}

	public Integer getQuantidadeVolta() {
		return quantidadeVolta;
	}

	public TipoDesconto getTipoDesconto() {
		return tipoDesconto;
	}

	public void setTipoDesconto(TipoDesconto tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public double getPercentualDesconto() {
		return percentualDesconto;
	}

	/**
	 * No range check is made, so any double, including a negative one or NaN, is stored as passed.
	 */
	public void setPercentualDesconto(double percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public double getPreco() {
		return preco;
	}

	/**
	 * Stored as given, with NaN or a negative price not rejected.
	 */
	public void setPreco(double preco) {
		this.preco = preco;
	}

	public double getPrecoResolucao3450() {
		return precoResolucao3450;
	}

	public Integer getQuantidadeParcelas() {
		return quantidadeParcelas;
	}

	public double getJuros() {
		return juros;
	}

	public TipoVenda getTipoVenda() {
		return tipoVenda;
	}

	public void setTipoVenda(TipoVenda tipoVenda) {
		this.tipoVenda = tipoVenda;
	}

	public String getInformacaoPagamento() {
		return informacaoPagamento;
	}

	public boolean isPagoSitef() {
		return pagoSitef;
	}

	public TransacaoFormaPagamento getFp1() {
		return fp1;
	}

	public void setFp1(TransacaoFormaPagamento fp1) {
		this.fp1 = fp1;
	}

	public TransacaoFormaPagamento getFp2() {
		return fp2;
	}

	public void setFp2(TransacaoFormaPagamento fp2) {
		this.fp2 = fp2;
	}

	public boolean isImpressaoPosterior() {
		return impressaoPosterior;
	}

	public void setImpressaoPosterior(boolean impressaoPosterior) {
		this.impressaoPosterior = impressaoPosterior;
	}

	public boolean isRetieneAsiento() {
		return retieneAsiento;
	}

	public String getVencimentoReservaDriver() {
		return vencimentoReservaDriver;
	}

	public String getNumPassageiro() {
		return numPassageiro;
	}

	public void setNumPassageiro(String numPassageiro) {
		this.numPassageiro = numPassageiro;
	}

	public String getDvPassageiro() {
		return dvPassageiro;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getSubSerie() {
		return subSerie;
	}

	public void setSubSerie(String subSerie) {
		this.subSerie = subSerie;
	}

	public String getCoo() {
		return coo;
	}

	public void setCoo(String coo) {
		this.coo = coo;
	}

	public String getCcf() {
		return ccf;
	}

	public void setCcf(String ccf) {
		this.ccf = ccf;
	}

	public String getNumeroEmbarcada() {
		return numeroEmbarcada;
	}

	public void setNumeroEmbarcada(String numeroEmbarcada) {
		this.numeroEmbarcada = numeroEmbarcada;
	}

	public Integer getDiv() {
		return div;
	}

	public void setDiv(Integer div) {
		this.div = div;
	}

	public boolean isConfirmacaoCesta() {
		return confirmacaoCesta;
	}

	public String getPacoteCesta() {
		return pacoteCesta;
	}

	public DadosPassagem getDadosPassagemTroca() {
		return dadosPassagemTroca;
	}

	public void setDadosPassagemTroca(DadosPassagem dadosPassagemTroca) {
		this.dadosPassagemTroca = dadosPassagemTroca;
	}

	public DadosPassagem getDadosPassagem() {
		return dadosPassagem;
	}

	public void setDadosPassagem(DadosPassagem dadosPassagem) {
		this.dadosPassagem = dadosPassagem;
	}

	public ConfirmacaoVendaReservaPassagem getConfirmacaoVendaReservaPassagem() {
		return confirmacaoVendaReservaPassagem;
	}

	public void setConfirmacaoVendaReservaPassagem(ConfirmacaoVendaReservaPassagem confirmacaoVendaReservaPassagem) {
		this.confirmacaoVendaReservaPassagem = confirmacaoVendaReservaPassagem;
	}

	public String getNomeEmpresa() {
		return nomeEmpresa;
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public void setDescFormaPagoPtaAtendido(String descFormaPagoPtaAtendido) {
		this.descFormaPagoPtaAtendido = descFormaPagoPtaAtendido;
	}

	public void setValorFormaPagoPtaAtendido(String valorFormaPagoPtaAtendido) {
		this.valorFormaPagoPtaAtendido = valorFormaPagoPtaAtendido;
	}

	public void setParaHora(String paraHora) {
		this.paraHora = paraHora;
	}

	/**
	 * The travel time is held as text apart from dataViagem and is never checked against it, so
	 * the time inside the Calendar and this string can differ.
	 */
	public String getHoraViagem() {
		return horaViagem;
	}

	public void setHoraViagem(String horaViagem) {
		this.horaViagem = horaViagem;
	}

	public void setPlataforma(String plataforma) {
		this.plataforma = plataforma;
	}

	public void setFolioPreimpreso(String folioPreimpreso) {
		this.folioPreimpreso = folioPreimpreso;
	}

	public void setDestinoLugar(String destinoLugar) {
		this.destinoLugar = destinoLugar;
	}

	/**
	 * Under the JavaBeans naming rule, this accessor exposes a property named PTarifa, not
	 * pTarifa, because a name whose first two letters are capitals is left unchanged. Tools that
	 * bind by property name must use PTarifa, PSeguro, PTaxa, PPedagio, POutros, PTotal,
	 * PDescontoValor and PAumentoValor.
	 */
	public BigDecimal getPTarifa() {
		return pTarifa;
	}

	public void setPTarifa(BigDecimal pTarifa) {
		this.pTarifa = pTarifa;
	}

	public BigDecimal getPSeguro() {
		return pSeguro;
	}

	public void setPSeguro(BigDecimal pSeguro) {
		this.pSeguro = pSeguro;
	}

	public BigDecimal getPTaxa() {
		return pTaxa;
	}

	public void setPTaxa(BigDecimal pTaxa) {
		this.pTaxa = pTaxa;
	}

	public BigDecimal getPPedagio() {
		return pPedagio;
	}

	public void setPPedagio(BigDecimal pPedagio) {
		this.pPedagio = pPedagio;
	}

	public BigDecimal getPOutros() {
		return pOutros;
	}

	public void setPOutros(BigDecimal pOutros) {
		this.pOutros = pOutros;
	}

	public BigDecimal getPTotal() {
		return pTotal;
	}

	public void setPTotal(BigDecimal pTotal) {
		this.pTotal = pTotal;
	}

	public void setPDescontoValor(BigDecimal pDescontoValor) {
		this.pDescontoValor = pDescontoValor;
	}

	public void setPAumentoValor(BigDecimal pAumentoValor) {
		this.pAumentoValor = pAumentoValor;
	}

	/**
	 * Here only the first letter of PlTarifaNominal is a capital, so the JavaBeans rule lowers it
	 * and the property is plTarifaNominal, matching the field. The same holds for pnTarifaNominal,
	 * plOutrasNominal and pnOutrasNominal.
	 */
	public void setPlTarifaNominal(BigDecimal plTarifaNominal) {
		this.plTarifaNominal = plTarifaNominal;
	}

	public void setPnTarifaNominal(BigDecimal pnTarifaNominal) {
		this.pnTarifaNominal = pnTarifaNominal;
	}

	public void setPlOutrasNominal(BigDecimal plOutrasNominal) {
		this.plOutrasNominal = plOutrasNominal;
	}

	public void setPnOutrasNominal(BigDecimal pnOutrasNominal) {
		this.pnOutrasNominal = pnOutrasNominal;
	}

}

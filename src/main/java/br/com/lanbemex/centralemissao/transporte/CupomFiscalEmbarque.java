/*
 * Holds the data of one boarding and fiscal coupon as a flat set of fields that are filled only
 * through setters. mensagemPromocional is the only field with a getter, so the class never reads
 * its own values back. Amounts appear as BigDecimal in some fields and as ready-made text in
 * others. Several ideas have two fields each (tipoPassagem and tipopassagem, numeroPassagem and
 * numPassagem, numeroServico and numServico), and each is set on its own with nothing keeping the
 * pair in step. Every field starts null, and no setter checks or converts its argument.
 */
package br.com.lanbemex.centralemissao.transporte;

import java.math.BigDecimal;

/**
 * Cupom fiscal e de embarque de uma venda embarcada, enviado à central de emissão (cupomfiscalembarque). Os campos
 * declarados são as chaves do JSON.
 */
public class CupomFiscalEmbarque {

	/**
	 * An Integer wrapper, so it stays null until set and an unset value is not the same as zero.
	 * The same holds for every Integer and Boolean field below.
	 */
	private Integer empresaECF;
	/**
	 * These text fields, from here through endereco, take any string, null or blank included; no
	 * length or format is enforced here.
	 */
	private String embarque;
	private String destino;
	private String linha;
	private String agencia;
	private String data;
	private String hora;
	private String poltrona;
	private String plataforma;
	private String tipoPassagem;
	private String rg;
	private String nome;
	private String endereco;
	/**
	 * The lower-case first letter makes the setter setuFDestino rather than setUFDestino. Because
	 * the field names are the JSON keys, renaming this field changes both the key and the setter
	 * name that callers use.
	 */
	private String uFDestino;
	/**
	 * Kept as passed, scale included, so 5.5 and 5.50 stay distinct; there is no rounding or sign
	 * check here.
	 */
	private BigDecimal totalDevolver;
	/**
	 * The codes are text here, while TrechoEmbarcada holds them as Integer. A caller with an
	 * Integer code must turn it into a string, and a leading zero is present only if the caller
	 * writes it.
	 */
	private String codOrigem;
	private String codDestino;
	private String claseDescricao;
	private String tipoServico;
	/**
	 * A BigDecimal amount, while most other amounts in this class are String, so the caller must
	 * use the right type for each field.
	 */
	private BigDecimal precioCompleto;
	/**
	 * A separate field from numPassagem; setting one leaves the other null.
	 */
	private String numeroPassagem;
	/**
	 * An Integer, while numServico is a String and servico is a third text field. The three are
	 * set on their own, so a caller filling more than one must keep them in step.
	 */
	private Integer numeroServico;
	private String dataServico;
	private String codClasseServicio;
	private String codigoCliente;
	private String descLinha;
	private String dataViagem;
	/**
	 * A StringBuilder rather than a String. The getter hands out this same builder, so text a
	 * caller appends to it ends up in this object. It is null until setMensagemPromocional is
	 * called, so appending to the result of the getter before that throws NullPointerException.
	 */
	private StringBuilder mensagemPromocional;
	/**
	 * Three payment slots, each a description string paired with a BigDecimal value. Unused slots
	 * stay null, and nothing here checks that the values add up to precioCompleto or to any other
	 * total.
	 */
	private String formasPago1Descricao;
	private BigDecimal formasPago1Valor;
	private String formasPago2Descricao;
	private BigDecimal formasPago2Valor;
	private String formasPago3Descricao;
	private BigDecimal formasPago3Valor;
	/**
	 * Five item groups (Tarifa, Taxa, Seguro, Pedagio, Outros) share the same ten suffixes, all as
	 * String, so quantities and amounts travel as text exactly as the caller writes them, such as
	 * "1" or "12.50". A new group needs ten fields and ten setters to match.
	 */
	private String itemTarifaCodigo;
	private String itemTarifaDescricao;
	private String itemTarifaCodigoProduto;
	private String itemTarifaAliquota;
	private String itemTarifaTipoQuantidade;
	private String itemTarifaQuantidade;
	private String itemTarifaValorUnitario;
	private String itemTarifaTipoDesconto;
	private String itemTarifaValorDesconto;
	private String itemTarifaTotalizadorParcial;
	/**
	 * Same ten-field layout as the Tarifa group, and each field is set on its own.
	 */
	private String itemTaxaCodigo;
	private String itemTaxaDescricao;
	private String itemTaxaCodigoProduto;
	private String itemTaxaAliquota;
	private String itemTaxaTipoQuantidade;
	private String itemTaxaQuantidade;
	private String itemTaxaValorUnitario;
	private String itemTaxaTipoDesconto;
	private String itemTaxaValorDesconto;
	private String itemTaxaTotalizadorParcial;
	/**
	 * Same ten-field layout again; a group left unset keeps all ten fields null.
	 */
	private String itemSeguroCodigo;
	private String itemSeguroDescricao;
	private String itemSeguroCodigoProduto;
	private String itemSeguroAliquota;
	private String itemSeguroTipoQuantidade;
	private String itemSeguroQuantidade;
	private String itemSeguroValorUnitario;
	private String itemSeguroTipoDesconto;
	private String itemSeguroValorDesconto;
	private String itemSeguroTotalizadorParcial;
	/**
	 * Same ten-field layout; the value fields here are text, apart from the value fields named
	 * valorPedagio and manualValorPedagio further down.
	 */
	private String itemPedagioCodigo;
	private String itemPedagioDescricao;
	private String itemPedagioCodigoProduto;
	private String itemPedagioAliquota;
	private String itemPedagioTipoQuantidade;
	private String itemPedagioQuantidade;
	private String itemPedagioValorUnitario;
	private String itemPedagioTipoDesconto;
	private String itemPedagioValorDesconto;
	private String itemPedagioTotalizadorParcial;
	/**
	 * The last of the five groups, with the same suffixes in the same order as the others.
	 */
	private String itemOutrosCodigo;
	private String itemOutrosDescricao;
	private String itemOutrosCodigoProduto;
	private String itemOutrosAliquota;
	private String itemOutrosTipoQuantidade;
	private String itemOutrosQuantidade;
	private String itemOutrosValorUnitario;
	private String itemOutrosTipoDesconto;
	private String itemOutrosValorDesconto;
	private String itemOutrosTotalizadorParcial;
	/**
	 * Six text fields; registration numbers are kept exactly as given, with or without
	 * punctuation.
	 */
	private String dadosFiscalRazaoSocial;
	private String dadosFiscalEndereco;
	private String dadosFiscalCNPJ;
	private String dadosFiscalInscricaoEstadual;
	private String dadosFiscalInscricaoMunicipal;
	private String dadosFiscalTelefone;
	private String servico;
	/**
	 * Date and time are held as text and never parsed, so their format is whatever the caller
	 * supplies. They are kept apart from data, hora, dataViagem and dataServico.
	 */
	private String dataHoraViagem;
	private String cveEstadoOrigem;
	private String cveEstadoDestino;
	private String bilhete;
	/**
	 * Differs from tipoPassagem only in the case of one letter. The two are separate keys with
	 * separate setters (setTipopassagem and setTipoPassagem), so setting one leaves the other
	 * untouched.
	 */
	private String tipopassagem;
	private String numDoc;
	private String usuario;
	private String prefixo;
	private String datahoravenda;
	/**
	 * These amounts are String while totalDevolver and precioCompleto are BigDecimal. The text is
	 * stored exactly as passed, with no parsing or rounding.
	 */
	private String valorTarifa;
	private String valorPedagio;
	private String valorTaxaEmbarque;
	private String valorSeguro;
	private String valorOutros;
	private String icms;
	/**
	 * BigDecimal with no range check, so nothing here decides whether a caller passes 10 or 0.10.
	 */
	private BigDecimal porcDescuento;
	/**
	 * A Boolean wrapper, so it can be null, true or false; an unset value is not the same as
	 * false.
	 */
	private Boolean tarifaPromocional;
	/**
	 * A single Integer kept apart from the three formasPago slots and from descFormaPago1; none of
	 * them is derived from another.
	 */
	private Integer formaPago;
	private String classe;
	private String tipoViagem;
	/**
	 * These four fields are all text, including the counters, and are set on their own.
	 */
	private String cooBilhetePassagemReimpressao;
	private String codDescontoReimpressao;
	private String datahoraEmissaoReimpressao;
	private String ccfReimpressao;
	private String outrosTributos;
	/**
	 * The is prefix is part of the field name, so its setter is setIsSegundaVia and its JSON key
	 * keeps the prefix. It is null unless set.
	 */
	private Boolean isSegundaVia;
	private String numFidelidade;
	/**
	 * A second document number and type pair, kept apart from numDoc and descDocTipo.
	 */
	private String numDoc2;
	private String descDocTipo;
	private String descDocTipo2;
	private String tarifaOriginalAlias;
	private String descFormaPago1;
	private String descTelefone;
	private String tributoOutros;
	/**
	 * Another date held as text, set apart from datahoravenda.
	 */
	private String dataVenda;
	private String numPassagem;
	private String numServico;
	private String numeroEmbarcada;
	private String cooAhve;
	/**
	 * This group mixes types: categoriaGrupoDesconto is BigDecimal, the per-item discounts (TAX,
	 * SEG, PEA, OTR, TAR) are String, and the two minimum quantities are Integer.
	 */
	private String categoriaGrupoCodigo;
	private String categoriaGrupoDescricao;
	private BigDecimal categoriaGrupoDesconto;
	private String categoriaGrupoDescontoTAX;
	private String categoriaGrupoDescontoSEG;
	private String categoriaGrupoDescontoPEA;
	private String categoriaGrupoDescontoOTR;
	private String categoriaGrupoDescontoTAR;
	private String categoriaGrupoSequencia;
	private String categoriaGrupoDescricao2;
	private String categoriaGrupoDescricao3;
	/**
	 * Integer wrappers; an unset minimum stays null rather than zero.
	 */
	private Integer categoriaGrupoQuantidadeMinima;
	private Integer categoriaGrupoQuantidadeMinimaDto;
	private String categoriaGrupoTipoDesconto;
	private String categoriaGrupoResolucaoIdoso;
	private String url;
	/**
	 * A Boolean wrapper. Every manual field after it is String, including the three FP amounts and
	 * both Icms values, and none of them is checked against vendaManual.
	 */
	private Boolean vendaManual;
	private String manualCodCliente;
	private String manualDescTotalizadores;
	private String manualSerie;
	private String manualSubSerie;
	private String manualFolioPreimpreso;
	private String manualCodLinha;
	private String manualCodLugar;
	private String manualMiValorFP1;
	private String manualMiValorFP2;
	private String manualMiValorFP3;
	private String manualValorTarifa;
	private String manualValorTaxaEmbarque;
	private String manualValorSeguro;
	private String manualValorPedagio;
	private String manualValorOutro;
	/**
	 * manualaIcms and manualvIcms differ by one letter and are separate keys.
	 */
	private String manualaIcms;
	private String manualvIcms;
	private String manualEsPbBa;

	/**
	 * Each setter stores the argument reference unchanged with no checks; passing null clears the
	 * field.
	 */
	public void setEmpresaECF(Integer empresaECF) { this.empresaECF = empresaECF; }
	public void setEmbarque(String embarque) { this.embarque = embarque; }
	public void setDestino(String destino) { this.destino = destino; }
	public void setLinha(String linha) { this.linha = linha; }
	public void setAgencia(String agencia) { this.agencia = agencia; }
	public void setData(String data) { this.data = data; }
	public void setHora(String hora) { this.hora = hora; }
	public void setPoltrona(String poltrona) { this.poltrona = poltrona; }
	public void setPlataforma(String plataforma) { this.plataforma = plataforma; }
	public void setTipoPassagem(String tipoPassagem) { this.tipoPassagem = tipoPassagem; }
	public void setRg(String rg) { this.rg = rg; }
	public void setNome(String nome) { this.nome = nome; }
	public void setEndereco(String endereco) { this.endereco = endereco; }
	/**
	 * The setter keeps the field's lower-case letter, giving setuFDestino.
	 */
	public void setuFDestino(String uFDestino) { this.uFDestino = uFDestino; }
	public void setTotalDevolver(BigDecimal totalDevolver) { this.totalDevolver = totalDevolver; }
	public void setCodOrigem(String codOrigem) { this.codOrigem = codOrigem; }
	public void setCodDestino(String codDestino) { this.codDestino = codDestino; }
	public void setClaseDescricao(String claseDescricao) { this.claseDescricao = claseDescricao; }
	public void setTipoServico(String tipoServico) { this.tipoServico = tipoServico; }
	public void setPrecioCompleto(BigDecimal precioCompleto) { this.precioCompleto = precioCompleto; }
	public void setNumeroPassagem(String numeroPassagem) { this.numeroPassagem = numeroPassagem; }
	public void setNumeroServico(Integer numeroServico) { this.numeroServico = numeroServico; }
	public void setDataServico(String dataServico) { this.dataServico = dataServico; }
	public void setCodClasseServicio(String codClasseServicio) { this.codClasseServicio = codClasseServicio; }
	public void setCodigoCliente(String codigoCliente) { this.codigoCliente = codigoCliente; }
	public void setDescLinha(String descLinha) { this.descLinha = descLinha; }
	public void setDataViagem(String dataViagem) { this.dataViagem = dataViagem; }
	/**
	 * Returns the stored builder itself, not a copy, and null if none was set.
	 */
	public StringBuilder getMensagemPromocional() { return mensagemPromocional; }
	/**
	 * Replaces the builder; a builder a caller still holds from before no longer affects this
	 * object.
	 */
	public void setMensagemPromocional(StringBuilder mensagemPromocional) { this.mensagemPromocional = mensagemPromocional; }
	public void setFormasPago1Descricao(String formasPago1Descricao) { this.formasPago1Descricao = formasPago1Descricao; }
	public void setFormasPago1Valor(BigDecimal formasPago1Valor) { this.formasPago1Valor = formasPago1Valor; }
	public void setFormasPago2Descricao(String formasPago2Descricao) { this.formasPago2Descricao = formasPago2Descricao; }
	public void setFormasPago2Valor(BigDecimal formasPago2Valor) { this.formasPago2Valor = formasPago2Valor; }
	public void setFormasPago3Descricao(String formasPago3Descricao) { this.formasPago3Descricao = formasPago3Descricao; }
	/**
	 * The slot 3 value is independent of slots 1 and 2; leaving it unset keeps it null.
	 */
	public void setFormasPago3Valor(BigDecimal formasPago3Valor) { this.formasPago3Valor = formasPago3Valor; }
	public void setItemTarifaCodigo(String itemTarifaCodigo) { this.itemTarifaCodigo = itemTarifaCodigo; }
	public void setItemTarifaDescricao(String itemTarifaDescricao) { this.itemTarifaDescricao = itemTarifaDescricao; }
	public void setItemTarifaCodigoProduto(String itemTarifaCodigoProduto) { this.itemTarifaCodigoProduto = itemTarifaCodigoProduto; }
	public void setItemTarifaAliquota(String itemTarifaAliquota) { this.itemTarifaAliquota = itemTarifaAliquota; }
	public void setItemTarifaTipoQuantidade(String itemTarifaTipoQuantidade) { this.itemTarifaTipoQuantidade = itemTarifaTipoQuantidade; }
	public void setItemTarifaQuantidade(String itemTarifaQuantidade) { this.itemTarifaQuantidade = itemTarifaQuantidade; }
	public void setItemTarifaValorUnitario(String itemTarifaValorUnitario) { this.itemTarifaValorUnitario = itemTarifaValorUnitario; }
	public void setItemTarifaTipoDesconto(String itemTarifaTipoDesconto) { this.itemTarifaTipoDesconto = itemTarifaTipoDesconto; }
	public void setItemTarifaValorDesconto(String itemTarifaValorDesconto) { this.itemTarifaValorDesconto = itemTarifaValorDesconto; }
	public void setItemTarifaTotalizadorParcial(String itemTarifaTotalizadorParcial) { this.itemTarifaTotalizadorParcial = itemTarifaTotalizadorParcial; }
	public void setItemTaxaCodigo(String itemTaxaCodigo) { this.itemTaxaCodigo = itemTaxaCodigo; }
	public void setItemTaxaDescricao(String itemTaxaDescricao) { this.itemTaxaDescricao = itemTaxaDescricao; }
	public void setItemTaxaCodigoProduto(String itemTaxaCodigoProduto) { this.itemTaxaCodigoProduto = itemTaxaCodigoProduto; }
	public void setItemTaxaAliquota(String itemTaxaAliquota) { this.itemTaxaAliquota = itemTaxaAliquota; }
	public void setItemTaxaTipoQuantidade(String itemTaxaTipoQuantidade) { this.itemTaxaTipoQuantidade = itemTaxaTipoQuantidade; }
	public void setItemTaxaQuantidade(String itemTaxaQuantidade) { this.itemTaxaQuantidade = itemTaxaQuantidade; }
	public void setItemTaxaValorUnitario(String itemTaxaValorUnitario) { this.itemTaxaValorUnitario = itemTaxaValorUnitario; }
	public void setItemTaxaTipoDesconto(String itemTaxaTipoDesconto) { this.itemTaxaTipoDesconto = itemTaxaTipoDesconto; }
	public void setItemTaxaValorDesconto(String itemTaxaValorDesconto) { this.itemTaxaValorDesconto = itemTaxaValorDesconto; }
	public void setItemTaxaTotalizadorParcial(String itemTaxaTotalizadorParcial) { this.itemTaxaTotalizadorParcial = itemTaxaTotalizadorParcial; }
	public void setItemSeguroCodigo(String itemSeguroCodigo) { this.itemSeguroCodigo = itemSeguroCodigo; }
	public void setItemSeguroDescricao(String itemSeguroDescricao) { this.itemSeguroDescricao = itemSeguroDescricao; }
	public void setItemSeguroCodigoProduto(String itemSeguroCodigoProduto) { this.itemSeguroCodigoProduto = itemSeguroCodigoProduto; }
	public void setItemSeguroAliquota(String itemSeguroAliquota) { this.itemSeguroAliquota = itemSeguroAliquota; }
	public void setItemSeguroTipoQuantidade(String itemSeguroTipoQuantidade) { this.itemSeguroTipoQuantidade = itemSeguroTipoQuantidade; }
	public void setItemSeguroQuantidade(String itemSeguroQuantidade) { this.itemSeguroQuantidade = itemSeguroQuantidade; }
	public void setItemSeguroValorUnitario(String itemSeguroValorUnitario) { this.itemSeguroValorUnitario = itemSeguroValorUnitario; }
	public void setItemSeguroTipoDesconto(String itemSeguroTipoDesconto) { this.itemSeguroTipoDesconto = itemSeguroTipoDesconto; }
	public void setItemSeguroValorDesconto(String itemSeguroValorDesconto) { this.itemSeguroValorDesconto = itemSeguroValorDesconto; }
	public void setItemSeguroTotalizadorParcial(String itemSeguroTotalizadorParcial) { this.itemSeguroTotalizadorParcial = itemSeguroTotalizadorParcial; }
	public void setItemPedagioCodigo(String itemPedagioCodigo) { this.itemPedagioCodigo = itemPedagioCodigo; }
	public void setItemPedagioDescricao(String itemPedagioDescricao) { this.itemPedagioDescricao = itemPedagioDescricao; }
	public void setItemPedagioCodigoProduto(String itemPedagioCodigoProduto) { this.itemPedagioCodigoProduto = itemPedagioCodigoProduto; }
	public void setItemPedagioAliquota(String itemPedagioAliquota) { this.itemPedagioAliquota = itemPedagioAliquota; }
	public void setItemPedagioTipoQuantidade(String itemPedagioTipoQuantidade) { this.itemPedagioTipoQuantidade = itemPedagioTipoQuantidade; }
	public void setItemPedagioQuantidade(String itemPedagioQuantidade) { this.itemPedagioQuantidade = itemPedagioQuantidade; }
	public void setItemPedagioValorUnitario(String itemPedagioValorUnitario) { this.itemPedagioValorUnitario = itemPedagioValorUnitario; }
	public void setItemPedagioTipoDesconto(String itemPedagioTipoDesconto) { this.itemPedagioTipoDesconto = itemPedagioTipoDesconto; }
	public void setItemPedagioValorDesconto(String itemPedagioValorDesconto) { this.itemPedagioValorDesconto = itemPedagioValorDesconto; }
	public void setItemPedagioTotalizadorParcial(String itemPedagioTotalizadorParcial) { this.itemPedagioTotalizadorParcial = itemPedagioTotalizadorParcial; }
	public void setItemOutrosCodigo(String itemOutrosCodigo) { this.itemOutrosCodigo = itemOutrosCodigo; }
	public void setItemOutrosDescricao(String itemOutrosDescricao) { this.itemOutrosDescricao = itemOutrosDescricao; }
	public void setItemOutrosCodigoProduto(String itemOutrosCodigoProduto) { this.itemOutrosCodigoProduto = itemOutrosCodigoProduto; }
	public void setItemOutrosAliquota(String itemOutrosAliquota) { this.itemOutrosAliquota = itemOutrosAliquota; }
	public void setItemOutrosTipoQuantidade(String itemOutrosTipoQuantidade) { this.itemOutrosTipoQuantidade = itemOutrosTipoQuantidade; }
	public void setItemOutrosQuantidade(String itemOutrosQuantidade) { this.itemOutrosQuantidade = itemOutrosQuantidade; }
	public void setItemOutrosValorUnitario(String itemOutrosValorUnitario) { this.itemOutrosValorUnitario = itemOutrosValorUnitario; }
	public void setItemOutrosTipoDesconto(String itemOutrosTipoDesconto) { this.itemOutrosTipoDesconto = itemOutrosTipoDesconto; }
	public void setItemOutrosValorDesconto(String itemOutrosValorDesconto) { this.itemOutrosValorDesconto = itemOutrosValorDesconto; }
	public void setItemOutrosTotalizadorParcial(String itemOutrosTotalizadorParcial) { this.itemOutrosTotalizadorParcial = itemOutrosTotalizadorParcial; }
	public void setDadosFiscalRazaoSocial(String dadosFiscalRazaoSocial) { this.dadosFiscalRazaoSocial = dadosFiscalRazaoSocial; }
	public void setDadosFiscalEndereco(String dadosFiscalEndereco) { this.dadosFiscalEndereco = dadosFiscalEndereco; }
	public void setDadosFiscalCNPJ(String dadosFiscalCNPJ) { this.dadosFiscalCNPJ = dadosFiscalCNPJ; }
	public void setDadosFiscalInscricaoEstadual(String dadosFiscalInscricaoEstadual) { this.dadosFiscalInscricaoEstadual = dadosFiscalInscricaoEstadual; }
	public void setDadosFiscalInscricaoMunicipal(String dadosFiscalInscricaoMunicipal) { this.dadosFiscalInscricaoMunicipal = dadosFiscalInscricaoMunicipal; }
	public void setDadosFiscalTelefone(String dadosFiscalTelefone) { this.dadosFiscalTelefone = dadosFiscalTelefone; }
	public void setServico(String servico) { this.servico = servico; }
	public void setDataHoraViagem(String dataHoraViagem) { this.dataHoraViagem = dataHoraViagem; }
	public void setCveEstadoOrigem(String cveEstadoOrigem) { this.cveEstadoOrigem = cveEstadoOrigem; }
	public void setCveEstadoDestino(String cveEstadoDestino) { this.cveEstadoDestino = cveEstadoDestino; }
	public void setBilhete(String bilhete) { this.bilhete = bilhete; }
	/**
	 * Sets the lower-case p field, not tipoPassagem.
	 */
	public void setTipopassagem(String tipopassagem) { this.tipopassagem = tipopassagem; }
	public void setNumDoc(String numDoc) { this.numDoc = numDoc; }
	public void setUsuario(String usuario) { this.usuario = usuario; }
	public void setPrefixo(String prefixo) { this.prefixo = prefixo; }
	public void setDatahoravenda(String datahoravenda) { this.datahoravenda = datahoravenda; }
	public void setValorTarifa(String valorTarifa) { this.valorTarifa = valorTarifa; }
	public void setValorPedagio(String valorPedagio) { this.valorPedagio = valorPedagio; }
	public void setValorTaxaEmbarque(String valorTaxaEmbarque) { this.valorTaxaEmbarque = valorTaxaEmbarque; }
	public void setValorSeguro(String valorSeguro) { this.valorSeguro = valorSeguro; }
	public void setValorOutros(String valorOutros) { this.valorOutros = valorOutros; }
	public void setIcms(String icms) { this.icms = icms; }
	public void setPorcDescuento(BigDecimal porcDescuento) { this.porcDescuento = porcDescuento; }
	public void setTarifaPromocional(Boolean tarifaPromocional) { this.tarifaPromocional = tarifaPromocional; }
	public void setFormaPago(Integer formaPago) { this.formaPago = formaPago; }
	public void setClasse(String classe) { this.classe = classe; }
	public void setTipoViagem(String tipoViagem) { this.tipoViagem = tipoViagem; }
	public void setCooBilhetePassagemReimpressao(String cooBilhetePassagemReimpressao) { this.cooBilhetePassagemReimpressao = cooBilhetePassagemReimpressao; }
	public void setCodDescontoReimpressao(String codDescontoReimpressao) { this.codDescontoReimpressao = codDescontoReimpressao; }
	public void setDatahoraEmissaoReimpressao(String datahoraEmissaoReimpressao) { this.datahoraEmissaoReimpressao = datahoraEmissaoReimpressao; }
	public void setCcfReimpressao(String ccfReimpressao) { this.ccfReimpressao = ccfReimpressao; }
	public void setOutrosTributos(String outrosTributos) { this.outrosTributos = outrosTributos; }
	/**
	 * Named after the field, with the is prefix, and takes a Boolean wrapper, so null is accepted.
	 */
	public void setIsSegundaVia(Boolean isSegundaVia) { this.isSegundaVia = isSegundaVia; }
	public void setNumFidelidade(String numFidelidade) { this.numFidelidade = numFidelidade; }
	public void setNumDoc2(String numDoc2) { this.numDoc2 = numDoc2; }
	public void setDescDocTipo(String descDocTipo) { this.descDocTipo = descDocTipo; }
	public void setDescDocTipo2(String descDocTipo2) { this.descDocTipo2 = descDocTipo2; }
	public void setTarifaOriginalAlias(String tarifaOriginalAlias) { this.tarifaOriginalAlias = tarifaOriginalAlias; }
	public void setDescFormaPago1(String descFormaPago1) { this.descFormaPago1 = descFormaPago1; }
	public void setDescTelefone(String descTelefone) { this.descTelefone = descTelefone; }
	public void setTributoOutros(String tributoOutros) { this.tributoOutros = tributoOutros; }
	public void setDataVenda(String dataVenda) { this.dataVenda = dataVenda; }
	public void setNumPassagem(String numPassagem) { this.numPassagem = numPassagem; }
	public void setNumServico(String numServico) { this.numServico = numServico; }
	public void setNumeroEmbarcada(String numeroEmbarcada) { this.numeroEmbarcada = numeroEmbarcada; }
	public void setCooAhve(String cooAhve) { this.cooAhve = cooAhve; }
	public void setCategoriaGrupoCodigo(String categoriaGrupoCodigo) { this.categoriaGrupoCodigo = categoriaGrupoCodigo; }
	public void setCategoriaGrupoDescricao(String categoriaGrupoDescricao) { this.categoriaGrupoDescricao = categoriaGrupoDescricao; }
	/**
	 * Takes a BigDecimal while the per-item discount setters that follow take String.
	 */
	public void setCategoriaGrupoDesconto(BigDecimal categoriaGrupoDesconto) { this.categoriaGrupoDesconto = categoriaGrupoDesconto; }
	public void setCategoriaGrupoDescontoTAX(String categoriaGrupoDescontoTAX) { this.categoriaGrupoDescontoTAX = categoriaGrupoDescontoTAX; }
	public void setCategoriaGrupoDescontoSEG(String categoriaGrupoDescontoSEG) { this.categoriaGrupoDescontoSEG = categoriaGrupoDescontoSEG; }
	public void setCategoriaGrupoDescontoPEA(String categoriaGrupoDescontoPEA) { this.categoriaGrupoDescontoPEA = categoriaGrupoDescontoPEA; }
	public void setCategoriaGrupoDescontoOTR(String categoriaGrupoDescontoOTR) { this.categoriaGrupoDescontoOTR = categoriaGrupoDescontoOTR; }
	public void setCategoriaGrupoDescontoTAR(String categoriaGrupoDescontoTAR) { this.categoriaGrupoDescontoTAR = categoriaGrupoDescontoTAR; }
	public void setCategoriaGrupoSequencia(String categoriaGrupoSequencia) { this.categoriaGrupoSequencia = categoriaGrupoSequencia; }
	public void setCategoriaGrupoDescricao2(String categoriaGrupoDescricao2) { this.categoriaGrupoDescricao2 = categoriaGrupoDescricao2; }
	public void setCategoriaGrupoDescricao3(String categoriaGrupoDescricao3) { this.categoriaGrupoDescricao3 = categoriaGrupoDescricao3; }
	public void setCategoriaGrupoQuantidadeMinima(Integer categoriaGrupoQuantidadeMinima) { this.categoriaGrupoQuantidadeMinima = categoriaGrupoQuantidadeMinima; }
	public void setCategoriaGrupoQuantidadeMinimaDto(Integer categoriaGrupoQuantidadeMinimaDto) { this.categoriaGrupoQuantidadeMinimaDto = categoriaGrupoQuantidadeMinimaDto; }
	public void setCategoriaGrupoTipoDesconto(String categoriaGrupoTipoDesconto) { this.categoriaGrupoTipoDesconto = categoriaGrupoTipoDesconto; }
	public void setCategoriaGrupoResolucaoIdoso(String categoriaGrupoResolucaoIdoso) { this.categoriaGrupoResolucaoIdoso = categoriaGrupoResolucaoIdoso; }
	public void setUrl(String url) { this.url = url; }
	/**
	 * Only stores the flag; it does not clear or fill the manual fields.
	 */
	public void setVendaManual(Boolean vendaManual) { this.vendaManual = vendaManual; }
	public void setManualCodCliente(String manualCodCliente) { this.manualCodCliente = manualCodCliente; }
	public void setManualDescTotalizadores(String manualDescTotalizadores) { this.manualDescTotalizadores = manualDescTotalizadores; }
	public void setManualSerie(String manualSerie) { this.manualSerie = manualSerie; }
	public void setManualSubSerie(String manualSubSerie) { this.manualSubSerie = manualSubSerie; }
	public void setManualFolioPreimpreso(String manualFolioPreimpreso) { this.manualFolioPreimpreso = manualFolioPreimpreso; }
	public void setManualCodLinha(String manualCodLinha) { this.manualCodLinha = manualCodLinha; }
	public void setManualCodLugar(String manualCodLugar) { this.manualCodLugar = manualCodLugar; }
	public void setManualMiValorFP1(String manualMiValorFP1) { this.manualMiValorFP1 = manualMiValorFP1; }
	public void setManualMiValorFP2(String manualMiValorFP2) { this.manualMiValorFP2 = manualMiValorFP2; }
	public void setManualMiValorFP3(String manualMiValorFP3) { this.manualMiValorFP3 = manualMiValorFP3; }
	public void setManualValorTarifa(String manualValorTarifa) { this.manualValorTarifa = manualValorTarifa; }
	public void setManualValorTaxaEmbarque(String manualValorTaxaEmbarque) { this.manualValorTaxaEmbarque = manualValorTaxaEmbarque; }
	public void setManualValorSeguro(String manualValorSeguro) { this.manualValorSeguro = manualValorSeguro; }
	public void setManualValorPedagio(String manualValorPedagio) { this.manualValorPedagio = manualValorPedagio; }
	public void setManualValorOutro(String manualValorOutro) { this.manualValorOutro = manualValorOutro; }
	public void setManualaIcms(String manualaIcms) { this.manualaIcms = manualaIcms; }
	public void setManualvIcms(String manualvIcms) { this.manualvIcms = manualvIcms; }
	/**
	 * The last setter; there is no build or validate step, so whatever has been set when the
	 * object is serialized is what goes out.
	 */
	public void setManualEsPbBa(String manualEsPbBa) { this.manualEsPbBa = manualEsPbBa; }

}

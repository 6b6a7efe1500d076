/*
 * Stand-in for the AS400 host's desk after the sale (see AS400Comm): the ticket search by movement (issue) date, the
 * ticket lookups in the host's format (each selects the host's current ticket, kept by Vendas; ICMS and taxes by the
 * rule FiscalVenda holds), the slip print mark, the refund terms, and the refund or void of the current ticket: its
 * seat is freed and a refund moves the cash of the seller who gives it back (Caixas). The fine of a refund: 5 % of
 * the price; a void (Anulada) only on the day of the sale, without fine.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.Bilhete.Situacao;
import com.lanbemex.srvp.comm.enums.Comando;
import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.PrefixoEnum;
import com.lanbemex.srvp.comm.enums.TipoDevolucao;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class PosVenda {

	private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("yyMMdd");
	private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HHmm");
	private static final DateTimeFormatter DIA_HORA = DateTimeFormatter.ofPattern("yyMMddHHmm");
	private static final BigDecimal PERCENTUAL_MULTA = new BigDecimal("5.00");

	private final Servicos servicos;
	private final Bilhetes bilhetes;
	private final Vendas vendas;
	private final Caixas caixas;
	private final FiscalVenda fiscalVenda = new FiscalVenda();

	PosVenda(Servicos servicos, Bilhetes bilhetes, Vendas vendas, Caixas caixas) {
		this.servicos = servicos;
		this.bilhetes = bilhetes;
		this.vendas = vendas;
		this.caixas = caixas;
	}

	/**
	 * Tickets of the group issued between the two days (inclusive) whose passenger name contains consulta (tipo "N"),
	 * whose document is consulta ("D") or whose number is consulta ("P"); a blank consulta takes all of them.
	 */
	List<ConsultaPassagemVO> consultar(Date de, Date ate, String tipo, String consulta, String grupo) throws AS400Exception {
		if (de == null || ate == null) {
			throw new AS400Exception("Informe o período da consulta");
		}
		String chave = consulta == null ? "" : consulta.trim().toUpperCase();
		Predicate<Bilhete> filtro;
		if ("N".equals(tipo)) {
			filtro = b -> b.nome != null && b.nome.toUpperCase().contains(chave);
		} else if ("D".equals(tipo)) {
			filtro = b -> chave.isEmpty() || chave.equals(b.numeroDocumento);
		} else if ("P".equals(tipo)) {
			filtro = b -> chave.isEmpty() || chave.equals(b.numero);
		} else {
			throw new AS400Exception("Tipo de consulta inválido: " + tipo);
		}
		LocalDate inicio = Dados.dia(de);
		LocalDate fim = Dados.dia(ate);
		List<ConsultaPassagemVO> itens = new ArrayList<>();
		for (Bilhete b : bilhetes.filtrar(b -> b.grupo.equals(grupo) && !b.emissao.toLocalDate().isBefore(inicio)
				&& !b.emissao.toLocalDate().isAfter(fim))) {
			if (filtro.test(b)) {
				ConsultaPassagemVO vo = new ConsultaPassagemVO();
				vo.setNumero(b.numero);
				vo.setNome(b.nome);
				vo.setPoltrona(b.poltrona);
				vo.setServico(b.servico == null ? "0" : String.valueOf(b.servico));
				vo.setOrigem(String.valueOf(b.origem));
				vo.setDestino(String.valueOf(b.destino));
				vo.setData(b.data == null ? "" : b.data.format(DIA));
				vo.setTipovenda(b.tipoVenda().getCodigo());
				vo.setPreco(String.valueOf(centavos(b.preco)));
				vo.setFp1(forma(b, 0) == null ? "" : forma(b, 0).getCodigo());
				vo.setFp2(forma(b, 1) == null ? "" : forma(b, 1).getCodigo());
				itens.add(vo);
			}
		}
		return itens;
	}

	/**
	 * The ticket of that number in the group, in the host's format, made the current ticket; only a reservation when
	 * reserva.
	 */
	DadosPassagem consultar(String numero, String grupo, boolean reserva) throws AS400MensagemException {
		Bilhete b = bilhete(numero, grupo);
		if (reserva && b.situacao != Situacao.RESERVADO) {
			throw new AS400MensagemException("Passagem " + numero + " não é uma reserva");
		}
		vendas.selecionar(b);
		return dados(b);
	}

	/**
	 * As consultar, the ticket checked against the service, date and seat the client gives.
	 */
	DadosPassagem consultar(Integer servico, Calendar data, String poltrona, String numero, String grupo) throws AS400MensagemException {
		Bilhete b = bilhete(numero, grupo);
		conferir(b, servico, data, poltrona);
		vendas.selecionar(b);
		return dados(b);
	}

	/**
	 * Marks the slip of a sold (or open) ticket printed, with the series the client puts on it; a printed slip again
	 * only as a reprint.
	 */
	ConfirmacaoVendaReservaPassagem imprimir(DadosPassagem dp, Modalidade modalidade, String grupo)
			throws AS400MensagemException {
		Bilhete b = bilhete(dp.getFxNumero(), grupo);
		if (b.situacao != Situacao.VENDIDO && b.situacao != Situacao.ABERTO) {
			throw new AS400MensagemException("Passagem " + b.numero + " " + b.situacao.name().toLowerCase() + ": não pode ser impressa");
		}
		if (b.impresso && modalidade != Modalidade.ReImpressaoPassagem) {
			throw new AS400MensagemException("Passagem " + b.numero + " já impressa");
		}
		b.serie = dp.getFxSerie();
		b.subSerie = dp.getFxSubSerie();
		b.impresso = true;
		return Vendas.confirmacao(b);
	}

	/**
	 * Refund terms of a sold ticket whose service has not left yet, made the current ticket.
	 */
	ConfirmacaoDevolucaoPassagem condicoes(Integer servico, Calendar data, String poltrona, String numero, TipoDevolucao tipo, String grupo)
			throws AS400MensagemException {
		Bilhete b = bilhete(numero, grupo);
		conferir(b, servico, data, poltrona);
		if (b.situacao != Situacao.VENDIDO) {
			throw new AS400MensagemException("Passagem " + numero + " " + b.situacao.name().toLowerCase() + ": não pode ser devolvida");
		}
		if (b.servico != null && servicos.servico(b.servico).horario(b.data, b.de).isBefore(LocalDateTime.now())) {
			throw new AS400MensagemException("O serviço da passagem " + numero + " já partiu");
		}
		BigDecimal preco = BigDecimal.valueOf(centavos(b.preco), 2);
		BigDecimal percentual = PERCENTUAL_MULTA;
		if (tipo == TipoDevolucao.Anulada) {
			if (!b.emissao.toLocalDate().equals(LocalDate.now())) {
				throw new AS400MensagemException("A passagem " + numero + " só pode ser anulada no dia da venda");
			}
			percentual = BigDecimal.ZERO.setScale(2);
		}
		vendas.selecionar(b);
		return new ConfirmacaoDevolucaoPassagem(b.numero, tipo, preco, percentual,
				preco.multiply(percentual).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
	}

	/**
	 * Gives back the current ticket for a reason of the group's table: a blocked seat is voided, a sold ticket
	 * refunded (its price leaves the cash of the seller who gives it back); either way its seat is freed.
	 */
	Bilhete devolver(String motivo, String bilheteiro) throws AS400MensagemException {
		if (motivo == null || Cadastros.getInstance().linha(InformacaoLocal.MotivoDevolucao, motivo.trim()) == null) {
			throw new AS400MensagemException("Motivo de devolução " + motivo + " não cadastrado");
		}
		Bilhete b = vendas.selecionada();
		if (b.situacao == Situacao.OCUPADO) {
			b.situacao = Situacao.ANULADO;
		} else if (b.situacao == Situacao.VENDIDO) {
			b.situacao = Situacao.DEVOLVIDO;
			caixas.registrarMovimento(bilheteiro, b, Caixas.Tipo.DV);
		} else {
			throw new AS400MensagemException("Passagem " + b.numero + " " + b.situacao.name().toLowerCase() + ": não pode ser devolvida");
		}
		vendas.limparSelecao();
		return b;
	}

	private Bilhete bilhete(String numero, String grupo) throws AS400MensagemException {
		Bilhete b = numero == null ? null : bilhetes.bilhete(numero.trim());
		if (b == null || !b.grupo.equals(grupo)) {
			throw new AS400MensagemException("Passagem " + numero + " não encontrada");
		}
		return b;
	}

	private static void conferir(Bilhete b, Integer servico, Calendar data, String poltrona) throws AS400MensagemException {
		boolean confere = servico == null || servico.equals(b.servico == null ? 0 : b.servico);
		confere &= data == null || b.data == null || b.data.equals(Dados.dia(data));
		confere &= poltrona == null || poltrona.isBlank() || b.poltrona == null || Integer.parseInt(poltrona.trim()) == Integer.parseInt(b.poltrona);
		if (!confere) {
			throw new AS400MensagemException("Passagem " + b.numero + " não é do serviço, data e poltrona informados");
		}
	}

	/**
	 * The ticket in the host's format: codes as digits, money in cents, travel date and time at the origin (FxData,
	 * FxHora, FxDataViagem), arrival time (FxHoraH), issue time (FxVendido), and the command that selects it again.
	 */
	private DadosPassagem dados(Bilhete b) throws AS400MensagemException {
		DadosPassagem dp = new DadosPassagem();
		dp.setFxNumero(b.numero);
		dp.setFxSerie(texto(b.serie));
		dp.setFxSubSerie(texto(b.subSerie));
		dp.setFxServico(b.servico == null ? "0" : String.valueOf(b.servico));
		dp.setFxPoltrona(texto(b.poltrona));
		dp.setFxDe(String.valueOf(b.origem));
		dp.setFxAte(String.valueOf(b.destino));
		dp.setFxData("");
		dp.setFxHora("");
		dp.setFxDataViagem("");
		dp.setFxHoraH("");
		if (b.servico != null) {
			Servico servico = servicos.servico(b.servico);
			LocalDateTime saida = servico.horario(b.data, b.de);
			dp.setFxData(saida.format(DIA));
			dp.setFxHora(saida.format(HORA));
			dp.setFxDataViagem(saida.format(DIA_HORA));
			dp.setFxHoraH(servico.horario(b.data, b.ate).format(HORA));
		}
		dp.setFxVendido(b.emissao.format(DIA_HORA));
		dp.setFxEmpresa(b.empresa);
		dp.setFxAgenciaImp(b.agencia == null ? "" : String.valueOf(b.agencia));
		dp.setFxUsuario(texto(b.usuario));
		dp.setFxNome(texto(b.nome));
		dp.setFxCodCliente(texto(b.codigoCliente));
		dp.setFxDoc1(texto(b.tipoDocumento));
		dp.setFxDoc2(texto(b.numeroDocumento));
		dp.setFxDoc3(texto(b.numeroDocumento2));
		dp.setFxDoc4("");
		dp.setFxSobeOnde(texto(b.localEmbarque));
		dp.setFxPlataforma1("");
		dp.setFxTcltt("");
		dp.setFxPrefixo2((b.modalidade == Modalidade.VendaManual ? PrefixoEnum.Manual
				: b.modalidade == Modalidade.VendaEmbarcada || b.modalidade == Modalidade.VendaEmbarcadaE ? PrefixoEnum.Embarcada : PrefixoEnum.Sistema).getId());
		dp.setFxTipoVenda(b.tipoVenda().getCodigo());
		dp.setFxPrepro("N");
		dp.setFxPassPreImpresso1("");
		dp.setFxPassPreImpresso2(texto(b.categoria));
		long preco = centavos(b.preco);
		long nominal = b.tarifa + b.taxaEmbarque + b.pedagio + b.seguro;
		dp.setFxPreco(String.valueOf(preco));
		dp.setFxPrecoN(String.valueOf(nominal));
		dp.setFxSeguro(String.valueOf(b.seguro));
		dp.setFxSeguroN(String.valueOf(b.seguro));
		dp.setFxTaxa(String.valueOf(b.taxaEmbarque));
		dp.setFxTaxaN(String.valueOf(b.taxaEmbarque));
		dp.setFxPedagio(String.valueOf(b.pedagio));
		dp.setFxPedagioN(String.valueOf(b.pedagio));
		dp.setFxOutros("0");
		dp.setFxOutrosN("0");
		dp.setFxValor(String.valueOf(preco));
		dp.setFxPrecoRetorno("0");
		dp.setFxPrecoNRetorno("0");
		dp.setFxDescontoCancelamento("0");
		long desconto = Math.max(nominal - preco, 0);
		dp.setFxDesconto1(String.valueOf(desconto));
		dp.setFxDesconto2("");
		dp.setFxDescontoD(BigDecimal.valueOf(desconto, 2).toPlainString().replace('.', ','));
		dp.setFxDescontoP(b.percentualDesconto);
		ConfirmacaoVendaReservaPassagem fiscal = new ConfirmacaoVendaReservaPassagem();
		fiscalVenda.preencher(fiscal, b, null);
		dp.setFxICMS(fiscal.getPercentualICMS());
		dp.setFxTributo(texto(fiscal.getTributo()));
		formaPagamento(dp, forma(b, 0), 1);
		formaPagamento(dp, forma(b, 1), 2);
		dp.setComandoConsultaTroca(Comando.BuscarBoletoDevolucion.getCodigo() + ";" + b.numero);
		return dp;
	}

	/**
	 * Payment form n of the ticket: code, percentage, value (cents), date (yyMMdd, "0000000" without), entity,
	 * agency, control number; all empty or zero without a form.
	 */
	private static void formaPagamento(DadosPassagem dp, TransacaoFormaPagamento forma, int n) {
		String[] campos = forma == null ? new String[] { "", "0", "0", "0000000", "", "", "" }
				: new String[] { forma.getCodigo(), String.valueOf(Math.round(forma.getPorcentagem())),
						String.valueOf(forma.getValor() == null ? 0 : centavos(forma.getValor())),
						forma.getData() == null ? "0000000" : Dados.dia(forma.getData()).format(DIA), texto(forma.getEntidade()), texto(forma.getAgencia()),
						texto(forma.getNumeroDocumento()) };
		if (n == 1) {
			dp.setFxFormaPagto1_fp(campos[0]);
			dp.setFxFormaPagto1_por(campos[1]);
			dp.setFxFormaPagto1_val(campos[2]);
			dp.setFxFormaPagto1_fpos(campos[3]);
			dp.setFxFormaPagto1_ent(campos[4]);
			dp.setFxFormaPagto1_suc(campos[5]);
			dp.setFxFormaPagto1_nctl(campos[6]);
			dp.setFxFormaPagto1_per("");
		} else {
			dp.setFxFormaPagto2_fp(campos[0]);
			dp.setFxFormaPagto2_por(campos[1]);
			dp.setFxFormaPagto2_val(campos[2]);
			dp.setFxFormaPagto2_fpos(campos[3]);
			dp.setFxFormaPagto2_ent(campos[4]);
			dp.setFxFormaPagto2_suc(campos[5]);
			dp.setFxFormaPagto2_nctl(campos[6]);
			dp.setFxFormaPagto2_per("");
		}
	}

	private static TransacaoFormaPagamento forma(Bilhete b, int i) {
		return b.formasPagamento != null && b.formasPagamento.size() > i ? b.formasPagamento.get(i) : null;
	}

	private static long centavos(double valor) {
		return Math.round(valor * 100);
	}

	private static String texto(String valor) {
		return valor == null ? "" : valor;
	}

}

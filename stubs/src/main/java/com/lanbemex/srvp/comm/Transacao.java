/*
 * Stand-in for the maker's srvp-comm library (see AS400Comm): the sale transaction AS400Comm.getTransacao() hands
 * out. The client fills it in a fixed order (iniciarProcesso ... finalizarProcesso); one of the AS400Comm confirm
 * calls then consumes it and the next getTransacao() starts a new one. What no answer of the host reads (the sale
 * mode, the basket package, the fiscal coupon numbers, ...) is taken and not kept.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.TipoDesconto;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Transacao {

	Modalidade modalidade;
	String servico;
	Integer agencia;
	String categoria;
	String poltrona;
	boolean passageiroAtribuido;
	String usuario;
	String codigoCliente;
	String nome;
	String tipoDocumento;
	String numeroDocumento;
	String localEmbarque;
	String numeroDocumento2;
	double percentualDesconto;
	double preco;
	final List<TransacaoFormaPagamento> formasPagamento = new ArrayList<>();
	String serie;
	String subSerie;
	boolean finalizada;
	final Passageiro passageiroTransacao = new Passageiro();

	Transacao() {
	}

	public void iniciarProcesso(Modalidade modalidade, String servico, Integer agencia) throws AS400MensagemException {
		if (modalidade == null) {
			throw new AS400MensagemException("Modalidade de venda inválida");
		}
		this.modalidade = modalidade;
		this.servico = servico;
		this.agencia = agencia;
		// what a sale that was never confirmed left behind
		formasPagamento.clear();
		finalizada = false;
	}

	public String getAgencia() {
		return agencia == null ? null : String.valueOf(agencia);
	}

	public List<TransacaoFormaPagamento> getFormasPagamento() {
		return formasPagamento;
	}

	public void atribuirPoltrona(String categoria, String poltrona) {
		this.categoria = categoria;
		this.poltrona = poltrona;
	}

	public void atribuirPassageiroProxyObrigatorio(String usuario, String codigoCliente, String nome, String tipoDocumento, String numeroDocumento,
			String localEmbarque, Date dataNascimento, String nacionalidade, String paisResidencia, String ocupacao, String sexo, String estadoCivil,
			String email, String tipoDocumento2, String numeroDocumento2, long celular) {
		this.passageiroAtribuido = true;
		this.usuario = usuario;
		this.codigoCliente = codigoCliente;
		this.nome = nome;
		this.tipoDocumento = tipoDocumento;
		this.numeroDocumento = numeroDocumento;
		this.localEmbarque = localEmbarque;
		this.numeroDocumento2 = numeroDocumento2;
	}

	public void atribuirPassageiroProxyObrigatorioEmbarcada(String usuario, String codigoCliente, String nome, String tipoDocumento,
			String numeroDocumento, String localEmbarque, Date dataNascimento, String nacionalidade, String paisResidencia, String ocupacao,
			String sexo, String estadoCivil, String email, String tipoDocumento2, String numeroDocumento2, String codigoMotorista) {
		atribuirPassageiroProxyObrigatorio(usuario, codigoCliente, nome, tipoDocumento, numeroDocumento, localEmbarque, dataNascimento,
				nacionalidade, paisResidencia, ocupacao, sexo, estadoCivil, email, tipoDocumento2, numeroDocumento2, 0L);
	}

	public void atribuirComposicaoValor(boolean possuiSeguroOpcional, boolean possuiSeguro, boolean possuiTaxa, boolean precoIdaVolta,
			boolean precoNominal, Integer quantidadeIda, Integer quantidadeVolta, TipoDesconto tipoDesconto, double percentualDesconto, double preco,
			double precoResolucao3450, Integer quantidadeParcelas, double juros, TipoVenda tipoVenda, String informacaoPagamento, boolean pagoSitef) {
		this.percentualDesconto = percentualDesconto;
		this.preco = preco;
	}

	public void adicionarFormaPagamento(String codigo, double porcentagem, Double valor, double percentualAumentoDesconto, String entidade,
			String agencia, String pessoa, String numeroDocumento, Date data) {
		TransacaoFormaPagamento forma = new TransacaoFormaPagamento();
		forma.setCodigo(codigo);
		forma.setPorcentagem(porcentagem);
		forma.setValor(valor);
		forma.setPercentualAumentoDesconto(percentualAumentoDesconto);
		forma.setEntidade(entidade);
		forma.setAgencia(agencia);
		forma.setPessoa(pessoa);
		forma.setNumeroDocumento(numeroDocumento);
		forma.setData(data);
		formasPagamento.add(forma);
	}

	public void atribuirModo(boolean modo, boolean impressaoPosterior, boolean retieneAsiento, String vencimentoReserva) {
	}

	public void atribuirBilhete(String numero, Boolean manual, String dv, String folio, String serie, String subSerie, String coo, String ccf) {
		this.serie = serie;
		this.subSerie = subSerie;
	}

	public void atribuirBilheteEmbarcada(String numero, Boolean manual, String dv, String folio, String serie, String subSerie, String coo,
			String ccf, String numeroEmbarcada, String embarcadaDNF, Integer div) {
		atribuirBilhete(numero, manual, dv, folio, serie, subSerie, coo, ccf);
	}

	public Passageiro getPassageiro() {
		return passageiroTransacao;
	}

	public void atribuirPacoteCesta(String pacoteCesta) {
	}

	/**
	 * The host takes the transaction only with a modality, a seat and a passenger.
	 */
	public void finalizarProcesso() throws AS400MensagemException {
		if (modalidade == null || poltrona == null || !passageiroAtribuido) {
			throw new AS400MensagemException("Transação incompleta: faltam " + (modalidade == null ? "o início do processo" : poltrona == null ? "a poltrona" : "o passageiro"));
		}
		finalizada = true;
	}

}

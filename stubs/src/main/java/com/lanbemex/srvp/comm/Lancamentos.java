/*
 * Stand-in for the AS400 host's cash entries (see AS400Comm): expenses and revenues posted with
 * confirmaDespesasReceitas, numbered from 1 (ctaCte), with the seller who posted them.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.TipoMovimentoFinanceiro;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class Lancamentos {

	static final class Lancamento {
		final int ctaCte;
		final TipoMovimentoFinanceiro tipo;
		final String empresa;
		final String movimento;
		final BigDecimal valor;
		final String usuario;
		final String serie;
		final String numero;
		final LocalDateTime data = LocalDateTime.now();

		private Lancamento(int ctaCte, DespesaReceita dr, String usuario) {
			this.ctaCte = ctaCte;
			this.tipo = dr.getTipo();
			this.empresa = dr.getEmpresa() == null ? null : dr.getEmpresa().getCodigo();
			this.movimento = dr.getDescricao().getCodigo();
			this.valor = dr.getValor();
			this.usuario = usuario;
			this.serie = dr.getSerie();
			this.numero = dr.getNumero();
		}
	}

	private final List<Lancamento> lancamentos = new ArrayList<>();

	/**
	 * An entry needs a kind, a movement and a value above zero.
	 */
	static void validar(DespesaReceita dr) throws AS400MensagemException {
		if (dr.getTipo() == null || dr.getDescricao() == null || dr.getDescricao().getCodigo() == null) {
			throw new AS400MensagemException("Movimento financeiro não informado");
		}
		if (dr.getValor() == null || dr.getValor().signum() <= 0) {
			throw new AS400MensagemException("Valor do movimento " + dr.getDescricao().getCodigo() + " inválido");
		}
	}

	synchronized Lancamento lancar(DespesaReceita dr, String usuario) throws AS400MensagemException {
		validar(dr);
		Lancamento lancamento = new Lancamento(lancamentos.size() + 1, dr, usuario);
		lancamentos.add(lancamento);
		return lancamento;
	}

	synchronized List<Lancamento> todos() {
		return new ArrayList<>(lancamentos);
	}

}

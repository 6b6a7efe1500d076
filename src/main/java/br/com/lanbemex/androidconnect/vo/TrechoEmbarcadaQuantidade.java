/*
 * Mutable running total for one segment, whose identity is only its three codes. equals and
 * hashCode use codLinha, codOrigem and codDestino, so quantidade, valorTotal and the name texts
 * can change while the object sits in a HashSet or HashMap without moving it. Only quantidade and
 * valorTotal have getters.
 */
package br.com.lanbemex.androidconnect.vo;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Vendas de um trecho (origem, destino, linha) somadas: quantidade e valor; iguais quando o trecho é o mesmo.
 */
public class TrechoEmbarcadaQuantidade {

	private Integer codLinha;
	private Integer codOrigem;
	private Integer codDestino;
	private String linha;
	private String origem;
	private String destino;
	private Integer quantidade;
	private BigDecimal valorTotal;

	public void setCodLinha(Integer codLinha) {
		this.codLinha = codLinha;
	}

	public void setCodOrigem(Integer codOrigem) {
		this.codOrigem = codOrigem;
	}

	public void setCodDestino(Integer codDestino) {
		this.codDestino = codDestino;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

	public void setOrigem(String origem) {
		this.origem = origem;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	public Integer getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Integer quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	@Override
	public boolean equals(Object outro) {
		if (!(outro instanceof TrechoEmbarcadaQuantidade)) {
			return false;
		}
		TrechoEmbarcadaQuantidade trecho = (TrechoEmbarcadaQuantidade) outro;
		// Two null codes count as equal. For example, codes (10, 1, 2) with quantidade 3 equal
		// (10, 1, 2) with quantidade 5, so HashSet.add of the second returns false and the first
		// stays. A null argument fails instanceof and gives false.
		return Objects.equals(codOrigem, trecho.codOrigem) && Objects.equals(codDestino, trecho.codDestino) && Objects.equals(codLinha, trecho.codLinha);
	}

	@Override
	public int hashCode() {
		// Hashes the same three codes that equals compares, so equal objects share a hash.
		// Changing a code after the object is put in a hash collection leaves it in the wrong
		// bucket.
		return Objects.hash(codOrigem, codDestino, codLinha);
	}

}

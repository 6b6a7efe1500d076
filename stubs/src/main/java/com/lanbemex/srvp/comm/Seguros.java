/*
 * Stand-in for the AS400 host's optional travel insurance (see AS400Comm): one certificate per sold ticket, issued
 * when the insurance is posted as a revenue in the seller's cash (Caixas), numbered from 000001, with a check digit,
 * a lucky number and the km of the trip (as400/quilometragem.txt).
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoDespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.DespesaReceita;
import com.lanbemex.srvp.comm.returns.transporte.SeguroOpcionalImprimir;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class Seguros {

	private static final class Certificado {
		final Bilhete bilhete;
		final String codEmpresa;
		final ConfirmacaoDespesaReceita confirmacao;

		Certificado(Bilhete bilhete, String codEmpresa, ConfirmacaoDespesaReceita confirmacao) {
			this.bilhete = bilhete;
			this.codEmpresa = codEmpresa;
			this.confirmacao = confirmacao;
		}
	}

	private final Bilhetes bilhetes;
	private final Caixas caixas;
	private final Vendas vendas;
	private final Map<String, Integer> quilometragem = new HashMap<>();
	private final Map<String, Certificado> certificados = new HashMap<>();

	private int ultimoCertificado;

	Seguros(Bilhetes bilhetes, Caixas caixas, Vendas vendas) {
		this.bilhetes = bilhetes;
		this.caixas = caixas;
		this.vendas = vendas;
		for (String[] campos : Dados.tabela("quilometragem")) {
			quilometragem.put(campos[0] + ";" + campos[1], Integer.valueOf(campos[2]));
		}
	}

	/**
	 * Posts the insurance of the sold ticket dr.getNumero() (value = the line's optional insurance) and issues its
	 * certificate.
	 */
	synchronized ConfirmacaoDespesaReceita emitir(DespesaReceita dr, SeguroOpcionalImprimir seguro, String usuario) throws AS400MensagemException {
		Bilhete bilhete = dr.getNumero() == null ? null : bilhetes.bilhete(dr.getNumero());
		if (bilhete == null || bilhete.situacao != Bilhete.Situacao.VENDIDO) {
			throw new AS400MensagemException("Passagem " + dr.getNumero() + " não está vendida");
		}
		if (bilhete.certificadoSeguro != null) {
			throw new AS400MensagemException("Passagem " + bilhete.numero + " já tem seguro opcional");
		}
		String[] seguroDaLinha = vendas.seguroOpcional(bilhete.linha);
		if (seguroDaLinha == null || dr.getValor() == null || dr.getValor().compareTo(BigDecimal.valueOf(Long.parseLong(seguroDaLinha[2]), 2)) != 0) {
			throw new AS400MensagemException("Valor do seguro opcional não confere para a linha " + bilhete.linha);
		}
		caixas.despesaReceita(dr, usuario);
		int sequencia = ++ultimoCertificado;
		String numero = String.format("%06d", sequencia);
		int km = quilometragem.get(bilhete.linha + ";" + bilhete.destino) - quilometragem.get(bilhete.linha + ";" + bilhete.origem);
		ConfirmacaoDespesaReceita confirmacao = new ConfirmacaoDespesaReceita(String.valueOf(bilhete.servico), numero, String.valueOf(digito(numero)),
				bilhete.numero, String.format("%05d", (sequencia * 7919L + Long.parseLong(bilhete.numero)) % 100000), String.valueOf(km));
		bilhete.certificadoSeguro = confirmacao.getServico() + "-0000-" + numero;
		certificados.put(bilhete.numero, new Certificado(bilhete, seguro == null ? null : seguro.getCodEmpresa(), confirmacao));
		return confirmacao;
	}

	/**
	 * The certificate of the ticket, when origin and travel date match; marked as a reprint.
	 */
	synchronized SeguroOpcionalImprimir recuperar(String origem, String numero, Date horaViagem) throws AS400MensagemException {
		Certificado certificado = certificados.get(numero);
		if (certificado == null || origem == null || !origem.trim().equals(String.valueOf(certificado.bilhete.origem)) || horaViagem == null
				|| !Dados.dia(horaViagem).equals(certificado.bilhete.data)) {
			throw new AS400MensagemException("Seguro opcional da passagem " + numero + " não encontrado");
		}
		ConfirmacaoDespesaReceita c = certificado.confirmacao;
		SeguroOpcionalImprimir seguro = new SeguroOpcionalImprimir();
		seguro.setCodEmpresa(certificado.codEmpresa);
		seguro.setSerie(c.getServico());
		seguro.setCodigoSeguradora(c.getServico());
		seguro.setNumeroCertificado(certificado.bilhete.certificadoSeguro);
		seguro.setDv(c.getDv());
		seguro.setNumeroBilhete(c.getNumeroPassagem());
		seguro.setNumeroDaSorte(c.getNumSorte());
		seguro.setPercurso(c.getKm());
		seguro.setIndicativoReimpressao("1");
		String[] seguroDaLinha = vendas.seguroOpcional(certificado.bilhete.linha);
		seguro.setOrgaoRegulador(seguroDaLinha[1]);
		seguro.setEnderecoCompletoEstipulante("");
		return seguro;
	}

	/**
	 * Cancels the certificate of the ticket.
	 */
	synchronized void cancelar(String certificado, String numero) throws AS400MensagemException {
		Certificado emitido = certificados.get(numero);
		if (emitido == null || !emitido.bilhete.certificadoSeguro.equals(certificado)) {
			throw new AS400MensagemException("Certificado " + certificado + " não encontrado");
		}
		certificados.remove(numero);
	}

	/**
	 * Modulo 11 check digit (weights 2..9 from the right; 10 and 11 give 0).
	 */
	private static int digito(String numero) {
		int soma = 0;
		int peso = 2;
		for (int i = numero.length() - 1; i >= 0; i--) {
			soma += (numero.charAt(i) - '0') * peso;
			peso = peso == 9 ? 2 : peso + 1;
		}
		int resto = 11 - soma % 11;
		return resto >= 10 ? 0 : resto;
	}

}

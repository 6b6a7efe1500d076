/*
 * Stand-in for the maker's srvp-comm library (see AS400Comm): the host's fiscal data of a sale, which its
 * confirmation (ConfirmacaoVendaReservaPassagem) carries to the fiscal coupon. The state of each locality
 * (as400/estados_localidades.txt); the fiscal rule of each group and pair of states (as400/icms.txt: rate index on
 * the fiscal printer, ICMS %, approximate federal taxes %, whether the boarding fee is in the price, the fee and the
 * toll bear ICMS and the insurance is deducted from the price); the line's description and prefix and the class's
 * description and service type from the reference tables (Cadastros); the host's date; the sale's transaction.
 * A trip with no rule for its states is confirmed without the fiscal fields.
 */
package com.lanbemex.srvp.comm;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;

import java.math.BigDecimal;
import java.util.List;

final class FiscalVenda {

	private final List<String[]> estados = Dados.tabela("estados_localidades");
	private final List<String[]> regras = Dados.tabela("icms");

	void preencher(ConfirmacaoVendaReservaPassagem confirmacao, Bilhete bilhete, Transacao transacao) throws AS400MensagemException {
		confirmacao.setTransacao(transacao);
		confirmacao.setDataServidor(bilhete.emissao.toLocalDate().toString());
		confirmacao.setLinha(String.valueOf(bilhete.linha));
		confirmacao.setTarifaSemPromocao(BigDecimal.valueOf(bilhete.tarifa, 2));
		String[] linha = Cadastros.getInstance().linha(InformacaoLocal.Linha, String.valueOf(bilhete.linha));
		if (linha != null) {
			confirmacao.setDescricaoLinha(linha[1]);
			confirmacao.setPrefixoLinha(linha[4]);
		}
		String[] classe = Cadastros.getInstance().linha(InformacaoLocal.Classe, bilhete.classe);
		if (classe != null) {
			confirmacao.setClaseCarro(classe[1]);
			confirmacao.setTipoServico(classe[3]);
		}
		String ufOrigem = estado(bilhete.grupo, bilhete.origem);
		String ufDestino = estado(bilhete.grupo, bilhete.destino);
		confirmacao.setUFOrigem(ufOrigem);
		confirmacao.setUFDestino(ufDestino);
		for (String[] regra : regras) {
			if (regra[0].equals(bilhete.grupo) && regra[1].equals(ufOrigem) && regra[2].equals(ufDestino)) {
				confirmacao.setIndiceAliquota(Integer.valueOf(regra[3]));
				confirmacao.setPercentualICMS(new BigDecimal(regra[4]));
				confirmacao.setTributo(regra[5]);
				confirmacao.setIncorporaTaxaPreco("S".equals(regra[6]));
				confirmacao.setAtribuirICMSTaxa("S".equals(regra[7]));
				confirmacao.setAtribuirICMSPedagio("S".equals(regra[8]));
				confirmacao.setDeduzirSeguroPreco("S".equals(regra[9]));
			}
		}
	}

	private String estado(String grupo, Integer localidade) {
		for (String[] estado : estados) {
			if (estado[0].equals(grupo) && estado[1].equals(String.valueOf(localidade))) {
				return estado[2];
			}
		}
		return null;
	}

}

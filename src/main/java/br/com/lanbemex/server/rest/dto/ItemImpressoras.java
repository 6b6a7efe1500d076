package br.com.lanbemex.server.rest.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Impressoras de uma agência, na forma que a tela de impressoras usa.
 */
public class ItemImpressoras {

	private final List<FiscalImpressoraDTO> impressoras = new ArrayList<>();

	public void adicionarImpressora(String marca, String numeroSerie, String numeroSerie20) {
		FiscalImpressoraDTO impressora = new FiscalImpressoraDTO();
		impressora.setMarca(marca);
		impressora.setNumeroSerie(numeroSerie);
		impressora.setNumeroSerie20(numeroSerie20);
		impressoras.add(impressora);
	}

	public List<FiscalImpressoraDTO> getImpressoras() {
		return impressoras;
	}
}

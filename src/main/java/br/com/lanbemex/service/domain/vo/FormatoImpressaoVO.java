package br.com.lanbemex.service.domain.vo;

import br.com.lanbemex.rjfx.model.HasCodeAndDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * Formato de impressão do host: o código e as linhas do formato, gravadas em <home>/<codigo>.txt.
 */
public class FormatoImpressaoVO extends HasCodeAndDescription<String> {

	private static final long serialVersionUID = 1L;

	private final List<String> linhas = new ArrayList<>();

	public List<String> getLinhas() {
		return linhas;
	}

}

/*
 * Wraps FiscalTotnaofiscalDTO entries under the property fiscalTotnaofiscalDTOs rather than list;
 * the list stays null until set.
 */
package br.com.lanbemex.server.rest.dto;

import java.util.List;

public class FiscalTotnaofiscalDTOList {

	private List<FiscalTotnaofiscalDTO> fiscalTotnaofiscalDTOs;

	public List<FiscalTotnaofiscalDTO> getFiscalTotnaofiscalDTOs() {
		return fiscalTotnaofiscalDTOs;
	}

	public void setFiscalTotnaofiscalDTOs(List<FiscalTotnaofiscalDTO> fiscalTotnaofiscalDTOs) {
		this.fiscalTotnaofiscalDTOs = fiscalTotnaofiscalDTOs;
	}
}

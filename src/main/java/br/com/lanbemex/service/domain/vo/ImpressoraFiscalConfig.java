package br.com.lanbemex.service.domain.vo;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.io.Serializable;

/**
 * Impressora fiscal configurada: a porta COM e a empresa que a usa.
 */
public class ImpressoraFiscalConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String portaCom;

	private Empresa empresa;

	public ImpressoraFiscalConfig(String portaCom, Empresa empresa) {
		this.portaCom = portaCom;
		this.empresa = empresa;
	}

	public String getPortaCom() {
		return portaCom;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

}

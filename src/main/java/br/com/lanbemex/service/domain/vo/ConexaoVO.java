/*
 * Conexão escolhida na pesquisa de serviços (enviada ao host como texto).
 */
package br.com.lanbemex.service.domain.vo;

import java.io.Serializable;

public class ConexaoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Integer idConexao;

	public ConexaoVO(Integer idConexao) {
		this.idConexao = idConexao;
	}

	public Integer getIdConexao() {
		return idConexao;
	}

}

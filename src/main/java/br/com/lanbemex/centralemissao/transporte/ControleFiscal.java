package br.com.lanbemex.centralemissao.transporte;

/**
 * Resposta final do retorno: os contadores da impressora fiscal para o cupom impresso. Os campos declarados são as
 * chaves do JSON.
 */
public class ControleFiscal {

	private Integer coo;
	private Integer ccf;

	public Integer getCoo() {
		return coo;
	}

	public Integer getCcf() {
		return ccf;
	}

}

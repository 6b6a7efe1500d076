package br.com.lanbemex.centralemissao.transporte;

/**
 * Resposta da central ao receber um cupom (cupomfiscalembarque); volta a ela em cada consulta do retorno. Os campos
 * declarados são as chaves do JSON.
 */
public class RequisicaoRetorno {

	private Integer processoId;

}

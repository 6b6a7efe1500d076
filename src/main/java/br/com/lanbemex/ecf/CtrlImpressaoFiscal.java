package br.com.lanbemex.ecf;

/**
 * Controle da impressora fiscal (ECF). A venda de passagens só o injeta.
 */
public class CtrlImpressaoFiscal {

}

/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Who set the discount of a
 * sale (atribuirComposicaoValor).
 */
package com.lanbemex.srvp.comm.enums;

public enum TipoDesconto {

	Usuario

}

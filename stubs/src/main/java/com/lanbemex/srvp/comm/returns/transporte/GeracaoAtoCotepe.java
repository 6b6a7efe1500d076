/*
 * Stand-in for the maker's srvp-comm library (served by no registry): see AS400Comm. Receipt of an Ato Cotepe
 * generation on the host; its lines are then fetched with transmiteAtoCotepeIcms.
 */
package com.lanbemex.srvp.comm.returns.transporte;

public class GeracaoAtoCotepe {

}

/*
 * Empty class: no state and no behaviour, only the implicit constructor.
 */
package br.com.lanbemex.ecf.impressaofiscal;

public class ItemCupomEmbarque {
}

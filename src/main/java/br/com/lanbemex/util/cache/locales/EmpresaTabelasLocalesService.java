/*
 * Specializes the locale table service for Empresa entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.Empresa;

public interface EmpresaTabelasLocalesService extends TabelasLocalesService<Empresa, String> {

}

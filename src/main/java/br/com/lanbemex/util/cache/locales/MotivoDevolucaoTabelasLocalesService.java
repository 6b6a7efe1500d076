/*
 * Specializes the locale table service for MotivoDevolucao entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

public interface MotivoDevolucaoTabelasLocalesService extends TabelasLocalesService<MotivoDevolucao, String> {

}

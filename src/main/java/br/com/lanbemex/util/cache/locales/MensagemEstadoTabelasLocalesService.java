/*
 * Specializes the locale table service for MensagemEstado entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import com.lanbemex.srvp.comm.returns.transporte.MensagemEstado;

public interface MensagemEstadoTabelasLocalesService extends TabelasLocalesService<MensagemEstado, String> {

}

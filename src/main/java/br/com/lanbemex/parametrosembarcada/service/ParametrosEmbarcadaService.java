/*
 * Contract for reading the onboard sale parameters as a Future and for saving them.
 */
package br.com.lanbemex.parametrosembarcada.service;

import br.com.lanbemex.service.domain.vo.ParametrosEmbarcadaVO;

import java.util.concurrent.Future;

public interface ParametrosEmbarcadaService {
    public Future<ParametrosEmbarcadaVO> getParametrosEmbarcada() throws Exception;

    public void salvarParametrosEmbarcada(ParametrosEmbarcadaVO param) throws Exception;

}

/*
 * Delegates reading and saving of the onboard sale parameters to ParametrosEmbarcadaLoadDB.
 */
package br.com.lanbemex.parametrosembarcada.service.impl;

import br.com.lanbemex.parametrosembarcada.service.ParametrosEmbarcadaService;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.domain.vo.ParametrosEmbarcadaVO;
import br.com.lanbemex.util.cache.db.load.ParametrosEmbarcadaLoadDB;

import java.util.concurrent.Future;

import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class ParametrosEmbarcadaServiceImpl implements ParametrosEmbarcadaService {
    @Inject
    @CDILogger
    private Logger log;

    @Inject
    private ParametrosEmbarcadaLoadDB parametrosEmbarcadaLoadDB;
    

    @Override
    public Future<ParametrosEmbarcadaVO> getParametrosEmbarcada() throws Exception {
        // load() runs on the calling thread before the Future is built, so the Future already
        // holds the value and a load failure is thrown from this method itself.
        return new AsyncFutureResult<>(parametrosEmbarcadaLoadDB.load());
    }
    
    @Override
    public void salvarParametrosEmbarcada(ParametrosEmbarcadaVO param) throws Exception {
         parametrosEmbarcadaLoadDB.save(param);
    } 
    
    
}

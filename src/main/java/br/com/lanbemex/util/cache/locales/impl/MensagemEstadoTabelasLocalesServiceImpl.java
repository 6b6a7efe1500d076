/*
 * Supplies state messages, keyed by String, to TabelasLocalesServiceImpl. The constructor passes
 * MensagemEstadoLoadDB, the MensagemEstado class and the code of InformacaoLocal.Estado. loadTable
 * reads the messages from MensagemEstadoService, and getMapCache returns the session map for them.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MensagemEstadoService;
import br.com.lanbemex.util.cache.db.load.MensagemEstadoLoadDB;
import br.com.lanbemex.util.cache.locales.MensagemEstadoTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.MensagemEstado;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class MensagemEstadoTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, MensagemEstado>
        implements MensagemEstadoTabelasLocalesService {

    @Inject
    private MensagemEstadoService service;

    public MensagemEstadoTabelasLocalesServiceImpl() {
        // The helper comes from the container, since the injected service is not yet available
        // inside the constructor.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(MensagemEstadoLoadDB.class), MensagemEstado.class,
              InformacaoLocal.Estado.getCodigo());
    }

    @Override
    List<MensagemEstado> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getMensagensEstado();
    }

    @Override
    protected MapProperty<String, MensagemEstado> getMapCache() {
        return dadosSessao.mensagensEstadoProperty();
    }

}

/*
 * Provides return reasons, keyed by String, to TabelasLocalesServiceImpl. The constructor hands
 * over MotivoDevolucaoLoadDB, the MotivoDevolucao class and the InformacaoLocal.MotivoDevolucao
 * code. loadTable gets the reasons from MotivoDevolucaoService, and getMapCache returns the
 * session's motivosDevolucao map.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MotivoDevolucaoService;
import br.com.lanbemex.util.cache.db.load.MotivoDevolucaoLoadDB;
import br.com.lanbemex.util.cache.locales.MotivoDevolucaoTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class MotivoDevolucaoTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, MotivoDevolucao>
        implements MotivoDevolucaoTabelasLocalesService {

    @Inject
    private MotivoDevolucaoService service;

    public MotivoDevolucaoTabelasLocalesServiceImpl() {
        // Looked up in the container because field injection of service happens only after the
        // constructor.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(MotivoDevolucaoLoadDB.class), MotivoDevolucao.class,
              InformacaoLocal.MotivoDevolucao.getCodigo());
    }

    @Override
    List<MotivoDevolucao> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getMotivosDevolucao();
    }

    @Override
    protected MapProperty<String, MotivoDevolucao> getMapCache() {
        return dadosSessao.motivosDevolucaoProperty();
    }

}

/*
 * Connects the agency table, with Integer keys and Agencia values, to the shared local-table logic
 * of TabelasLocalesServiceImpl. The constructor passes the AgenciaLoadDB helper, the element class
 * and the InformacaoLocal.Agencia code. loadTable fetches the rows through AgenciaService, and
 * getMapCache returns the session map for agencies.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.AgenciaService;
import br.com.lanbemex.util.cache.db.load.AgenciaLoadDB;
import br.com.lanbemex.util.cache.locales.AgenciaTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Agencia;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class AgenciaTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<Integer, Agencia>
                implements AgenciaTabelasLocalesService {
    @Inject
    private AgenciaService service;

    public AgenciaTabelasLocalesServiceImpl() {
        // The helper comes from the container singleton rather than from injection, because
        // @Inject fields are set only after the constructor returns.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(AgenciaLoadDB.class),
              Agencia.class,
              InformacaoLocal.Agencia.getCodigo());
    }

    @Override
    List<Agencia> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getAgencias();
    }

    @Override
    protected MapProperty<Integer, Agencia> getMapCache() {
        return dadosSessao.agenciasProperty();
    }

}

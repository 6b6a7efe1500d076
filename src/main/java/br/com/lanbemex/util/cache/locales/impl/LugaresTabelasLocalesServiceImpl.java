/*
 * Backs the locality table, with Integer keys and Localidade values, for
 * TabelasLocalesServiceImpl. Its constructor provides LugarLoadDB, the Localidade class and the
 * InformacaoLocal.Localidade code. loadTable fetches the localities from LugarService, and
 * getMapCache returns the session's localities map.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.LugarService;
import br.com.lanbemex.util.cache.db.load.LugarLoadDB;
import br.com.lanbemex.util.cache.locales.LugaresTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;

import java.sql.SQLException;
import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class LugaresTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<Integer, Localidade>
        implements LugaresTabelasLocalesService {
    @Inject
    private LugarService lugarService;

    public LugaresTabelasLocalesServiceImpl() throws SQLException {
        // Resolved through CDIContainerSingleton, because injected fields like lugarService are
        // filled only after construction.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(LugarLoadDB.class), Localidade.class, InformacaoLocal.Localidade.getCodigo());
    }

    @Override
    protected List<Localidade> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return lugarService.getLugares();
    }

    @Override
    protected MapProperty<Integer, Localidade> getMapCache() {
        return dadosSessao.localidadesProperty();
    }

}

/*
 * Connects the line table, with Integer keys and Linha values, to TabelasLocalesServiceImpl. The
 * constructor passes LinhaLoadDB, the Linha class and the InformacaoLocal.Linha code. loadTable
 * reads the lines from LinhaService, and getMapCache returns the session's linhaProperty map.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.LinhaService;
import br.com.lanbemex.util.cache.db.load.LinhaLoadDB;
import br.com.lanbemex.util.cache.locales.LinhaTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Linha;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class LinhaTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<Integer, Linha>
                implements LinhaTabelasLocalesService {
    @Inject
    private LinhaService linhaService;

    public LinhaTabelasLocalesServiceImpl() {
        // The helper is taken from the container because linhaService is still unset while the
        // constructor runs.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(LinhaLoadDB.class),
              Linha.class,
              InformacaoLocal.Linha.getCodigo());
    }

    @Override
    List<Linha> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return linhaService.getListLinhas();
    }

    @Override
    protected MapProperty<Integer, Linha> getMapCache() {
        return dadosSessao.linhaProperty();
    }
}

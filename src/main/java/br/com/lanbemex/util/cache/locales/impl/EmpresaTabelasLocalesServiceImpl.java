/*
 * Feeds the company table, keyed by String, into the generic logic of TabelasLocalesServiceImpl.
 * Its constructor supplies EmpresaLoadDB, the Empresa class and the InformacaoLocal.Empresa code.
 * loadTable gets the companies from EmpresaService, and getMapCache returns the session's
 * companies map.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.EmpresaService;
import br.com.lanbemex.util.cache.db.load.EmpresaLoadDB;
import br.com.lanbemex.util.cache.locales.EmpresaTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class EmpresaTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, Empresa> implements EmpresaTabelasLocalesService {

    @Inject
    private EmpresaService service;

    public EmpresaTabelasLocalesServiceImpl() {
        // The container lookup replaces @Inject here because the service field is set only after
        // this constructor.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(EmpresaLoadDB.class),
              Empresa.class,
              InformacaoLocal.Empresa.getCodigo());
    }

    @Override
    List<Empresa> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getEmpresas();
    }

    @Override
    protected MapProperty<String, Empresa> getMapCache() {
        return dadosSessao.empresasProperty();
    }

}

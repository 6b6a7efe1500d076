/*
 * Hooks the class table, with Character keys and Classe values, into TabelasLocalesServiceImpl.
 * The constructor gives the base class the ClasseLoadDB helper, the element type and the
 * InformacaoLocal.Classe code. loadTable reads the list from ClasseService, and getMapCache
 * returns the session's classeProperty map.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.ClasseService;
import br.com.lanbemex.util.cache.db.load.ClasseLoadDB;
import br.com.lanbemex.util.cache.locales.ClasseTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Classe;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class ClasseTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<Character, Classe>
                implements ClasseTabelasLocalesService {
    @Inject
    private ClasseService classeService;

    public ClasseTabelasLocalesServiceImpl() {
        // Looked up through CDIContainerSingleton, since injected fields such as classeService are
        // not yet filled during construction.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(ClasseLoadDB.class),
              Classe.class,
              InformacaoLocal.Classe.getCodigo());
    }

    @Override
    List<Classe> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return classeService.getListClasses();
    }

    @Override
    protected MapProperty<Character, Classe> getMapCache() {
        return dadosSessao.classeProperty();
    }

}

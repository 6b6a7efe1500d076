/*
 * Backs the category table, keyed by Character, with the shared logic of
 * TabelasLocalesServiceImpl. The constructor hands over CategoriaLoadDB, the CategoriaVO class and
 * the code of InformacaoLocal.TipoPassagem. loadTable asks CategoriaService for the current list,
 * and getMapCache returns the session's categories map.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.CategoriaService;
import br.com.lanbemex.util.cache.db.load.CategoriaLoadDB;
import br.com.lanbemex.util.cache.locales.CategoriasTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;

import java.sql.SQLException;
import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class CategoriasTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<Character, CategoriaVO>
        implements CategoriasTabelasLocalesService {

    @Inject
    private CategoriaService categoriaService;

    public CategoriasTabelasLocalesServiceImpl() throws SQLException {
        // The load helper is looked up in the container because categoriaService is still null
        // while the constructor runs.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(CategoriaLoadDB.class), CategoriaVO.class, InformacaoLocal.TipoPassagem.getCodigo());
    }

    @Override
    protected List<CategoriaVO> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return categoriaService.getCategorias();
    }

    @Override
    protected MapProperty<Character, CategoriaVO> getMapCache() {
        return dadosSessao.categoriasProperty();
    }
}

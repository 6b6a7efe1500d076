/*
 * Supplies print formats, keyed by String, to TabelasLocalesServiceImpl. The constructor passes
 * FormatosImpressaoLoadDB, the FormatoImpressaoVO class and the InformacaoLocal.FormatoImpressao
 * code. loadTable reads the formats from FormatosImpressaoService. Unlike the other tables,
 * getMapCache is not tied to DadosSessao.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.domain.vo.FormatoImpressaoVO;
import br.com.lanbemex.service.services.FormatosImpressaoService;
import br.com.lanbemex.util.cache.db.load.FormatosImpressaoLoadDB;
import br.com.lanbemex.util.cache.locales.FormatosImpressaoTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;

import java.sql.SQLException;
import java.util.List;

import javafx.beans.property.MapProperty;
import javafx.beans.property.SimpleMapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class FormatosImpressaoTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, FormatoImpressaoVO>
        implements FormatosImpressaoTabelasLocalesService {

    @Inject
    private FormatosImpressaoService service;

    public FormatosImpressaoTabelasLocalesServiceImpl() throws SQLException {
        // The helper is looked up through the container, since service is injected only after
        // construction.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(FormatosImpressaoLoadDB.class), FormatoImpressaoVO.class,
              InformacaoLocal.FormatoImpressao.getCodigo());
    }

    @Override
    protected List<FormatoImpressaoVO> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getFormatosImpressao();
    }

    @Override
    protected MapProperty<String, FormatoImpressaoVO> getMapCache() {
        // Each call builds a new property that has this object as its bean and no initial map.
        // Nothing put into one returned property is seen by the next call.
        return new SimpleMapProperty<>(this, "formatosImpressao");
    }

}

/*
 * Supplies agency financial movements, keyed by String, to TabelasLocalesServiceImpl. The
 * constructor passes MovimentoFinanceiroAgenciaLoadDB, the MovimentoFinanceiroAgencia class and
 * the InformacaoLocal.MovimentacaoFinanceiraAgencia code. loadTable reads the movements from
 * MovimentoFinanceiroAgenciaService. getMapCache returns them through
 * movimentosFinanceirosAgenciaProperty rather than through the getter used for plain financial
 * movements.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MovimentoFinanceiroAgenciaService;
import br.com.lanbemex.util.cache.db.load.MovimentoFinanceiroAgenciaLoadDB;
import br.com.lanbemex.util.cache.locales.MovimentoFinanceiroAgenciaTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiroAgencia;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class MovimentoFinanceiroAgenciaTabelasLocalesServiceImpl
        extends TabelasLocalesServiceImpl<String, MovimentoFinanceiroAgencia>
        implements MovimentoFinanceiroAgenciaTabelasLocalesService {

    @Inject
    private MovimentoFinanceiroAgenciaService service;

    public MovimentoFinanceiroAgenciaTabelasLocalesServiceImpl() {
        // The container lookup is needed because the injected service is still null during
        // construction.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(MovimentoFinanceiroAgenciaLoadDB.class),
              MovimentoFinanceiroAgencia.class, InformacaoLocal.MovimentacaoFinanceiraAgencia.getCodigo());
    }

    @Override
    List<MovimentoFinanceiroAgencia> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getMovimentosFinanceiroAgencia();
    }

    @Override
    protected MapProperty<String, MovimentoFinanceiroAgencia> getMapCache() {
        return dadosSessao.movimentosFinanceirosAgenciaProperty();
    }

}

/*
 * Supplies financial movements, keyed by String, to TabelasLocalesServiceImpl. The constructor
 * passes MovimentoFinanceiroLoadDB, the MovimentoFinanceiro class and the
 * InformacaoLocal.MovimentacaoFinanceira code. loadTable reads the movements through
 * MovimentoFinanceiroService. getMapCache returns movimentosFinanceirosProperty, not the
 * agency-movement getter.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.MovimentoFinanceiroService;
import br.com.lanbemex.util.cache.db.load.MovimentoFinanceiroLoadDB;
import br.com.lanbemex.util.cache.locales.MovimentoFinanceiroTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.MovimentoFinanceiro;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class MovimentoFinanceiroTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, MovimentoFinanceiro>
        implements MovimentoFinanceiroTabelasLocalesService {

    @Inject
    private MovimentoFinanceiroService service;

    public MovimentoFinanceiroTabelasLocalesServiceImpl() {
        // The helper comes from the container because the service field is injected only after the
        // constructor returns.
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(MovimentoFinanceiroLoadDB.class), MovimentoFinanceiro.class,
              InformacaoLocal.MovimentacaoFinanceira.getCodigo());
    }

    @Override
    List<MovimentoFinanceiro> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getMovimentosFinanceiro();
    }

    @Override
    protected MapProperty<String, MovimentoFinanceiro> getMapCache() {
        return dadosSessao.movimentosFinanceirosProperty();
    }

}

/*
 * Provides the payment-method table, keyed by String, to TabelasLocalesServiceImpl and also
 * filters it by the session configuration. loadTable reads the methods from FormaPagamentoService,
 * and getMapCache returns their session map. filter builds a separate, key-sorted copy that drops
 * methods switched off in ConfiguracaoVO and methods with blank codes.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.services.FormaPagamentoService;
import br.com.lanbemex.util.cache.db.load.FormaPagamentoLoadDB;
import br.com.lanbemex.util.cache.locales.FilterTabelasLocales;
import br.com.lanbemex.util.cache.locales.FormaPagamentoTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.apache.commons.lang3.BooleanUtils;
import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class FormaPagamentoTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, FormaPagamento>
        implements FormaPagamentoTabelasLocalesService, FilterTabelasLocales<String, FormaPagamento> {
    @Inject
    private FormaPagamentoService service;
    /**
     * Within this class the name dadosSessao refers to this qualified field, so both getMapCache
     * and filter read this field and not any base-class field of the same name.
     */
    @Inject
    @RJDadosSessao
    private DadosSessao dadosSessao;

    public FormaPagamentoTabelasLocalesServiceImpl() {
        super(CDIContainerSingleton.getCdiContainerSingleton().getBean(FormaPagamentoLoadDB.class), FormaPagamento.class, InformacaoLocal.FormaPagamento.getCodigo());
    }

    @Override
    List<FormaPagamento> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
        return service.getFormasPagamento();
    }

    @Override
    protected MapProperty<String, FormaPagamento> getMapCache() {
        return dadosSessao.formasPagamentoProperty();
    }

    @Override
    public Map<String, FormaPagamento> filter(Map<String, FormaPagamento> map) {
        final ConfiguracaoVO configuracaoVO = dadosSessao.getConfiguracaoVO();
        // Unless softExpress is TRUE (null counts as off), this drops every code that starts with
        // "S" in either case.
        final Predicate<Map.Entry<String, FormaPagamento>> formaPagamentoSoftExpress = entryFormaPagamento -> {
            final FormaPagamento formaPagamento = entryFormaPagamento.getValue();
            if (BooleanUtils.isNotTrue(configuracaoVO.getSoftExpress()) && formaPagamento.getCodigo().toUpperCase().startsWith("S")) {
                return false;
            }
            return true;
        };
        // Unless rioCard is TRUE, this drops the code "RC" in any letter case.
        final Predicate<Map.Entry<String, FormaPagamento>> formaPagamentoRioCard = entryFormaPagamento -> {
            final FormaPagamento formaPagamento = entryFormaPagamento.getValue();
            if (BooleanUtils.isNotTrue(configuracaoVO.getRioCard()) && "RC".equals(formaPagamento.getCodigo().toUpperCase())) {
                return false;
            }
            return true;
        };
        // Codes that are empty or contain only whitespace are always dropped.
        final Predicate<Map.Entry<String, FormaPagamento>> formaPagamentoBranco = entryFormaPagamento -> {
            final FormaPagamento formaPagamento = entryFormaPagamento.getValue();
            if (formaPagamento.getCodigo().trim().isEmpty()) {
                return false;
            }
            return true;
        };

        // The TreeMap sorts the result by map key, while the predicates test the value's codigo.
        // For example, with softExpress false and rioCard true, the codes "SX", "rc", "  " and
        // "DN" keep only "rc" and "DN".
        final Map<String, FormaPagamento> mapFilter = new TreeMap<>();
        map.entrySet().stream().filter(formaPagamentoSoftExpress.and(formaPagamentoRioCard).and(formaPagamentoBranco)).forEach(entryFormaPagamento -> {
            mapFilter.put(entryFormaPagamento.getKey(), entryFormaPagamento.getValue());
        });
        return mapFilter;
    }
}

/*
 * Declares a listing and two item lookups; every method may throw ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.AgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoAgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioItemPadrao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AgenciaCtaCteService extends IService
{

    /**
     * Results are grouped: each CabecalhoAgenciaCtaCte key maps to its list of AgenciaCtaCte,
     * filtered by a year-month string, a date range and an Empresa.
     */
    Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> listarContaCorrente(String anoMes, Date dataInicial, Date dataFinal, Empresa empresa)
            throws ComunicacaoAS400Exception;

    Map<Integer, RelatorioItemPadrao> chamarItemContaCorrente(AgenciaCtaCte agenciaCtaCte)
            throws ComunicacaoAS400Exception;

    /**
     * Overload that starts from a RelatorioItemPadrao instead of an AgenciaCtaCte; both return
     * RelatorioItemPadrao values keyed by Integer.
     */
    Map<Integer, RelatorioItemPadrao> chamarItemContaCorrente(RelatorioItemPadrao item)
            throws ComunicacaoAS400Exception;

}

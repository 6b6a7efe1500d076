/*
 * Contract for querying the available services for a trip and for opening the remote connection,
 * both returned as Futures.
 */
package br.com.lanbemex.principal.service;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.principal.model.consulta.xml.RetornoConsulta;
import br.com.lanbemex.service.domain.vo.PrincipalVO;

import java.util.concurrent.Future;

public interface PrincipalService {
    Future<RetornoConsulta> getConsulta(PrincipalVO principalVO) throws CommonException;
    Future<Boolean> conectar() throws CommonException;
}

/*
 * Declares one query that takes the screen selection and returns string lists grouped under
 * integer keys.
 */
package br.com.lanbemex.trechos.service;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.service.domain.vo.PrincipalVO;

import java.util.List;
import java.util.Map;

public interface TrechosService {
	
	
	public  Map<Integer , List<String>>getConsulta(PrincipalVO principalVO) throws CommonException;

}

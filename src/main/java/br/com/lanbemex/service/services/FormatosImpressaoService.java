/*
 * Declares a single lookup returning a list of FormatoImpressaoVO; it may throw
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.domain.vo.FormatoImpressaoVO;

import java.util.List;

public interface FormatosImpressaoService extends IService {

	List<FormatoImpressaoVO> getFormatosImpressao() throws ComunicacaoAS400Exception;

}

/*
 * Specializes the locale table service for FormatoImpressaoVO entries with String codes.
 */
package br.com.lanbemex.util.cache.locales;

import br.com.lanbemex.service.domain.vo.FormatoImpressaoVO;

public interface FormatosImpressaoTabelasLocalesService extends TabelasLocalesService<FormatoImpressaoVO, String> {

}

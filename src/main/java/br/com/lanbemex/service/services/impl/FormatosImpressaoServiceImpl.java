/*
 * Turns the AS400's map of print formats, keyed by code with a list of text lines per code, into a
 * list of FormatoImpressaoVO for callers. Checked AS400 failures are rethrown as
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.domain.vo.FormatoImpressaoVO;
import br.com.lanbemex.service.services.FormatosImpressaoService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FormatosImpressaoServiceImpl implements FormatosImpressaoService {

	private static final long serialVersionUID = -1419076121973684713L;

	@Inject
	@AS400Connector
	private AS400Comm commAS400;

	@Override
	public List<FormatoImpressaoVO> getFormatosImpressao()
			throws ComunicacaoAS400Exception {
			// The list starts empty, so an empty map from the AS400 yields an empty list rather
			// than null.
			List<FormatoImpressaoVO> retorno = new ArrayList<FormatoImpressaoVO>(0);
			try {
				Map<String, List<String>> lista = commAS400.getComandosSF()
						.consultarFormatosImpressao();
				FormatoImpressaoVO vo = null;
				// One VO is built per map entry, and result order follows the map's iteration
				// order. For example, {"A": ["l1", "l2"]} becomes one VO with code "A" and two
				// lines.
				for (Map.Entry<String, List<String>> entry : lista.entrySet()) {
					vo = new FormatoImpressaoVO();
					vo.setCodigo(entry.getKey());
					for (String linha : entry.getValue()) {
						// Lines are appended to the list returned by getLinhas(), so a new VO must
						// already hold a non-null list.
						vo.getLinhas().add(linha);
					}
					retorno.add(vo);
				}
			} catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
				throw new ComunicacaoAS400Exception(e);
			}
		return retorno;
	}

}

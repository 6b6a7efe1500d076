/*
 * Lists an agency's ticket clerks from the host, grouped under header records, and makes their
 * values readable. Header saldos are rescaled from whole cents, and each item's dates and
 * last-ticket time are reformatted in place. Saldos for individual items are loaded one host call
 * at a time. Cash-register reports are fetched by clerk, and host exceptions are wrapped in
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.BilheteiroService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoBilheteiroAgencia;
import com.lanbemex.srvp.comm.returns.transporte.ItemBilheteiroAgencia;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Bilheteiros da agência
 */
public class BilheteiroServiceImpl implements BilheteiroService{
	
	private static final long serialVersionUID = -2681529480668180830L;
	
	@Inject @RJDadosSessao
	private DadosSessao dadosSessao;
	@Inject @AS400Connector
	private	AS400Comm aS400Comm;
	
	/**
	 * Dates arrive as day, month, two-digit year, which is a different order from the yyMMdd used
	 * in AlterarServicoServiceImpl.
	 */
	final DateFormat dataIn = new SimpleDateFormat("ddMMyy");
	final DateFormat dataOut = new SimpleDateFormat("dd/MM/yyyy");	
	final DateFormat dataHoraOut = new SimpleDateFormat("dd/MM/yyyy HH:mm");	
	final DecimalFormat dfIn = new DecimalFormat("##0.00");
	final DecimalFormat dfOut = new DecimalFormat("##0.00");

	@Override
	public Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> findBilheteiros(final String agencia) throws ComunicacaoAS400Exception {
		try {
			// The query is scoped by the session user's group, and the returned map is edited in
			// place before it is returned.
			return prepararObjetos(aS400Comm.listaBilheteirosAgencia(agencia, dadosSessao.getUsuarioSessao().getGrupo()));
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public void carregarSaldo(List<ItemBilheteiroAgencia> itens) throws ComunicacaoAS400Exception{
		// Makes one host call per item, in list order. A ParseException sets that item's saldo to
		// zero and the loop goes on. Any other failure stops the loop and is wrapped, leaving
		// earlier items already updated.
		for (ItemBilheteiroAgencia item : itens) {
			try {
				item.setSaldo(aS400Comm.consultarSaldoBilheteiro(item.getBilheteiro(), dadosSessao.getUsuarioSessao().getGrupo()));
			} catch (Exception e) {
				if(e instanceof ParseException) {
					item.setSaldo(BigDecimal.ZERO);
				} else {
					throw new ComunicacaoAS400Exception(e);
				}
			}
		}
	}
	
	@Override
	public Map<Integer, String> relatorioVerCaixa(final ItemBilheteiroAgencia itemBilheteiroAgencia) throws ComunicacaoAS400Exception{
		try {
			return aS400Comm.consultarCaixa(itemBilheteiroAgencia.getBilheteiro());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public Map<Integer, String> relatorioFecharCaixa(final ItemBilheteiroAgencia itemBilheteiroAgencia) throws ComunicacaoAS400Exception{
		try {
			return aS400Comm.fecharCaixa(itemBilheteiroAgencia.getBilheteiro());
		} catch (AS400MensagemException | AS400Exception | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}	
	
	private Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> prepararObjetos(Map<CabecalhoBilheteiroAgencia, List<ItemBilheteiroAgencia>> map) {
		Set<CabecalhoBilheteiroAgencia> keys = map.keySet();
		// Iterates the key set directly, so headers are processed in the map's own iteration
		// order.
		for (CabecalhoBilheteiroAgencia cabecalhoBilheteiroAgencia : keys) {
			try {
				// Example: "250" (cents) gives 2.50. A non-numeric saldo throws, and the catch keeps
				// the header's saldo as received.
				BigDecimal saldo = new BigDecimal(cabecalhoBilheteiroAgencia.getSaldo()).movePointLeft(2).setScale(2);
				cabecalhoBilheteiroAgencia.setSaldoBigDecimal(saldo);
				cabecalhoBilheteiroAgencia.setSaldo(saldo.toString());
				
			} catch (Exception e) {
				//noop
			}			
			// map.get returns a List, so this call resolves to the list overload and formats the
			// items under this header.
			prepararObjetos(map.get(cabecalhoBilheteiroAgencia));
		}
		return map;
	}

	private void prepararObjetos(List<ItemBilheteiroAgencia> itens) {
		for (ItemBilheteiroAgencia itemBilheteiroAgencia : itens) {
			try {
				// On a parse failure both dataDate and data keep what the host sent.
				itemBilheteiroAgencia.setDataDate(dataIn.parse(itemBilheteiroAgencia.getData()));
				itemBilheteiroAgencia.setData(dataOut.format(itemBilheteiroAgencia.getDataDate()));
			} catch (Exception e) {
				//noop
			}
			
			try {
				// Only the string is reformatted here; no Date is stored for the last-ticket date.
				itemBilheteiroAgencia.setDataUltPassagem(dataOut.format(dataIn.parse(itemBilheteiroAgencia.getDataUltPassagem())));
			} catch (Exception e) {
				//noop
			}
			
			try {
				String horas = itemBilheteiroAgencia.getHoraUltPassagem();
				// Inserts a colon after the first two characters, so "1430" becomes "14:30". A
				// null or one-character value throws and is left as is.
				itemBilheteiroAgencia.setHoraUltPassagem(horas.substring(0, 2) + ":" + horas.substring(2));
			} catch (Exception e) {
				//noop
			}
		}		
	}

}

/*
 * Fetches an agency's current-account statement from the AS400 connector and rewrites its raw
 * fields into display form. It also opens detail reports, either for a statement entry or for a
 * report item. Each connector call passes the session user's group. carregarObjetos works on the
 * returned map in place: amounts are divided by 100 and dates move from ddMMyy text to dd/MM/yyyy.
 * Every failure, including runtime ones from that conversion, is wrapped in
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.messages.MessageControl;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.services.AgenciaCtaCteService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.returns.transporte.AgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.CabecalhoAgenciaCtaCte;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.RelatorioItemPadrao;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AgenciaCtaCteServiceImpl implements AgenciaCtaCteService {

	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;

	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;

	@Inject
	private MessageControl messageControl;

	/**
	 * Reads six-digit day, month and two-digit-year text. SimpleDateFormat picks the century for
	 * the two-digit year.
	 */
	final DateFormat dataIn = new SimpleDateFormat("ddMMyy");
	final DateFormat dataOut = new SimpleDateFormat("dd/MM/yyyy");
	final DateFormat dataHoraOut = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	final DecimalFormat dfIn = new DecimalFormat("##0.00");
	/**
	 * Writes at least one integer digit and exactly two decimals with no grouping, e.g. 1234.5
	 * becomes "1234.50". The decimal separator follows the default locale.
	 */
	final DecimalFormat dfOut = new DecimalFormat("##0.00");

	@Override
	public Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> listarContaCorrente(String cb, Date data_De, Date data_Ate, Empresa empresa) throws ComunicacaoAS400Exception {
		try {
			// The raw connector map is reshaped by carregarObjetos before it is returned. Because
			// the catch takes any Exception, errors from that step are wrapped too.
			return carregarObjetos(aS400Comm.listarContaCorrente(cb, data_De, data_Ate, empresa, dadosSessao.getUsuarioSessao().getGrupo()));
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public Map<Integer, RelatorioItemPadrao> chamarItemContaCorrente(AgenciaCtaCte agenciaCtaCte) throws ComunicacaoAS400Exception {
		try {
			return aS400Comm.abrirRelatorioContaCorrente(agenciaCtaCte, dadosSessao.getUsuarioSessao().getGrupo());
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	/**
	 * Overload that hands an already-opened report item to abrirRelatorioLoop instead of a
	 * statement entry to abrirRelatorioContaCorrente.
	 */
	@Override
	public Map<Integer, RelatorioItemPadrao> chamarItemContaCorrente(RelatorioItemPadrao relatorioItemPadrao) throws ComunicacaoAS400Exception {
		try {
			return aS400Comm.abrirRelatorioLoop(relatorioItemPadrao, dadosSessao.getUsuarioSessao().getGrupo());
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	/**
	 * Mutates and returns the same map. An empty result gets one blank header with an empty entry
	 * list, so callers always find a key. Otherwise only the first key in the key set's iteration
	 * order is processed.
	 */
	private Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> carregarObjetos(Map<CabecalhoAgenciaCtaCte, List<AgenciaCtaCte>> contaCorrente) {
		if (contaCorrente.isEmpty()) {
			contaCorrente.put(new CabecalhoAgenciaCtaCte(), new ArrayList<>());
		} else {
			//carregar objetos
			CabecalhoAgenciaCtaCte cabecalhoAgenciaCtaCte = new ArrayList<>(contaCorrente.keySet()).get(0);
			// The balance text is read as cents: "12345" becomes 123.45 and is rewritten as
			// "123.45". A null or non-numeric value stays as it was, because the exception is
			// swallowed.
			try {
				cabecalhoAgenciaCtaCte.setSaldoDouble(Double.parseDouble(cabecalhoAgenciaCtaCte.getSaldo()) / 100);
				cabecalhoAgenciaCtaCte.setSaldo(dfOut.format(cabecalhoAgenciaCtaCte.getSaldoDouble()));
			} catch (Exception e) {
			}
			// Each field is converted inside its own try, so one bad field does not stop the other
			// fields or the remaining entries.
			for (AgenciaCtaCte agenciaCtaCte : contaCorrente.get(cabecalhoAgenciaCtaCte)) {
				try {
					// The text is parsed twice, once to keep the Date and once to rewrite the
					// text. If parsing fails, neither the Date nor the text changes.
					agenciaCtaCte.setData1Date(dataIn.parse(agenciaCtaCte.getData1()));
					agenciaCtaCte.setData1(dataOut.format(dataIn.parse(agenciaCtaCte.getData1())));
				} catch (Exception e) {
				}
				try {
					agenciaCtaCte.setDebitoDouble(Double.parseDouble(agenciaCtaCte.getDebito()) / 100);
					agenciaCtaCte.setDebito(dfOut.format(agenciaCtaCte.getDebitoDouble()));
				} catch (Exception e) {
				}
				try {
					agenciaCtaCte.setCreditoDouble(Double.parseDouble(agenciaCtaCte.getCredito()) / 100);
					agenciaCtaCte.setCredito(dfOut.format(agenciaCtaCte.getCreditoDouble()));
				} catch (Exception e) {
				}
				try {
					agenciaCtaCte.setPagoDouble(Double.parseDouble(agenciaCtaCte.getPago()) / 100);
					agenciaCtaCte.setPago(dfOut.format(agenciaCtaCte.getPagoDouble()));
				} catch (Exception e) {
				}
				try {
					// Types PG and NC keep only the credit side, and every other type keeps only
					// the debit side. The kept side is compared with the paid amount as formatted
					// strings, so "50.00" matches "50.00". A null tipo throws inside the try, and
					// this step is skipped.
					if (agenciaCtaCte.getTipo().equalsIgnoreCase("PG") || agenciaCtaCte.getTipo().equalsIgnoreCase("NC")) {
						agenciaCtaCte.setDebitoDouble(null);
						agenciaCtaCte.setDebito(null);
						agenciaCtaCte.setDebOrCredIgualPago(agenciaCtaCte.getCredito().equals(agenciaCtaCte.getPago()));
					} else {
						agenciaCtaCte.setCreditoDouble(null);
						agenciaCtaCte.setCredito(null);
						agenciaCtaCte.setDebOrCredIgualPago(agenciaCtaCte.getDebito().equals(agenciaCtaCte.getPago()));
					}
				} catch (Exception e) {
				}
			}

		}
		return contaCorrente;
	}

}

/*
 * Fetches ticket data from the AS400 through AS400Comm, reformats the raw fields for display, and
 * prints or reprints ticket receipts. Each public query sends the session group, or five spaces
 * when there is none, and then passes the result through one of the two carregaDados overloads.
 * These overloads turn raw codes, yyMMdd dates and cent amounts into labelled, dd/MM/yyyy and
 * comma-decimal strings, using the localities, payment forms and categories held in the injected
 * DadosSessao. Printing goes through imprimirBoletoPadrao, which chooses series data from the
 * fiscal printer or from the caller, sends the print request, and then records a movement detail
 * row and fires a CDI event for it.
 */
package br.com.lanbemex.service.services.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.ecf.CtrlImpressaoFiscal;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.messages.MessageControl;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJDetalheSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.service.domain.vo.DadosSessaoItemMovimentacaoVO;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.service.services.ConsultaPassagemService;
import br.com.lanbemex.util.adapters.DadosPassagemVendaPassagemAdapter;
import br.com.lanbemex.util.cache.db.load.DadosSessaoItemMovimentacaoDB;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.enums.PrefixoEnum;
import com.lanbemex.srvp.comm.enums.TipoConsultaPassagem;
import com.lanbemex.srvp.comm.enums.TipoDevolucao;
import com.lanbemex.srvp.comm.enums.TipoVenda;
import com.lanbemex.srvp.comm.enums.TipoVendaDadosPassagemEnum;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.ConsultaPassagemVO;
import com.lanbemex.srvp.comm.returns.transporte.DadosPassagem;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.InformacaoDevolucaoPassagem;
import com.lanbemex.srvp.comm.returns.transporte.Localidade;
import com.lanbemex.srvp.comm.returns.transporte.MotivoDevolucao;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;
import com.lanbemex.srvp.comm.utilerias.Utilerias;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class ConsultaPassagemServiceImpl implements ConsultaPassagemService {
	
	@Inject
	@AS400Connector
	private AS400Comm aS400Comm;
	
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;
	
	@Inject
	private DadosPassagemVendaPassagemAdapter dadosPassagemVendaPassagemAdapter;
	
	@Inject
	private CtrlImpressaoFiscal ctrlImpressaoFiscal;
	
	@Inject
	@RJDetalheSessao
	private Event<DadosSessaoItemMovimentacaoVO> detalheSessaoEvent;
	
	@Inject
	private DadosSessaoItemMovimentacaoDB persistencia;
	
	@Inject
	private MessageControl messageControl;
	
	@Inject
	@CDILogger
	private Logger log;
	
	/**
	 * These formatters are instance fields shared by every call on this service, so the raw
	 * patterns (yyMMdd, yyMMddHHmm) and the display patterns (dd/MM/yyyy, dd/MM/yyyy HH:mm) stay
	 * the same across all methods.
	 */
	final DateFormat dataIn = new SimpleDateFormat("yyMMdd");
	final DateFormat dataHoraIn = new SimpleDateFormat("yyMMddHHmm");
	final DateFormat dataOut = new SimpleDateFormat("dd/MM/yyyy");
	final DateFormat dataHoraOut = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	/**
	 * Every amount is divided by 100 before formatting, and the resulting dot is replaced with a
	 * comma, so the cents value 1234 is shown as 12,34.
	 */
	final DecimalFormat df = new DecimalFormat("##0.00");

	/**
	 * Construtor padr&atilde;o.
	 */
	public ConsultaPassagemServiceImpl() { }
	
	/* (non-Javadoc)
	 * @see br.com.lanbemex.service.services.ConsultaPassagemService#getResultadoConsulta(Date, Date, String, String)
	 */
	@Override
	public List<ConsultaPassagemVO> getResultadoConsulta(final Date dataDe, final Date dataAte,
			                                             final String tipo, final String consulta) throws ComunicacaoAS400Exception{
		// Only AS400Exception is wrapped here. A non-numeric code or an unknown locality raised
		// inside carregaDados escapes as a runtime exception.
		try {
			final List<ConsultaPassagemVO> retorno = aS400Comm.fazerConsultaPassagem(dataDe, dataAte, tipo, consulta);
			
			// Each returned VO is reformatted in place, so the caller receives the same list
			// objects that were passed to carregaDados.
			for (ConsultaPassagemVO vo : retorno) {
				carregaDados(vo);
			}
			
			return retorno;
			
		} catch (AS400Exception e) {		
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public DadosPassagem getDadosPassagem(final ConsultaPassagemVO consultaPassagemVO)
			throws ComunicacaoAS400Exception {
		try {
			// The VO's own group takes precedence. Without one, the session group is sent, or five
			// spaces when the session has none, as in the other queries of this class.
			return carregaDados(aS400Comm.consultaDadosPassagem(consultaPassagemVO, consultaPassagemVO.getGrupo() != null ? consultaPassagemVO.getGrupo()
					: dadosSessao.getGrupo() != null ? dadosSessao.getGrupo().getDescription() : "     "), true);
			
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public DadosPassagem getDadosPassagemImpressao(final ConsultaPassagemVO consultaPassagemVO)
			throws ComunicacaoAS400Exception{
		try {
			// The session user's agency and the VO's own modalidade go to the print query along
			// with the session group, and the result is formatted with fees subtracted from the
			// price.
			return carregaDados(aS400Comm.consultaDadosPassagemImpressao(consultaPassagemVO, 
					dadosSessao.getUsuarioSessao().getAgencia().toString(), 
					consultaPassagemVO.getModalidade(), dadosSessao.getGrupo() 
					!= null ? dadosSessao.getGrupo().getDescription() : "     "), true);
			
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public ConfirmacaoVendaReservaPassagem venderParaCentralEmissao(Date dataDe, Date dataAte, String nome, String serie, String subSerie, String ccf, String coo) 
			throws ComunicacaoAS400Exception {
		try {
			// Consulta a venda... cria requisição da passagem
			List<ConsultaPassagemVO> consulta = getResultadoConsulta(dataDe, dataAte, "N", nome);

			// An empty result is turned into a ComunicacaoAS400Exception that carries the search
			// key in its message, so the later get(0) never runs on an empty list.
			if (consulta.isEmpty()) {
				throw new ComunicacaoAS400Exception("Erro a fazer a venda no Central de Emissão...\nDados da venda não encontrado.\nCHAVE DE PESQUISA DE IMPRESSAO: " + nome , new NullPointerException());
			}

			// Only the first match is used. It is forced to NORMAL before the print data is
			// requested.
			ConsultaPassagemVO consultaPassagemVO = consulta.get(0);
			consultaPassagemVO.setTipoConsultaPassagem(TipoConsultaPassagem.NORMAL);
			
			// The ReImpressaoPassagem modalidade fetches the print data. Printing then uses the
			// caller's series, sub-series, CCF and COO values, which imprimirBoletoPadrao applies
			// only in the central-emission configuration or replaces when a fiscal printer is in
			// use.
			return imprimirBoletoPadrao(carregaDados(aS400Comm.consultaDadosPassagemImpressao(consultaPassagemVO,
					dadosSessao.getUsuarioSessao().getAgencia().toString(), Modalidade.ReImpressaoPassagem, dadosSessao.getGrupo() != null ? dadosSessao.getGrupo().getDescription() : "     "), true), serie, subSerie, ccf, coo);
			
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public VendaPassagemVO reimpressaoCupomEmbarqueNaoFiscal(final Integer aOrigem, final Integer aDestino,
			final Integer aServico, final Calendar aData, final String aPoltrona,
			final String aNumeroPassagem, final Integer aAgencia) throws ComunicacaoAS400Exception {
		
		try {
			// The query uses fixed NORMAL, Anulada and ReimpressaoCupomEmbarque values and an
			// empty final argument. Only the route, service, date, seat, ticket number and agency
			// come from the caller.
			DadosPassagem dadosPassagem = aS400Comm.consultarDadosPassagem(
					aOrigem, aDestino, aServico, aData, aPoltrona,
					aNumeroPassagem, aAgencia, TipoConsultaPassagem.NORMAL,
					TipoDevolucao.Anulada, Modalidade.ReimpressaoCupomEmbarque,
					dadosSessao.getGrupo() != null ? dadosSessao.getGrupo().getDescription() : "     ", "");
			dadosPassagem = carregaDados(dadosPassagem, true);
			
			// The adapter receives null as its second argument. Its result is what the caller gets
			// back.
			return dadosPassagemVendaPassagemAdapter.dadosPassagemToVendaPassagemVO(dadosPassagem, null);
			
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public DadosPassagem getDadosPassagemReserva(ConsultaPassagemVO consultaPassagemVO)
			throws ComunicacaoAS400Exception {
		try {
			// Reservations are formatted with subtrairPreco false. The insurance, fee, toll and
			// other amounts are then added to the payment base instead of being taken out of the
			// displayed price.
			return carregaDados(aS400Comm.consultaDadosPassagemReserva(consultaPassagemVO, dadosSessao.getGrupo() != null ? dadosSessao.getGrupo().getDescription() : "     "), false);
			
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}
	
	@Override
	public InformacaoDevolucaoPassagem anularPoltronaOcupadaComandoG(final MotivoDevolucao motivo) 
			throws ComunicacaoAS400Exception {
		
		try {
			// A null motivo causes a NullPointerException, which is not wrapped because the catch
			// covers only the AS400 exception types.
			return aS400Comm.devolverPassagem(motivo.getCodigo());
			
		} catch (AS400Exception | AS400MensagemException | AS400TimeOutException e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	@Override
	public ConfirmacaoVendaReservaPassagem imprimirBoleto(DadosPassagem dadosPassagem)
			throws ComunicacaoAS400Exception {
		
		// With all four values null, the central-emission branch sets a null series and
		// sub-series. The fiscal-printer branch replaces them anyway.
		return imprimirBoletoPadrao(dadosPassagem, null, null, null, null);
	}

	@Override
	public ConfirmacaoVendaReservaPassagem imprimirBoletoPadrao(DadosPassagem dadosPassagem, String serie, String subSerie, String ccf, String coo) 
			throws ComunicacaoAS400Exception {
		try {
			// Fiscal printer use is checked before central emission, so when both flags are true
			// only the printer supplies series, CCF and COO.
			if (dadosSessao.getConfiguracaoVO().getUsaImpFiscalBematech()) {
				// Verifica se a Data e Hora do ECF estão dentro de parâmetro de razoabilidade
				String msg1 = ctrlImpressaoFiscal.validarDataHoraECF();
	
				if (msg1 != null && !msg1.isEmpty()) {
					// Plain Exception is used so the outer catch wraps the validation message into
					// a ComunicacaoAS400Exception. No print request is sent.
					throw new Exception(msg1);
				}
	
				// Caso a última Redução Z na Impressora Fiscal esteja fora de parâmetro de razoabilidade
				String msg2 = ctrlImpressaoFiscal.validarImpressoraReducaoZPendente();
	
				if (msg2 != null && !msg2.isEmpty()) {
					throw new Exception(msg2);
				}
	
				// The printer's array is read by position: 0 is the series, 1 the sub-series, 2
				// the CCF and 3 the COO. The last two overwrite the method parameters.
				String[] serieSubSerie = ctrlImpressaoFiscal.getSerieSubSerieImpressoraFiscal();
	
				dadosPassagem.setFxSerie(serieSubSerie[0]);
				dadosPassagem.setFxSubSerie(serieSubSerie[1]);
	
				ccf = serieSubSerie[2];
				coo = serieSubSerie[3];
				
			} else if (dadosSessao.getConfiguracaoVO().getUsaCentralEmissao())  {
				dadosPassagem.setFxSerie(serie);
				dadosPassagem.setFxSubSerie(subSerie);
			}
			
			// The session modalidade is sent with the print request. The confirmation returned
			// here is the method's result, whether or not the detail record below succeeds.
			ConfirmacaoVendaReservaPassagem confirmacao = aS400Comm.imprimirBoleto(dadosPassagem, dadosSessao.getModalidade(), ccf, coo);
			
			// Failures in building, saving or announcing the detail record are only logged, so a
			// ticket that printed is never reported as failed.
			try {
				DadosSessaoItemMovimentacaoVO vo = new DadosSessaoItemMovimentacaoVO();
				vo.setData(dadosPassagem.getFxData());
				vo.setOrigem(dadosPassagem.getOrigem().getDescription());
				vo.setDestino(dadosPassagem.getDestino().getDescription());
				vo.setNumPassagem(dadosPassagem.getFxNumero());
				vo.setPoltrona(dadosPassagem.getFxPoltrona());
				// FxPreco already holds the comma-formatted value when the data passed through
				// carregaDados first, as it does in every caller in this class.
				vo.setPreco("R$ " + dadosPassagem.getFxPreco());
				vo.setServico(dadosPassagem.getFxServico());
				// The modalidade description is passed through Utilerias with a width of 15 and a
				// space filler, and the result is then trimmed.
				vo.setTipo(Utilerias.formatRightCaracter(dadosSessao.getModalidade().getDescription(), 15, " ").trim());
				vo.setCco(coo);
				
				// The record is saved before the event fires, so observers are notified only after
				// save returns without an exception.
				persistencia.save(vo);
				detalheSessaoEvent.fire(vo);
				
			} catch (Exception e) {
				log.error("Erro salvando Detalhe de Sessão", e);
			}
			
			return confirmacao;
			
		} catch (Exception e) {
			throw new ComunicacaoAS400Exception(e);
		}
	}

	/**
	 * Transfere dados retornados na consulta Passagem para GUI.
	 * 
	 * @param consultaPassagemVO
	 */
	private void carregaDados(final ConsultaPassagemVO consultaPassagemVO) {
		// A blank or non-numeric service, origin or destination code throws NumberFormatException,
		// which is not caught here.
		int codServico = Integer.parseInt(consultaPassagemVO.getServico());
		int codOrigem = Integer.parseInt(consultaPassagemVO.getOrigem());
		int codDestino = Integer.parseInt(consultaPassagemVO.getDestino());
		
		consultaPassagemVO.setServicoNumero(codServico);
		
		// Localities are looked up by numeric code. An unknown code gives null, and the getCodigo
		// call below then throws.
		Localidade origem = dadosSessao.getLocalidades().get(codOrigem);
		Localidade destino = dadosSessao.getLocalidades().get(codDestino);
		
		consultaPassagemVO.setOrigemNumero((Integer) origem.getCodigo());
		consultaPassagemVO.setDestinoNumero((Integer) destino.getCodigo());
		// Origin and destination become "code - description" strings, so a VO can go through this
		// method only once. A second pass would fail the parseInt above.
		consultaPassagemVO.setOrigem(origem.getCodigo() + " - " + origem.getDescription());
		consultaPassagemVO.setDestino(destino.getCodigo() + " - " + destino.getDescription());
		
		// The raw sale-type id is replaced by its localized label.
		consultaPassagemVO.setTipovenda(messageControl.getString(TipoVendaDadosPassagemEnum.getLabelById(consultaPassagemVO.getTipovenda())));
		
		try {
			// If the price cannot be parsed, the raw value is left in place; otherwise the cents
			// string 1500 becomes 15,00.
			consultaPassagemVO.setPreco(df.format(Double.parseDouble(consultaPassagemVO.getPreco()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {}
		 
		try {
			// The date goes from yyMMdd to dd/MM/yyyy. An unparseable value is kept as it is.
			consultaPassagemVO.setData(dataOut.format(dataIn.parse(consultaPassagemVO.getData())));
		} catch (ParseException e) {}
		 
		// A payment code that matches a session payment form is expanded to "code - description".
		// An unmatched code stays raw.
		FormaPagamento fp1 = dadosSessao.getFormasPagamento().get(consultaPassagemVO.getFp1());
		 
		if (fp1 != null) {
			consultaPassagemVO.setFp1(fp1.getCodigo() + " - " + fp1.getDescription());
		}
		 
		FormaPagamento fp2 = dadosSessao.getFormasPagamento().get(consultaPassagemVO.getFp2());
		 
		if (fp2 != null) {
			consultaPassagemVO.setFp2(fp2.getCodigo() + " - " + fp2.getDescription());
		}
	}
	
	
	/**
	 * Transfere dados retornados na consulta Passagem para GUI.
	 * 
	 * @param dadosPassagem
	 * @param subtrairPreco indica se seguro, taxa, pedágio e outros devem ser subtraídos do preço
	 * @return
	 */
	private DadosPassagem carregaDados(final DadosPassagem dadosPassagem, final boolean subtrairPreco) {
		// The raw origin and destination codes must be read before the lines below overwrite them
		// with text. Calling this method twice on the same object would therefore fail with
		// NumberFormatException.
		int codOrigem = Integer.parseInt(dadosPassagem.getFxDe());
		int codDestino = Integer.parseInt(dadosPassagem.getFxAte());
		
		Localidade origem = dadosSessao.getLocalidades().get(codOrigem);
		Localidade destino = dadosSessao.getLocalidades().get(codDestino);
		
		dadosPassagem.setFxDe(origem.getCodigo() + " - " + origem.getDescription());
		dadosPassagem.setFxAte(destino.getCodigo() + " - " + destino.getDescription());
		
		dadosPassagem.setOrigem(origem);
		dadosPassagem.setDestino(destino);
		
		try {
			Calendar data = Calendar.getInstance();
			// The raw date and hour are joined and parsed as yyMMddHHmm before FxData is
			// reformatted. If the parse fails, the calendar, FxData and FxHora all keep their raw
			// values.
			data.setTime(new SimpleDateFormat("yyMMddHHmm").parse(dadosPassagem.getFxData() + dadosPassagem.getFxHora()));
			dadosPassagem.setFxDataCal(data);
			dadosPassagem.setFxData(dataOut.format(dataIn.parse(dadosPassagem.getFxData())));
			// An HHmm value such as 0930 becomes 09:30.
			dadosPassagem.setFxHora(dadosPassagem.getFxHora().substring(0,2) + ":" + dadosPassagem.getFxHora().substring(2));
		} catch (ParseException e) { }
		
		try {
			// The travel date is converted to dd/MM/yyyy HH:mm and then parsed back to build the
			// calendar. On a parse failure the placeholder is stored, and FxHoraH stays unchanged.
			dadosPassagem.setFxDataViagem(dataHoraOut.format(dataHoraIn.parse(dadosPassagem.getFxDataViagem())));

			Calendar cal = Calendar.getInstance();
			cal.setTime(dataHoraOut.parse(dadosPassagem.getFxDataViagem()));
			dadosPassagem.setFxDataViagemCal(cal);
			dadosPassagem.setFxDataViagem(dataHoraOut.format(cal.getTime()));
			
			dadosPassagem.setFxHoraH(dadosPassagem.getFxHoraH().substring(0,2) + ":" + dadosPassagem.getFxHoraH().substring(2));
			
		} catch (ParseException e) {
			dadosPassagem.setFxDataViagem("00/00/0000 00:00");
		}

		try {
			// The sale timestamp uses the same conversion, with the same placeholder when it
			// fails.
			dadosPassagem.setFxVendido(dataHoraOut.format(dataHoraIn.parse(dadosPassagem.getFxVendido())));
		} catch (ParseException e) {
			dadosPassagem.setFxVendido("00/00/0000 00:00");
		}
		
		dadosPassagem.setFxPrefixo2(messageControl.getString(PrefixoEnum.getLabelById(dadosPassagem.getFxPrefixo2())));
		// The TipoVenda enum must be resolved from the raw value before the next line replaces
		// FxTipoVenda with its label.
		dadosPassagem.setTipoVenda(TipoVenda.getByVal(dadosPassagem.getFxTipoVenda()));
		dadosPassagem.setFxTipoVenda(messageControl.getString(TipoVendaDadosPassagemEnum.getLabelById(dadosPassagem.getFxTipoVenda())));
		
		// Only "S", in either case, becomes the localized message. Any other value, including
		// null, clears the field.
		if (dadosPassagem.getFxPrepro() != null && dadosPassagem.getFxPrepro().equalsIgnoreCase("S"))
			dadosPassagem.setFxPrepro(messageControl.getString("LoadLngString.352"));
		else
			dadosPassagem.setFxPrepro(null);
		
		try {
			// The discounts are converted from cents. Unlike the amounts further down, an
			// unparseable discount keeps its raw value instead of being set to 0,00.
			dadosPassagem.setFxDesconto1(df.format(Double.parseDouble(dadosPassagem.getFxDesconto1()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {}
		
		try {
			dadosPassagem.setFxDesconto2(df.format(Double.parseDouble(dadosPassagem.getFxDesconto2()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {}
		
		// Campos Monetário (inclui o preço): dividir por 100 para impressão ***************
		double preco = 0;
		// precoFP is the base for the payment-form values. With subtrairPreco true it stays at the
		// full price, while preco loses insurance, fee, toll and other. With false, preco stays
		// whole and precoFP gains them. For price 10000, insurance 500, fee 300, toll 200 and
		// other 0: true gives preco 90,00 and precoFP 100, and false gives preco 100,00 and
		// precoFP 110.
		double precoFP = 0;
		// The N amounts are only ever reduced, and only when subtrairPreco is true. Otherwise they
		// are just formatted.
		double precoN = 0;
		
		try {
			// If the price cannot be parsed, preco and precoFP stay 0, and the fees that follow
			// can make the displayed price negative.
			preco = Double.parseDouble(dadosPassagem.getFxPreco()) / 100;
			precoFP = preco;
		} catch (Exception e) {}
		 
		try {
			precoN = Double.parseDouble(dadosPassagem.getFxPrecoN()) / 100;
		} catch (Exception e) {}
		
		try {
			double seguro = Double.parseDouble(dadosPassagem.getFxSeguro()) / 100;
			if (subtrairPreco) {
				preco -= seguro;
			} else {
				precoFP += seguro;
			}
			// Each fee is written back in display form only after its value has been applied to
			// the totals. An unparseable fee is skipped completely.
			dadosPassagem.setFxSeguro(df.format(seguro).replaceAll("\\.", ","));
		} catch (Exception e) { }
		 
		try {
			double seguroN = Double.parseDouble(dadosPassagem.getFxSeguroN()) / 100;
			
			if (subtrairPreco) {
				precoN -= seguroN;
			} 
			
			dadosPassagem.setFxSeguroN(df.format(seguroN).replaceAll("\\.", ","));
		} catch (Exception e) { }
		
		try {
			double taxa = Double.parseDouble(dadosPassagem.getFxTaxa()) / 100;
			
			if (subtrairPreco) {
				preco -= taxa;
			} else {
				precoFP += taxa;
			}
			
			dadosPassagem.setFxTaxa(df.format(taxa).replaceAll("\\.", ","));
		} catch (Exception e) { }
		
		try {
			double taxaN = Double.parseDouble(dadosPassagem.getFxTaxaN()) / 100;
			
			if (subtrairPreco) {
				precoN -= taxaN;
			} 
			
			dadosPassagem.setFxTaxaN(df.format(taxaN).replaceAll("\\.", ","));
		} catch (Exception e) { }
		 
		try {
			double pedagio = Double.parseDouble(dadosPassagem.getFxPedagio()) / 100;
			
			if (subtrairPreco) {
				preco -= pedagio;
			} else {
				precoFP += pedagio;
			}
			
			dadosPassagem.setFxPedagio(df.format(pedagio).replaceAll("\\.", ","));
		 } catch (Exception e) { }
		
		try {
			double pedagioN = Double.parseDouble(dadosPassagem.getFxPedagioN()) / 100;
			
			if (subtrairPreco) {
				precoN -= pedagioN;
			} 
			
			dadosPassagem.setFxPedagioN(df.format(pedagioN).replaceAll("\\.", ","));
		 } catch (Exception e) { }
		 
		try {
			double outros = Double.parseDouble(dadosPassagem.getFxOutros()) / 100;
			
			if (subtrairPreco) {
				preco -= outros;
			} else {
				precoFP += outros;
			}
			
			dadosPassagem.setFxOutros(df.format(outros).replaceAll("\\.", ","));
		 } catch (Exception e) { }
		 
		try {
			double outrosN = Double.parseDouble(dadosPassagem.getFxOutrosN()) / 100;
			
			if (subtrairPreco) {
				precoN -= outrosN;
			} 
			
			dadosPassagem.setFxOutrosN(df.format(outrosN).replaceAll("\\.", ","));
		 } catch (Exception e) { }
		
		try {
			// FxPreco and FxPrecoN are always overwritten with the computed totals, so an
			// unparseable raw price ends up shown as 0,00 or as a negative amount.
			dadosPassagem.setFxPreco(df.format(preco).replaceAll("\\.", ","));
		} catch (Exception e) { }
		 
		try {
			dadosPassagem.setFxPrecoN(df.format(precoN).replaceAll("\\.", ","));
		} catch (Exception e) { }
		
		try {
			// These four amounts fall back to 0,00 when their raw value cannot be parsed.
			dadosPassagem.setFxValor(df.format(Double.parseDouble(dadosPassagem.getFxValor()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {
			dadosPassagem.setFxValor("0,00");
		}  
		
		try {
			dadosPassagem.setFxPrecoRetorno(df.format(Double.parseDouble(dadosPassagem.getFxPrecoRetorno()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {
			dadosPassagem.setFxPrecoRetorno("0,00");
		}  	
		 
		try {
			dadosPassagem.setFxPrecoNRetorno(df.format(Double.parseDouble(dadosPassagem.getFxPrecoNRetorno()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {
			dadosPassagem.setFxPrecoNRetorno("0,00");
		}
		
		try {
			dadosPassagem.setFxDescontoCancelamento(df.format(Double.parseDouble(dadosPassagem.getFxDescontoCancelamento()) / 100).replaceAll("\\.", ","));
		} catch (Exception e) {
			dadosPassagem.setFxDescontoCancelamento("0,00");
		}
		// **************************************************************************************
		
		double fpPor1 = 0;
		
		try {
			// The percentage is parsed as a whole percentage, with no division by 100.
			fpPor1 = Double.parseDouble(dadosPassagem.getFxFormaPagto1_por());
		} catch (Exception e) {}
		
		double fpVar1 = 0;
		
		try {
			fpVar1 = Double.parseDouble(dadosPassagem.getFxFormaPagto1_val()) / 100;
		} catch (Exception e) {}
		 
		String datafp1 = "";
		
		// A nonzero percentage takes its share of precoFP: 50 percent of 110 gives 55,00. A zero
		// or missing percentage is treated as 100 percent of precoFP. In both cases the parsed
		// value from the line above is replaced.
		if (fpPor1 != 0) {
			fpVar1 = precoFP * fpPor1 / 100;
		} else {
			fpPor1 = 100;
			fpVar1 = precoFP;
		}
		
		try {
			// The fixed seven-zero value means no date. Any other value is converted from yyMMdd
			// to dd/MM/yyyy, and a parse failure leaves the date empty.
			if (!dadosPassagem.getFxFormaPagto1_fpos().equalsIgnoreCase("0000000")) {
				datafp1 = dataOut.format(dataIn.parse(dadosPassagem.getFxFormaPagto1_fpos()));
			}
		} catch (ParseException e) {}
		 
		FormaPagamento fp1 = dadosSessao.getFormasPagamento().get(dadosPassagem.getFxFormaPagto1_fp());
		
		if (fp1 != null) {
			//Tipo formato string para tela com tabela
			//Cód. - Descrição - Porc. - Valor - Entid. - Suc. - Númér. Ctrl. - Data - Per.
			String textFp1 = fp1.getCodigo() + " - " + fp1.getDescription() + " - ";
			// The integer part of the percentage, for example 50 from 50.0, is formatted to width
			// 3 with a "0" filler.
			textFp1 += Utilerias.formatLeftCaracter(String.valueOf(fpPor1).split("\\.")[0], 3, "0") + " - ";
			textFp1 += df.format(fpVar1).replaceAll("\\.", ",")  + " - ";
			textFp1 += dadosPassagem.getFxFormaPagto1_ent() + " - ";
			textFp1 += dadosPassagem.getFxFormaPagto1_suc() + " - ";
			
			try {
				// The control number is split after its sixth character with a slash. If it is
				// shorter than six characters or null, the " / " placeholder is used.
				textFp1 += dadosPassagem.getFxFormaPagto1_nctl().substring(0, 6) + "/" + dadosPassagem.getFxFormaPagto1_nctl().substring(6) + " - ";
			} catch (Exception e) {
				textFp1 += " /  - ";
			}
			
			textFp1 += datafp1 + " - ";
			textFp1 += dadosPassagem.getFxFormaPagto1_per() + " - ";
			dadosPassagem.setFxFormaPagto1(textFp1);
			
			TransacaoFormaPagamento tfp1 = new TransacaoFormaPagamento();
			tfp1.setCodigo(fp1.getCodigo());
			tfp1.setDescricao(fp1.getDescription());
			tfp1.setPorcentagem(fpPor1);
			tfp1.setValor(fpVar1);
			
			dadosPassagem.setTransacaoFormaPagamento1(tfp1);
			
		} else {
			// When the payment code matches no session payment form, cash is assumed and flagged
			// as automatic. It carries the percentage and value computed above, which by default
			// are 100 and the full precoFP.
			TransacaoFormaPagamento tfp1 = new TransacaoFormaPagamento();
			tfp1.setCodigo("DI");
			tfp1.setDescricao("Dinheiro");
			tfp1.setPorcentagem(fpPor1);
			tfp1.setValor(fpVar1);
			tfp1.setAutomatico(true); // Dinheiro automático
			
			//Tipo formato string para tela com tabela
			//Cód. - Descrição - Porc. - Valor - Entid. - Suc. - Númér. Ctrl. - Data - Per.
			String textFp1 = tfp1.getCodigo() + " - " + tfp1.getDescricao() + " - ";
			// Here the percentage is written without the three-character formatting used in the
			// branch above.
			textFp1 += String.valueOf(fpPor1).split("\\.")[0]  + " - ";
			textFp1 += df.format(fpVar1).replaceAll("\\.", ",")  + " - ";
			textFp1 += dadosPassagem.getFxFormaPagto1_ent() + " - ";
			textFp1 += dadosPassagem.getFxFormaPagto1_suc() + " - ";
			
			try {
				textFp1 += dadosPassagem.getFxFormaPagto1_nctl().substring(0, 6) + "/" + dadosPassagem.getFxFormaPagto1_nctl().substring(6) + " - ";
			} catch (Exception e) {
				textFp1 += " /  - ";
			}
			
			textFp1 += datafp1 + " - ";
			textFp1 += dadosPassagem.getFxFormaPagto1_per() + " - ";
			
			dadosPassagem.setFxFormaPagto1(textFp1);
			dadosPassagem.setTransacaoFormaPagamento1(tfp1);
		}
		
		//************************************************
		 
		double fpPor2 = 0;
		
		try {
			fpPor2 = Double.parseDouble(dadosPassagem.getFxFormaPagto2_por());
		} catch (Exception e) { }
		 
		double fpVar2 = 0;
		
		try {
			fpVar2 = Double.parseDouble(dadosPassagem.getFxFormaPagto2_val()) / 100;
		} catch (Exception e) { }
		
		String datafp2 = "";
		 
		if (fpPor2 != 0) {
			// Unlike the first payment form, a zero percentage gives a value of zero, with no 100
			// percent default.
			fpVar2 = precoFP * fpPor2 / 100;
		} else {
			fpVar2 = 0;
		}
		
		try {
			if (!dadosPassagem.getFxFormaPagto2_fpos().equalsIgnoreCase("0000000")) {
				datafp2 = dataOut.format(dataIn.parse(dadosPassagem.getFxFormaPagto2_fpos()));
			}
		} catch (ParseException e) { }
		 
		FormaPagamento fp2 = dadosSessao.getFormasPagamento().get(dadosPassagem.getFxFormaPagto2_fp());
		
		// The second form's text and transaction are set only when its code matches a session
		// payment form. Otherwise both keep whatever they held before.
		if (fp2 != null) {
			//Tipo formato string para tela com tabela
			//Cód. - Descrição - Porc. - Valor - Entid. - Suc. - Númér. Ctrl. - Data - Per.
			String textFp2 = fp2.getCodigo() + " - " + fp2.getDescription() + " - ";
			// The raw percentage string is used here instead of the parsed number.
			textFp2 += Utilerias.formatLeftCaracter(dadosPassagem.getFxFormaPagto2_por(), 3, "0") + " - ";
			textFp2 += df.format(fpVar2).replaceAll("\\.", ",")  + " - ";
			textFp2 += dadosPassagem.getFxFormaPagto2_ent() + " - ";
			textFp2 += dadosPassagem.getFxFormaPagto2_suc() + " - ";
			
			try {
				textFp2 += dadosPassagem.getFxFormaPagto2_nctl().substring(0, 6) + "/" + dadosPassagem.getFxFormaPagto2_nctl().substring(6) + " - ";
			} catch (Exception e) {
				textFp2 += " /  - ";
			}
			
			textFp2 += datafp2 + " - ";
			textFp2 += dadosPassagem.getFxFormaPagto2_per() + " - ";
			dadosPassagem.setFxFormaPagto2(textFp2);
			 
			TransacaoFormaPagamento tfp2 = new TransacaoFormaPagamento();
			tfp2.setCodigo(fp2.getCodigo());
			tfp2.setDescricao(fp2.getDescription());
			tfp2.setPorcentagem(fpPor2);
			tfp2.setValor(fpVar2);
			
			dadosPassagem.setTransacaoFormaPagamento2(tfp2);
		}
		
		//************************************************
		
		if (!dadosPassagem.getFxPassPreImpresso2().trim().isEmpty()) {

		 	// The first non-blank character of the field is the category key. When a category
		 	// matches, the field is replaced by its description.
		 	CategoriaVO categoria = dadosSessao.getCategorias().get(dadosPassagem.getFxPassPreImpresso2().trim().charAt(0));

			if (categoria != null) {
				dadosPassagem.setFxPassPreImpresso2(categoria.getDescription());
				dadosPassagem.setCategoriaVO(categoria);
			} else {
				// An unknown or blank category gets a default NORMAL category with a blank code
				// and an empty discount type, so getCategoriaVO is never left unset.
				dadosPassagem.setCategoriaVO(new CategoriaVO(' ', "NORMAL"));
				dadosPassagem.getCategoriaVO().setTipoDesconto("");
			}
		} else {
			dadosPassagem.setCategoriaVO(new CategoriaVO(' ', "NORMAL"));
			dadosPassagem.getCategoriaVO().setTipoDesconto("");
		}
		
		return dadosPassagem;
	}

}

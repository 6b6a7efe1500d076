package br.com.lanbemex.embarcada.service.impl;

import br.com.lanbemex.cdi.format.qualifier.RJDecimalFormat;
import br.com.lanbemex.cdi.javafx.RJNumberFormat;
import br.com.lanbemex.cdi.javafx.formats.LocalDateFormatEnum;
import br.com.lanbemex.centralemissao.transporte.ControleFiscal;
import br.com.lanbemex.centralemissao.transporte.CupomFiscalEmbarque;
import br.com.lanbemex.centralemissao.transporte.ImpressoraFiscalCE;
import br.com.lanbemex.centralemissao.transporte.RequisicaoRetorno;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.ecf.vo.ItemImpressora;
import br.com.lanbemex.embarcada.service.CentralEmissaoEmbarcadaService;
import br.com.lanbemex.model.cdi.qualifiers.DateFormatEnum;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJDateFormat;
import br.com.lanbemex.model.doc.TipoDocumentoEnum;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.server.rest.dto.PassagemEmbarcadaDTO;
import br.com.lanbemex.utils.MoneyUtils;
import br.com.lanbemex.utils.StringHelper;
import br.com.lanbemex.utils.UtileriasFiscal;
import br.com.lanbemex.ws.CentralEmissaoWSEmbarcada;
import br.com.lanbemex.ws.exception.RequisicaoException;
import br.com.lanbemex.ws.json.JSONException;
import br.com.lanbemex.ws.json.JSONObject;

import com.lanbemex.srvp.comm.returns.transporte.CategoriaVO;
import com.lanbemex.srvp.comm.returns.transporte.ConfirmacaoVendaReservaPassagem;
import com.lanbemex.srvp.comm.returns.transporte.Empresa;
import com.lanbemex.srvp.comm.returns.transporte.TransacaoFormaPagamento;
import com.lanbemex.srvp.comm.utilerias.Utilerias;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CentralEmissaoEmbarcadaServiceImpl implements CentralEmissaoEmbarcadaService {

	/**
	 * Formats money and rates as text. These strings are later read back with Float.valueOf,
	 * Double.valueOf and new BigDecimal, so they must come out in plain dot-decimal form without
	 * grouping separators, or those parses throw NumberFormatException.
	 */
	@Inject
	@RJDecimalFormat(pattern = "#,###0.00")
	private NumberFormat numberFormat;
	
	
	/**
	 * Pads the schedule code to four digits, so 43 becomes 0043 on the Servico line and in the
	 * servico field.
	 */
	@Inject
	@RJDecimalFormat(pattern = "####0000")
	private NumberFormat numberFormatServico;
	
	/**
	 * Pads the agency number to five digits, so 14 becomes 00014 on the Agencia line.
	 */
	@Inject
	@RJDecimalFormat(pattern = "#####00000")
	private NumberFormat numberFormatAgencia;
	
	
	/**
	 * Pads origin and destination codes to three digits, so 1 becomes 001 in codOrigem and
	 * codDestino.
	 */
	@Inject
	@RJDecimalFormat(pattern = "####000")
	private NumberFormat numberFormatLocalidade;
	 
	@Inject
	private MoneyUtils moneyUtils;
	 

	@Inject
	private UtileriasFiscal utileriasFiscal;
	 

	/**
	 * Formats the promotional difference in the tarifa row and the tax and fare amounts written
	 * into the message text.
	 */
	@Inject
	@RJNumberFormat
	private NumberFormat formatDecimalVV;

	
	/**
	 * Output format for the PB emission date; dataBancoFormat below parses the server date that
	 * feeds it.
	 */
	@Inject
	@RJDateFormat(DateFormatEnum.DATA_SEM_DIVISAO_DMA)
	private DateFormat dataEmissaoFormat;
	 
	
	@Inject
	@RJDateFormat(DateFormatEnum.DATA_SEM_DIVISAO_DDMMAA)
	private DateFormat dataCupomFormat;
	

	@Inject
	@RJDateFormat(DateFormatEnum.DATA_BANCO_DEMON)
	private DateFormat dataBancoFormat;
	 
	
	/**
	 * Formats the departure date and time that is sent as dataHoraViagem.
	 */
	@Inject
	@RJDateFormat(DateFormatEnum.DATA_HORA_CUPOM)
	private DateFormat dataHoraCupomFormat;
	 

	/**
	 * Formats the departure date sent as dataServico and dataViagem.
	 */
	@Inject
	@RJDateFormat(DateFormatEnum.PADRAO_DATA_DMA)
	private DateFormat dataViagemFormat;
	 

	@Inject
	@RJDateFormat(DateFormatEnum.PADRAO_HORA_HMSS)
	private DateFormat horaViagem;
	
	
	/**
	 * Turns each item-row cell into the string stored on the coupon.
	 */
	@Inject
	private StringHelper stringHelper;
	
	/**
	 * Supplies the configuration whose emission-server IP goes into the connection URL.
	 */
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;
	
	

	/**
	 * Shared mutable coupon state. The two imprimir methods fill it field by field, and executar
	 * reads it and then starts a new one. Two emissions running at once on one instance would mix
	 * their fields.
	 */
	private CupomFiscalEmbarque fiscal = new CupomFiscalEmbarque();
	
	/**
	 * Printer configuration from the last connection. emiteCupom or teste must set it before
	 * executar, which reports the central as offline while it is null.
	 */
	private ImpressoraFiscalCE centralEmissao;
	
	/**
	 * Client for the emission server. executar sends and polls through it, so the same earlier
	 * call that sets centralEmissao must set it too.
	 */
	private CentralEmissaoWSEmbarcada centralEmissaoWS;
	
	
	/**
	 * The emission server of the configuration (IPSERVIDOREMISSAO), port 8980.
	 */
	private String url() {
		return "ws://" + dadosSessao.getConfiguracaoVO().getIpServidorEmissao() + ":8980/CentralEmissaoServidor";
	}
	/**
	 * Printer company id passed to getImpressoraCE and set as EmpresaECF on every coupon this
	 * class builds.
	 */
	private static final Integer EMPRESA_ECF = 1;
	
	
	/**
	 * Connects to the emission server, stores the printer configuration in the shared fields and
	 * parses its twelve rate strings into a local list. Each string is split on '-' and needs at
	 * least three parts with a numeric first part, so 3-a-b gives 3, a and b. Fewer parts throw
	 * ArrayIndexOutOfBoundsException, and a non-numeric first part throws NumberFormatException.
	 * As a side effect it readies centralEmissao and centralEmissaoWS for executar.
	 */
	public void teste() {
		
		centralEmissaoWS = new CentralEmissaoWSEmbarcada(url());
		
		centralEmissao = centralEmissaoWS.getImpressoraCE(EMPRESA_ECF);
		
		List<ItemImpressora> aliqs = new ArrayList<ItemImpressora> ();
		
		String []aliq1 = centralEmissao.getAliq1().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq1[0]), aliq1[1], aliq1[2]));

		String []aliq2 = centralEmissao.getAliq2().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq2[0]), aliq2[1], aliq2[2]));

		String []aliq3 = centralEmissao.getAliq3().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq3[0]), aliq3[1], aliq3[2]));

		String []aliq4 = centralEmissao.getAliq4().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq4[0]), aliq4[1], aliq4[2]));

		String []aliq5 = centralEmissao.getAliq5().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq5[0]), aliq5[1], aliq5[2]));

		String []aliq6 = centralEmissao.getAliq6().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq6[0]), aliq6[1], aliq6[2]));

		String []aliq7 = centralEmissao.getAliq7().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq7[0]), aliq7[1], aliq7[2]));

		String []aliq8 = centralEmissao.getAliq8().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq8[0]), aliq8[1], aliq8[2]));

		String []aliq9 = centralEmissao.getAliq9().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq9[0]), aliq9[1], aliq9[2]));

		String []aliq10 = centralEmissao.getAliq10().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq10[0]), aliq10[1], aliq10[2]));

		String []aliq11 = centralEmissao.getAliq11().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq11[0]), aliq11[1], aliq11[2]));

		String []aliq12 = centralEmissao.getAliq12().split("-");
		aliqs.add(new ItemImpressora(Integer.parseInt(aliq12[0]), aliq12[1], aliq12[2]));

		
	}
	
	/**
	 * Builds and prints one fiscal boarding coupon for an on-board sale. It reads company data and
	 * the owner UF from the printer configuration, turns the fare and its fee, insurance, toll and
	 * other components into item rows, and assembles the message text line by line. It then fills
	 * the shared coupon through both imprimir methods and calls executar. It throws
	 * RequisicaoException when executar returns null, and parse errors or null inputs surface as
	 * runtime exceptions.
	 */
	@Override
	@SuppressWarnings("unused")
	public void emiteCupom(ConfirmacaoVendaReservaPassagem confirmacao, PassagemEmbarcadaDTO passagemEmbarcada) throws Exception {
		
		// Sets the connection fields that executar later checks and uses; without them executar
		// reports the central as offline.
		centralEmissaoWS = new CentralEmissaoWSEmbarcada(url());
		
		this.centralEmissao = centralEmissaoWS.getImpressoraCE(EMPRESA_ECF);
		
		
		
		List<Object[]> itemsBilhete = new ArrayList<Object[]>(0);
		Integer itemCodigo = 1;
		// A second connection. Its printer configuration, held in a local that hides the field,
		// supplies the company data and owner UF used below, while executar receives the field's
		// copy.
		CentralEmissaoWSEmbarcada ws = new CentralEmissaoWSEmbarcada(url());
		ImpressoraFiscalCE centralEmissao = ws.getImpressoraCE(EMPRESA_ECF);

		Empresa empresa = new Empresa();
		empresa.setDescription(centralEmissao.getNomeEmpresa());
		empresa.setEmCNPJ(centralEmissao.getCnpj());
		empresa.setEmIEST(centralEmissao.getInscricaoEstadual());
		empresa.setEmIMUN(centralEmissao.getInscricaoMunicipal());
		empresa.setEmEND(centralEmissao.getEndereco());

		String dadosFiscalRazaoSocial = empresa.getDescription();
		String dadosFiscalCNPJ = empresa.getEmCNPJ();
		String dadosFiscalInscricaoEstadual = empresa.getEmIEST();
		String dadosFiscalInscricaoMunicipal = empresa.getEmIMUN();

		// Rate index and ICMS percentage become text. The index feeds the partial totalizer code
		// and the aliquota column of taxed rows.
		String indiceAliquota = String.valueOf(confirmacao.getIndiceAliquota());
		String itemAliquota = numberFormat.format(confirmacao.getPercentualICMS());
		
		// Each missing amount becomes 0.00, so the float parses below see a number instead of
		// null.
		String valorTarifa = (confirmacao.getTarifaSemPromocao() == null) ? "0.00" : numberFormat.format(confirmacao.getTarifaSemPromocao());
		String valorTaxaEmbarque = (passagemEmbarcada.getValorTaxaEmbarque() == null) ? "0.00" : numberFormat.format(passagemEmbarcada.getValorTaxaEmbarque());
		String valorPedagio = (passagemEmbarcada.getValorPedagio() == null) ? "0.00" : numberFormat.format(passagemEmbarcada.getValorPedagio());
		String valorSeguro = (passagemEmbarcada.getValorSeguro() == null) ? "0.00" : numberFormat.format(passagemEmbarcada.getValorSeguro());
		String valorOutros = (passagemEmbarcada.getValorOutros() == null) ? "0.00" : numberFormat.format(passagemEmbarcada.getValorOutros());
		String tarifaOriginalAlias = valorTarifa;
		
		// Float.valueOf needs plain dot-decimal text; a grouping separator or decimal comma in the
		// formatted values would throw NumberFormatException.
		float fValorTarifa = StringUtils.isNotBlank(valorTarifa) ? Float.valueOf(valorTarifa).floatValue() : 0.00f;
		float fValorTaxaEmbarque = StringUtils.isNotBlank(valorTaxaEmbarque) ? Float.valueOf(valorTaxaEmbarque).floatValue() : 0.00f;
		float fValorPedagio = StringUtils.isNotBlank(valorPedagio) ? Float.valueOf(valorPedagio).floatValue() : 0.00f;
		float fValorSeguro = StringUtils.isNotBlank(valorSeguro) ? Float.valueOf(valorSeguro).floatValue() : 0.00f;
		float fValorOutros = StringUtils.isNotBlank(valorOutros) ? Float.valueOf(valorOutros).floatValue() : 0.00f;
		// When the confirmation deducts insurance from the price, insurance leaves the component
		// total and gets no item row, though its text still goes to imprimirCupomEmbarque.
		if(confirmacao.getDeduzirSeguroPreco()){
			fValorSeguro = 0.00f;
		}

		String valorDescontoTaxaEmbarque = "0000";
		String valorDescontoPedagio = "0000";
		String valorDescontoSeguro = "0000";
		String valorDescontoOutros = "0000";
		// Sum of the non-fare components. It is subtracted from the ticket total to get the fare
		// actually paid.
		float fValorTotalComponentes = fValorOutros + fValorSeguro + fValorPedagio + fValorTaxaEmbarque;

		// The origin and destination codes, as on the boarding coupon.
		String codProduto = defineCodigoProduto( String.valueOf(passagemEmbarcada.getOrigem()), String.valueOf(passagemEmbarcada.getDestino()), confirmacao.getLinha() );
		String tipoServico = confirmacao.getTipoServico();
		// Ticket total rounded by moneyUtils, or zero when absent. It is also sent as
		// precioCompleto.
		BigDecimal precioCompleto = (passagemEmbarcada.getValorTotalBilhete() == null)? BigDecimal.ZERO : moneyUtils.arredondar(passagemEmbarcada.getValorTotalBilhete());
		BigDecimal porcDescuento = BigDecimal.ZERO;


		BigDecimal precioTarifaCompleto = moneyUtils.arredondar( Float.valueOf(fValorTarifa));
		// Example: a ticket total of 31.00 with a 1.00 boarding fee gives a paid fare of 30.00,
		// and a listed fare of 30.00 then leaves no difference.
		BigDecimal precioTarifaPagado = moneyUtils.arredondar( precioCompleto.floatValue() - fValorTotalComponentes );
		if(porcDescuento.floatValue()  == 100.0f){
			precioTarifaPagado = BigDecimal.valueOf(0.01);
		}

		// Difference between the fare without promotion and the fare actually charged (the ticket
		// total less the fee, insurance, toll and other items), floored at zero. For example, a
		// fare of 30.00 charged as 27.00 gives 3.00. Any nonzero difference marks the fare as
		// promotional.
		BigDecimal diferenca  = precioTarifaCompleto.subtract(precioTarifaPagado);
		if(diferenca.doubleValue() < 0){
			diferenca  = BigDecimal.ZERO;
		}
		Boolean tarifaPromocional = (diferenca.compareTo(BigDecimal.ZERO) != 0)?true:false;

		// Dots and commas are removed from the formatted rate, formataNumerico brings the result
		// to width 4, and the two-digit index and a T go in front. Index 1 with rate text 1200
		// gives 01T1200.
		String aliquota = utileriasFiscal.formataNumerico(utileriasFiscal.formataValor(itemAliquota).replace(".", "").replace(",", ""), 4);
		String totalizadorParcial = String.format("%02d",Integer.valueOf(indiceAliquota))+"T"+aliquota;

		String tarifa = "Tarifa.";
		// Every item row has ten cells that are read by position: item number, description,
		// product code, aliquota or NN, I, quantity 1, unit value, $, discount, and partial
		// totalizer or N1. The tarifa row always comes first as item 001. When the tax is not
		// incorporated in the price, the row is marked NN/N1 and left out of the taxed total. Its
		// discount cell holds the promotional difference.
		itemsBilhete.add(new Object[] { 
				String.format("%03d", itemCodigo++), 
				tarifa, 
				(codProduto + "TA"), 
				((!confirmacao.getIncorporaTaxaPreco())? "NN" : (indiceAliquota == null) ? itemAliquota : indiceAliquota),
				"I", 
				"1",
				tarifaOriginalAlias,  
				"$",
				formatDecimalVV.format(diferenca), 
				((!confirmacao.getIncorporaTaxaPreco()) ? "N1" : totalizadorParcial)
		});

		// Optional rows are added only for nonzero amounts and take the next item number, so 002
		// goes to whichever of fee, insurance, toll and others comes first.
		if (fValorTaxaEmbarque != 0) {

			itemsBilhete.add(new Object[] { 
					String.format("%03d", itemCodigo++), 
					"Taxa   ", 
					(codProduto + "TX"),
					(!confirmacao.getAtribuirICMSTaxa()) ? "NN" : (indiceAliquota == null) ? itemAliquota : indiceAliquota,
					"I", 
					"1",
					valorTaxaEmbarque, 
					"$", 
					"0000",
					(!confirmacao.getAtribuirICMSTaxa()) ? "N1" : totalizadorParcial
			});
		}

		
		// Insurance and other charges are always untaxed, marked NN with N1.
		if (fValorSeguro != 0) {

			itemsBilhete.add(new Object[] { 
					String.format("%03d", itemCodigo++), 
					"Seguro ", 
					(codProduto + "SE"), 
					"NN",
					"I", 
					"1",
					valorSeguro, 
					"$", 
					"0000",
					"N1"
			});
		}
		// The toll row is taxed only when the confirmation assigns ICMS to tolls.
		if (fValorPedagio != 0) {

			itemsBilhete.add(new Object[] { 
					String.format("%03d", itemCodigo++), 
					"Pedag. ", 
					(codProduto + "PE"), 
					(!confirmacao.getAtribuirICMSPedagio()) ? "NN" : (indiceAliquota == null) ? itemAliquota : indiceAliquota, 
					"I", 
					"1", valorPedagio, 
					"$", 
					"0000",
					(!confirmacao.getAtribuirICMSPedagio()) ? "N1" : totalizadorParcial 
			});
		}

		
		if (fValorOutros != 0) {

			itemsBilhete.add(new Object[] { 
					String.format("%03d", itemCodigo++), 
					"Outros.", 
					(codProduto + "OT"), 
					"NN",
					"I", 
					"1",
					valorOutros, 
					"$", 
					"0000",
					"N1"
			});
		}
		
		// Sums the unit values of the rows whose totalizer is not N1, which are the taxed rows.
		// Example: a taxed fare of 30.00 and an untaxed fee of 1.00 give 30.0.
		Double totalTributado = 0D;
		for(Object[] objeto : itemsBilhete){
			if( ! objeto[9].toString().equals("N1") ){
				totalTributado += Double.valueOf(objeto[6].toString());
			}
		}
		
		List<Object[]> itemsFormasPago = new ArrayList<Object[]>(0);
		
		// The whole ticket total is recorded as one DINHEIRO payment, which imprimirCupomFiscal
		// puts in the first payment slot.
		BigDecimal valorFormaPago = moneyUtils.instanciar( passagemEmbarcada.getValorTotalBilhete().toString() );
		
		itemsFormasPago.add(new Object[] { "DINHEIRO", valorFormaPago });
		
		
		// Message text sent with the coupon. Words starting with @ are left as literal tokens in
		// the text sent to the central. Each line ends with a newline, and linhas counts the lines
		// appended.
		StringBuilder mensagemPromocional = new StringBuilder();
		int linhas=0;
		mensagemPromocional.append("O PASSAGEIRO MANTERA EM SEU PODER ESTE CUPOM\n");
		linhas++;
		mensagemPromocional.append("PARA FINS DE FISCALIZACAO EM VIAGEM\n");
		linhas++;
		mensagemPromocional.append( "MD-5: " );
		mensagemPromocional.append("@MD5");
		if (centralEmissao.getUfProprietario().equals("DF") && 
				(TipoDocumentoEnum.CPF.toString().equals("CPF") ||
				TipoDocumentoEnum.CPF.toString().equals("CPF"))) {
			mensagemPromocional.append("\"NL\"");					
		}
		mensagemPromocional.append("\n");
		linhas++;
		
		// After the fixed lines, an owner in MG, DF or PB gets an extra state line of its own; an
		// owner in any other state gets none.
		if(centralEmissao.getUfProprietario().equals("MG")){
		
			// MG line: the company CNPJ with -, . and / removed, today's date and the @TOTAL
			// token. For example, 1.2/3-4 becomes 1234.
			mensagemPromocional
			.append("MINAS LEGAL:")
			.append( dadosFiscalCNPJ.replace("-", "").replace(".", "").replace("/", "") )
			.append(" ")
			.append( LocalDate.now().format(LocalDateFormatEnum.DATE_BR.getDateTimeFormatter()))
			.append(" ")
			.append("@TOTAL")
			.append("\n");
			linhas++;
		}
		else if(centralEmissao.getUfProprietario().equals("DF")){
			
			
			// DF line: ICMS on the taxed total at the item rate, so a taxed total of 30.00 at
			// 12.00 gives 3.60. new BigDecimal needs itemAliquota in plain dot-decimal form.
			BigDecimal tributo = moneyUtils.multiplicar( BigDecimal.valueOf( totalTributado.doubleValue() ) , new BigDecimal(itemAliquota));
			tributo = moneyUtils.dividir(tributo, BigDecimal.valueOf(100));
			
			String negrito = new String(new byte[]{ 0x1B,0x45});
			String normal = new String(new byte[]{0x1B,0x46});
			
			mensagemPromocional
			.append(negrito)
			.append( "NOTA LEGAL: " )
			.append(normal)
			.append( "ICMS=" )
			.append( formatDecimalVV.format( tributo ) )
			.append(" ")
			.append("ISS=0,00")
			.append(" ")
			.append("\n");
			
			linhas++;
			
		}
		else if(centralEmissao.getUfProprietario().equals("PB")){
		
			// PB emission date: the server date is parsed with the database format and rewritten
			// in the emission format. A missing date becomes six spaces, and blank text takes the
			// current date. On a ParseException the trace is printed and the raw server text stays
			// in the line.
			String dataEmissao = (confirmacao.getDataServidor() == null ? "      " : confirmacao.getDataServidor());
			
			try {
				
				if(!dataEmissao.trim().isEmpty()){
					
					dataEmissao = dataEmissaoFormat.format( dataBancoFormat.parse(dataEmissao) );
				}
				else{
					dataEmissao = dataEmissaoFormat.format( new Date() );
				}
			
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			String valorPreco = "@TOTAL";
			mensagemPromocional
				.append("PARA\u00cdBA LEGAL-RECEITA CIDAD\u00c3")
				.append("\n");
				linhas++;
			
			mensagemPromocional
				.append("TORPEDO PREMIADO:")
				.append("\n");
			
			linhas++;
			
			// PB line: the state registration with -, . and / removed, the emission date, and the
			// @COO and @TOTAL tokens.
			mensagemPromocional
				.append( dadosFiscalInscricaoEstadual.replace("-", "").replace(".", "").replace("/", "") )
				.append(" ")
				.append(dataEmissao)
				.append(" ")
				.append("@COO")
				.append(" ")
				.append(valorPreco)
				.append("\n");
				linhas++;
			
			
		}
		
		String tipoPassagem = null;
		String uFDestino = null;
		
		// Origin and destination in the same UF give passage type 0 with UF marker '..'; different
		// states give type 3 with '.'. Both values go to imprimirCupomFiscal.
		if(confirmacao.getUFOrigem().equals(confirmacao.getUFDestino())){
			tipoPassagem = "0";
			uFDestino = "..";
		}
		else{
			tipoPassagem = "3";
			uFDestino = ".";
		}
		
		String negrito = new String(new byte[]{ 0x1B,0x45});
		String normal = new String(new byte[]{0x1B,0x46});
		
		mensagemPromocional.append(negrito).append("             BILHETE DE PASSAGEM").append(normal);
		mensagemPromocional.append("\n");
		linhas++;
		mensagemPromocional.append("                   rodoviario");
		mensagemPromocional.append("\n");
		linhas++;
		
		// Type 3 adds interestadual to the heading; type 0 falls through to intermunicipal.
		if("3".equals(tipoPassagem)) {
			mensagemPromocional.append(" interestadual");
		}
		else if("i".equals(tipoPassagem)) {
			mensagemPromocional.append(" internacional");
		}
		else {
			mensagemPromocional.append(" intermunicipal");
		}
		
		mensagemPromocional.append(" ")
					.append("PERCURSO:")
					.append(confirmacao.getDescricaoLinha()).append("\n");
					linhas++;
		
		
		mensagemPromocional.append("ORIG:@ORIGEM")
							.append("\n");
		linhas++;
		mensagemPromocional.append("DEST:@DESTINO")
					.append("\n");
					linhas++;
		mensagemPromocional.append("PLATAFORMA:@PLATAFORMA               POLTRONA:");
		mensagemPromocional.append(negrito);
		mensagemPromocional.append("@POLTRONA").append(normal).append("\n");
		linhas++;
		
		mensagemPromocional.append("DATA:@DATA  HORA:@HORA")
					.append("\n");
					linhas++;	

		String msg = "";
		// Appends the ICMS and other-tax line from getMensagemTributo. An empty result still
		// leaves an empty line.
		mensagemPromocional.append(this.getMensagemTributo(passagemEmbarcada, confirmacao)).append("\n");
		linhas++;
		
		// The schedule code is padded to four digits, so 43 gives Servico:0043. DIV and CCE follow
		// only when a ticket number exists.
		msg += "Servico:"+ numberFormatServico.format(passagemEmbarcada.getCodigoHorario())+" ";
		msg += "Categoria:"+passagemEmbarcada.getClasse();
		if ( passagemEmbarcada.getNumeroBilhete() != null ) {
			msg = msg.concat(" DIV: " + passagemEmbarcada.getDiv());
			msg = msg.concat(" CCE: " + passagemEmbarcada.getNumeroBilhete());
		}
		
		// Long lines are cut to fit the printed width.
		if(msg.length() > 48){
			msg = msg.substring(0, 47);
		}
		mensagemPromocional.append(msg).append("\n");
		linhas++;
		
		String claseCarro = confirmacao.getClaseCarro();
		
		// A class name longer than seven characters is cut to its first four, so CONVENCIONAL
		// prints as CONV. A null class throws NullPointerException.
		String clase = claseCarro.length() > 7 ? claseCarro.substring(0, 4) : claseCarro;
		msg = "Bilhete   :"+ confirmacao.getNumeroPassagemGeradoSRVP() + " Classe:"+clase+" Bilh:";
		
		  msg = msg.concat("FSAN");
		if(msg.length() > 40){
			msg = msg.substring(0, 39);
		}

		mensagemPromocional.append(msg).append("\n");
		linhas++;
		
		// The agency is trimmed, parsed as a long and padded to five digits, so ' 14 ' gives
		// 00014. Non-numeric text throws NumberFormatException.
		msg = "Agencia   :"+ numberFormatAgencia.format(Long.parseLong(confirmacao.getTransacao().getAgencia().trim()));
		
		String strPrefixo = " Prefixo:"+confirmacao.getPrefixoLinha()+" versao/1-Via";
		
		if(msg.length() > 40){
			msg = msg.substring(0, 39);
		}
		mensagemPromocional.append(msg).append(strPrefixo).append("\n");
		linhas++;
		
		// Federal tax percentage as text, zero when null or blank.
		BigDecimal tributo = BigDecimal.ZERO	;
		if(confirmacao.getTributo()!=null && !confirmacao.getTributo().trim().isEmpty()){
			tributo = new BigDecimal(confirmacao.getTributo());
		}
		
		
		// Other taxes: the tax percentage times the ticket total, divided by 100 and rounded down
		// at the product's scale. For example, 31.00 percent of 30.00 gives 9.30. The same text
		// goes to imprimirCupomEmbarque as tributoOutros.
		String tributoOutros = formatDecimalVV.format(
				tributo.multiply(precioCompleto)
				.divide(BigDecimal.valueOf(100.0), RoundingMode.DOWN));
		
		msg = "Demais Trib:"+tributoOutros;
		mensagemPromocional.append(msg);
		
		msg =" Tarif.S/Pro:"+formatDecimalVV.format(new BigDecimal(valorTarifa));
		mensagemPromocional.append(msg);
		
		// ICMS on the taxed total at the rounded ICMS percentage, the same arithmetic as the DF
		// line.
		msg = " ICMS:"+ formatDecimalVV.format(moneyUtils.dividir( moneyUtils.multiplicar(BigDecimal.valueOf(totalTributado.doubleValue())
								, moneyUtils.arredondar(confirmacao.getPercentualICMS())) , BigDecimal.valueOf(100.0)) )  ;
		mensagemPromocional.append(msg);
		linhas++;
		
		// Departure date from getDataAberturaViagem; a null date throws NullPointerException here.
		Calendar dataViagem = Calendar.getInstance();
		dataViagem.setTime(passagemEmbarcada.getDataAberturaViagem());
		
		// This local string hides the injected horaViagem field. %tR gives HH:MM, for example
		// 23:45, and its hour and minute are written back onto the calendar before formatting.
		String horaViagem = String.format("%tR", dataViagem);
		
		Calendar calDataHoraViagem = Calendar.getInstance();
		calDataHoraViagem.setTime(dataViagem.getTime());
		calDataHoraViagem.set(Calendar.HOUR_OF_DAY, Integer.parseInt( StringUtils.substring(horaViagem, 0, 2)));
		calDataHoraViagem.set(Calendar.MINUTE, Integer.parseInt( StringUtils.substring(horaViagem, 3)));
		
		String dataHoraViagem = dataHoraCupomFormat.format( calDataHoraViagem.getTime() );
		
		String usuario = passagemEmbarcada.getOperadorDescricao();
		String cveEstadoOrigem = confirmacao.getUFOrigem();
		String cveEstadoDestino = confirmacao.getUFDestino();
		String embarque = confirmacao.getOrigem() + " - " + cveEstadoOrigem;
		String destino = confirmacao.getDestino() + " - " + cveEstadoDestino;
		// Route line: the origin and destination names passed through Utilerias.formatRightString
		// with widths 12 and 10, followed by the line prefix.
		String linha = Utilerias.formatRightString(confirmacao.getOrigem(), 12) + "-" + Utilerias.formatRightString(confirmacao.getDestino(), 10) + " - " + confirmacao.getPrefixoLinha();
		String descLinha=confirmacao.getDescricaoLinha();
		String agencia = confirmacao.getTransacao().getAgencia();
		String data = (confirmacao.getDataServidor() == null ? "      " : confirmacao.getDataServidor());
		// Fixed time, seat and platform values go to both coupon sections.
		String hora = "99:99";
		String poltrona = "00";
		String plataforma = "";
		
		// imprimirCupomFiscal runs first. imprimirCupomEmbarque then overwrites the fields both
		// methods set, such as embarque, destino, linha, agencia, poltrona and precioCompleto, so
		// its values are the ones sent.
		imprimirCupomFiscal( passagemEmbarcada.getDescricaoOrigem(),  passagemEmbarcada.getDescricaoDestino(),
				passagemEmbarcada.getDescricaoLinha(),  confirmacao.getTransacao().getAgencia(),  data,
				hora,  poltrona,  plataforma,  tipoPassagem,  passagemEmbarcada.getDocumentoCPF(),  "",
				"",  uFDestino, itemsBilhete,  itemsFormasPago,
				BigDecimal.ZERO, mensagemPromocional,  passagemEmbarcada.getDescricaoOrigem(),  passagemEmbarcada.getDescricaoDestino(),
				claseCarro,  tipoServico,  precioCompleto,  confirmacao.getNumeroPassagemGeradoSRVP(),
				passagemEmbarcada.getCodigoHorario(), dataViagemFormat.format(passagemEmbarcada.getDataAberturaViagem().getTime()),
				passagemEmbarcada.getClasse(),  "",
				descLinha, dataViagemFormat.format(dataViagem.getTime()) );

		// Origin and destination codes are padded to three digits. The ticket number and DIV are
		// passed as numeroEmbarcada and cooAhve, null when absent. The reprint fields and
		// isSegundaVia are null, and the category is a fixed C Convencional.
		imprimirCupomEmbarque(  dadosFiscalRazaoSocial,  "",  dadosFiscalCNPJ, 
				dadosFiscalInscricaoEstadual,   dadosFiscalInscricaoMunicipal, "", 
				numberFormatServico.format(passagemEmbarcada.getCodigoHorario()),   dataHoraViagem,   embarque,  cveEstadoOrigem,   destino,
				cveEstadoDestino,   poltrona,   confirmacao.getNumeroPassagemGeradoSRVP(),   plataforma,   "Convencional",
				"", passagemEmbarcada.getDocumentoCPF(),    usuario,  agencia,    linha,   confirmacao.getPrefixoLinha(),   data,
				(valorTarifa), (valorPedagio),  (valorTaxaEmbarque),
				(valorSeguro),  (valorOutros), itemAliquota,
				porcDescuento,  tarifaPromocional,
				new CategoriaVO('C', "Convencional"), 1, claseCarro, tipoServico,
				TipoCorrida.NORMAL, numberFormatLocalidade.format(passagemEmbarcada.getOrigem()),
				numberFormatLocalidade.format(passagemEmbarcada.getDestino()),
				null, null, null, null,
				(valorOutros), null, precioCompleto, "","","CPF","",
				 (tarifaOriginalAlias) ,"Dinheiro",
				 "", tributoOutros, data, confirmacao.getNumeroPassagemGeradoSRVP(), passagemEmbarcada.getCodigoHorario().toString(),
				 dataViagemFormat.format(passagemEmbarcada.getDataAberturaViagem().getTime()), descLinha,
				 ( passagemEmbarcada.getNumeroBilhete() == null ? null : passagemEmbarcada.getNumeroBilhete().toString() ), ( passagemEmbarcada.getDiv() == null ? null : passagemEmbarcada.getDiv().toString() ) );


		// Any failure in executar, including the offline check, reaches the caller, and so does a
		// coupon the central did not print (executar's null).
		if (executar(this.centralEmissao) == null) {
			throw new RequisicaoException("Cupom fiscal não emitido.");
		}
		
		

	}
	

	/**
	 * Copies the fiscal section into the shared coupon: trip data, the message, up to three
	 * payment rows and the item rows. Nothing is sent here; executar later sends whatever the
	 * shared coupon holds.
	 */
	@Override
	@SuppressWarnings("unused")
	public void imprimirCupomFiscal (
			String embarque, String destino, String linha,
			String agencia, String data, String hora,
			String poltrona, String plataforma, String tipoPassagem,
			String rg, String nome, String endereco,
			String uFDestino, List<Object[]> itemsBilhete, List<Object[]> itemsFormasPago,
			BigDecimal totalDevolver, StringBuilder mensagemPromocional, String codOrigem, String codDestino,
			String claseDescricao, String tipoServico, BigDecimal precioCompleto, String numeroPassagem,
			Integer numeroServico, String dataServico, String codClasseServicio, String codigoCliente,
			String descLinha, String dataViagem
			){
		
		fiscal.setEmpresaECF(EMPRESA_ECF);
		fiscal.setEmbarque(embarque);
		fiscal.setDestino(destino);
		fiscal.setLinha(linha);
		fiscal.setAgencia(agencia);
		fiscal.setData( data);
		fiscal.setHora(hora);
		fiscal.setPoltrona(poltrona);
		fiscal.setPlataforma(plataforma);
		fiscal.setTipoPassagem(tipoPassagem);
		fiscal.setRg(rg);
		fiscal.setNome(nome);
		fiscal.setEndereco(endereco);
		fiscal.setuFDestino(uFDestino);
		fiscal.setTotalDevolver(totalDevolver);
		fiscal.setCodOrigem(codOrigem);
		fiscal.setCodDestino(codDestino);
		fiscal.setClaseDescricao(claseDescricao);
		fiscal.setTipoServico(tipoServico);
		fiscal.setPrecioCompleto(precioCompleto);
		fiscal.setNumeroPassagem(numeroPassagem);
		fiscal.setNumeroServico(numeroServico);
		fiscal.setDataServico(dataServico);
		fiscal.setCodClasseServicio(codClasseServicio);
		fiscal.setCodigoCliente(codigoCliente);
		fiscal.setDescLinha(descLinha);
		fiscal.setDataViagem(dataViagem);

		
		fiscal.setMensagemPromocional(mensagemPromocional);

		BigDecimal total = BigDecimal.ZERO;
		
		boolean hasFP1 = false;
		boolean hasFP2 = false;
		boolean hasFP3 = false;

		// Payment rows fill slots 1 to 3 in list order, and any fourth or later row is skipped.
		// Each row needs a description in cell 0 and, in cell 1, a value whose text
		// moneyUtils.instanciar accepts.
		for (Object[] item : itemsFormasPago) {
			
			BigDecimal valor = moneyUtils.instanciar(item[1].toString());
			total = moneyUtils.somar(total, valor);

			String descFormaPago = item[0].toString();
			
			// Change to return is taken off the running total only for a DINHEIRO row, and only
			// when it is positive.
			if(totalDevolver.floatValue() > 0 && descFormaPago.trim().toUpperCase().equals("DINHEIRO")){
				total = moneyUtils.subtrair(total, totalDevolver);
			}

						if(!hasFP1){
							fiscal.setFormasPago1Descricao(descFormaPago);
							fiscal.setFormasPago1Valor(valor);
							hasFP1 = true;
						}
						else if(!hasFP2){
							fiscal.setFormasPago2Descricao(descFormaPago);
							fiscal.setFormasPago2Valor(valor);
							hasFP2 = true;;
						}
						else if(!hasFP3){
							fiscal.setFormasPago3Descricao(descFormaPago);
							fiscal.setFormasPago3Valor(valor);
							hasFP3 = true;;
						}
		}
		
		// Each item row goes to the slot whose keyword its upper-cased description contains,
		// checked in the order TARIFA, TAXA, SEGURO, PEDAG, OUTROS. A row matching none is
		// dropped, and a second row with the same keyword overwrites the first.
		for (Object[] item : itemsBilhete) {
			
			if(item[1].toString().toUpperCase().contains("TARIFA")){
				
				fiscal.setItemTarifaCodigo(stringHelper.toString( item[0] ));
				fiscal.setItemTarifaDescricao(stringHelper.toString( item[1] ));
				fiscal.setItemTarifaCodigoProduto(stringHelper.toString( item[2] ));
				fiscal.setItemTarifaAliquota(stringHelper.toString( item[3] ));
				fiscal.setItemTarifaTipoQuantidade(stringHelper.toString( item[4] ));
				fiscal.setItemTarifaQuantidade(stringHelper.toString( item[5] ));
				fiscal.setItemTarifaValorUnitario(stringHelper.toString( item[6] ));
				fiscal.setItemTarifaTipoDesconto(stringHelper.toString( item[7] ));
				fiscal.setItemTarifaValorDesconto(stringHelper.toString( item[8] ));
				fiscal.setItemTarifaTotalizadorParcial(stringHelper.toString( item[9] ));
				
			}
			else if(item[1].toString().toUpperCase().contains("TAXA")){
				
				fiscal.setItemTaxaCodigo(stringHelper.toString( item[0] ));
				fiscal.setItemTaxaDescricao(stringHelper.toString( item[1] ));
				fiscal.setItemTaxaCodigoProduto(stringHelper.toString( item[2] ));
				fiscal.setItemTaxaAliquota(stringHelper.toString( item[3] ));
				fiscal.setItemTaxaTipoQuantidade(stringHelper.toString( item[4] ));
				fiscal.setItemTaxaQuantidade(stringHelper.toString( item[5] ));
				fiscal.setItemTaxaValorUnitario(stringHelper.toString( item[6] ));
				fiscal.setItemTaxaTipoDesconto(stringHelper.toString( item[7] ));
				fiscal.setItemTaxaValorDesconto(stringHelper.toString( item[8] ));
				fiscal.setItemTaxaTotalizadorParcial(stringHelper.toString( item[9] ));
								
				
			}
			else if(item[1].toString().toUpperCase().contains("SEGURO")){
				
				fiscal.setItemSeguroCodigo(stringHelper.toString( item[0] ));
				fiscal.setItemSeguroDescricao(stringHelper.toString( item[1] ));
				fiscal.setItemSeguroCodigoProduto(stringHelper.toString( item[2] ));
				fiscal.setItemSeguroAliquota(stringHelper.toString( item[3] ));
				fiscal.setItemSeguroTipoQuantidade(stringHelper.toString( item[4] ));
				fiscal.setItemSeguroQuantidade(stringHelper.toString( item[5] ));
				fiscal.setItemSeguroValorUnitario(stringHelper.toString( item[6] ));
				fiscal.setItemSeguroTipoDesconto(stringHelper.toString( item[7] ));
				fiscal.setItemSeguroValorDesconto(stringHelper.toString( item[8] ));
				fiscal.setItemSeguroTotalizadorParcial(stringHelper.toString( item[9] ));
			}
			else if(item[1].toString().toUpperCase().contains("PEDAG")){
				
				fiscal.setItemPedagioCodigo(stringHelper.toString( item[0] ));
				fiscal.setItemPedagioDescricao(stringHelper.toString( item[1] ));
				fiscal.setItemPedagioCodigoProduto(stringHelper.toString( item[2] ));
				fiscal.setItemPedagioAliquota(stringHelper.toString( item[3] ));
				fiscal.setItemPedagioTipoQuantidade(stringHelper.toString( item[4] ));
				fiscal.setItemPedagioQuantidade(stringHelper.toString( item[5] ));
				fiscal.setItemPedagioValorUnitario(stringHelper.toString( item[6] ));
				fiscal.setItemPedagioTipoDesconto(stringHelper.toString( item[7] ));
				fiscal.setItemPedagioValorDesconto(stringHelper.toString( item[8] ));
				fiscal.setItemPedagioTotalizadorParcial(stringHelper.toString( item[9] ));
				
				
			}
			else if(item[1].toString().toUpperCase().contains("OUTROS")){
				fiscal.setItemOutrosCodigo(stringHelper.toString( item[0] ));
				fiscal.setItemOutrosDescricao(stringHelper.toString( item[1] ));
				fiscal.setItemOutrosCodigoProduto(stringHelper.toString( item[2] ));
				fiscal.setItemOutrosAliquota(stringHelper.toString( item[3] ));
				fiscal.setItemOutrosTipoQuantidade(stringHelper.toString( item[4] ));
				fiscal.setItemOutrosQuantidade(stringHelper.toString( item[5] ));
				fiscal.setItemOutrosValorUnitario(stringHelper.toString( item[6] ));
				fiscal.setItemOutrosTipoDesconto(stringHelper.toString( item[7] ));
				fiscal.setItemOutrosValorDesconto(stringHelper.toString( item[8] ));
				fiscal.setItemOutrosTotalizadorParcial(stringHelper.toString( item[9] ));
			}
		}
		

		
	
	}


	/**
	 * Copies the boarding section into the shared coupon: company fiscal data, route, ticket,
	 * component values as text, tax and discount data, reprint fields and category. Fields it
	 * shares with imprimirCupomFiscal are overwritten when it runs second. tipoViagem must not be
	 * null, since its code is read.
	 */
	@Override
	@SuppressWarnings("unused")
	public void imprimirCupomEmbarque(String dadosFiscalRazaoSocial,
			String dadosFiscalEndereco, String dadosFiscalCNPJ,
			String dadosFiscalInscricaoEstadual,
			String dadosFiscalInscricaoMunicipal, String dadosFiscalTelefone, String servico,
			String dataHoraViagem, String embarque, String cveEstadoOrigem, String destino,
			String cveEstadoDestino, String poltrona, String bilhete,
			String plataforma, String tipopassagem, String nome, String numDoc,
			String usuario, String agencia, String linha, String prefixo,
			String datahoravenda, String valorTarifa,
			String valorPedagio, String valorTaxaEmbarque, String valorSeguro,
			String valorOutros, String icms, BigDecimal porcDescuento,
            Boolean tarifaPromocional, CategoriaVO categoriaGrupo, Integer formaPago, String classe,
			String tipoServico, TipoCorrida tipoViagem,
			String codOrigem, String codDestino, String cooBilhetePassagemReimpressao,
			String codDescontoReimpressao, String datahoraEmissaoReimpressao, String ccfReimpressao,
			String outrosTributos, Boolean isSegundaVia,
			BigDecimal precioCompleto, String numFidelidade, String numDoc2, String descDocTipo, String descDocTipo2,
			String tarifaOriginalAlias, String descFormaPago1, String descTelefone, String tributoOutros, String dataVenda,
			String numPassagem, String numServico, String dataServico, String descLinha,
			String numeroEmbarcada, String cooAhve
	) {
		fiscal.setEmpresaECF(EMPRESA_ECF);
		fiscal.setDadosFiscalRazaoSocial(dadosFiscalRazaoSocial);
		fiscal.setDadosFiscalEndereco(dadosFiscalEndereco);
		fiscal.setDadosFiscalCNPJ(dadosFiscalCNPJ);
		fiscal.setDadosFiscalInscricaoEstadual(dadosFiscalInscricaoEstadual);
		fiscal.setDadosFiscalInscricaoMunicipal(dadosFiscalInscricaoMunicipal);
		fiscal.setDadosFiscalTelefone(dadosFiscalTelefone);
		fiscal.setServico(servico);
		fiscal.setDataHoraViagem(dataHoraViagem);
		fiscal.setEmbarque(embarque);
		fiscal.setCveEstadoOrigem(cveEstadoOrigem);
		fiscal.setDestino(destino);
		fiscal.setCveEstadoDestino(cveEstadoDestino);
		fiscal.setPoltrona(poltrona);
		fiscal.setBilhete(bilhete);
		fiscal.setPlataforma(plataforma);
		fiscal.setTipopassagem(tipopassagem);
		fiscal.setNome(nome);
		fiscal.setNumDoc(numDoc);
		fiscal.setUsuario(usuario);
		fiscal.setAgencia(agencia);
		fiscal.setLinha(linha);
		fiscal.setPrefixo(prefixo);
		fiscal.setDatahoravenda(datahoravenda);

		fiscal.setValorTarifa(valorTarifa);
		fiscal.setValorPedagio(valorPedagio);
		fiscal.setValorTaxaEmbarque(valorTaxaEmbarque);
		fiscal.setValorSeguro(valorSeguro);
		fiscal.setValorOutros(valorOutros);

		fiscal.setIcms(icms);
		fiscal.setPorcDescuento(porcDescuento);
		fiscal.setTarifaPromocional(tarifaPromocional);
		fiscal.setFormaPago(formaPago);

		fiscal.setClasse(classe);
		fiscal.setTipoServico(tipoServico);
		fiscal.setTipoViagem(tipoViagem.getCodigo());

		fiscal.setCodOrigem(codOrigem);
		fiscal.setCodDestino(codDestino);

		fiscal.setCooBilhetePassagemReimpressao(cooBilhetePassagemReimpressao);
		fiscal.setCodDescontoReimpressao(codDescontoReimpressao);
		fiscal.setDatahoraEmissaoReimpressao(datahoraEmissaoReimpressao);
		fiscal.setCcfReimpressao(ccfReimpressao);

		fiscal.setOutrosTributos(outrosTributos);
		fiscal.setIsSegundaVia(isSegundaVia);
		fiscal.setPrecioCompleto(precioCompleto);
		fiscal.setNumFidelidade(numFidelidade);
		fiscal.setNumDoc2(numDoc2);
		fiscal.setDescDocTipo(descDocTipo);
		fiscal.setDescDocTipo2(descDocTipo2);
		fiscal.setTarifaOriginalAlias(tarifaOriginalAlias);
		
		fiscal.setDescFormaPago1(descFormaPago1);

		fiscal.setDescTelefone(descTelefone);
		
		fiscal.setTributoOutros(tributoOutros);

		fiscal.setDataVenda(dataVenda);
		fiscal.setNumPassagem(numPassagem);
		fiscal.setNumServico(numServico);
		fiscal.setDataServico(dataServico);
		fiscal.setDescLinha(descLinha);
		fiscal.setNumeroEmbarcada(numeroEmbarcada);
		fiscal.setCooAhve(cooAhve);
		// Without a category, the coupon gets NORMAL with a blank code, a zero discount and empty
		// or zero values for the remaining category fields.
		if (categoriaGrupo != null){
			fiscal.setCategoriaGrupoCodigo( String.valueOf(categoriaGrupo.getCodigo()) );
			fiscal.setCategoriaGrupoDescricao(categoriaGrupo.getDescription());
			fiscal.setCategoriaGrupoDesconto(categoriaGrupo.getDesconto());
			fiscal.setCategoriaGrupoDescontoTAX(categoriaGrupo.getDescontoTAX());
			fiscal.setCategoriaGrupoDescontoSEG(categoriaGrupo.getDescontoSEG());
			fiscal.setCategoriaGrupoDescontoPEA(categoriaGrupo.getDescontoPEA());
			fiscal.setCategoriaGrupoDescontoOTR(categoriaGrupo.getDescontoOTR());
			fiscal.setCategoriaGrupoDescontoTAR(categoriaGrupo.getDescontoTAR());
			fiscal.setCategoriaGrupoSequencia(categoriaGrupo.getSequencia());
			fiscal.setCategoriaGrupoDescricao2(categoriaGrupo.getDescricao2());
			fiscal.setCategoriaGrupoDescricao3(categoriaGrupo.getDescricao3());
			fiscal.setCategoriaGrupoQuantidadeMinima(categoriaGrupo.getQuantidadeMinima());
			fiscal.setCategoriaGrupoQuantidadeMinimaDto(categoriaGrupo.getQuantidadeMinimaDto());
			fiscal.setCategoriaGrupoTipoDesconto(categoriaGrupo.getTipoDesconto());
			fiscal.setCategoriaGrupoResolucaoIdoso(categoriaGrupo.getResolucaoIdoso());
		} else {
			fiscal.setCategoriaGrupoCodigo(" ");
			fiscal.setCategoriaGrupoDescricao("NORMAL");
			fiscal.setCategoriaGrupoDesconto(BigDecimal.ZERO);
			fiscal.setCategoriaGrupoDescontoTAX("");
			fiscal.setCategoriaGrupoDescontoSEG("");
			fiscal.setCategoriaGrupoDescontoPEA("");
			fiscal.setCategoriaGrupoDescontoOTR("");
			fiscal.setCategoriaGrupoDescontoTAR("");
			fiscal.setCategoriaGrupoSequencia("");
			fiscal.setCategoriaGrupoDescricao2("");
			fiscal.setCategoriaGrupoDescricao3("");
			fiscal.setCategoriaGrupoQuantidadeMinima(0);
			fiscal.setCategoriaGrupoQuantidadeMinimaDto(0);
			fiscal.setCategoriaGrupoTipoDesconto("");
			fiscal.setCategoriaGrupoResolucaoIdoso("");
		}
	}


	/**
	 * Sends the shared coupon to the central and waits for the result. It throws
	 * IllegalAccessException when the stored printer or imp is null. It returns null when sending
	 * fails or no usable answer arrives, and otherwise returns the ControleFiscal parsed from the
	 * answer. imp supplies the URL set on the coupon and used for the status queries.
	 */
	@Override
	public ControleFiscal executar(ImpressoraFiscalCE imp) throws Exception {
		ControleFiscal impresso = null;
		long horabase = 0;

		try {
			if (centralEmissao == null) {
				throw new IllegalAccessException("Central de Emissão OFFLINE.");
			}
			if (imp == null) {
				throw new IllegalAccessException("Central de Emissão OFFLINE.");
			}

			// The coupon carries the printer URL from imp.
			fiscal.setUrl(imp.getUrl());
			horabase = System.currentTimeMillis();

			
			// A coupon with no message of its own (imprimirCupomFiscal not called) gets this text.
			if (fiscal.getMensagemPromocional() == null) {
				fiscal.setMensagemPromocional(new StringBuilder()
						.append("O PASSAGEIRO MANTERA EM SEU PODER ESTE CUPOM\n")
						.append("PARA FINS DE FISCALIZACAO EM VIAGEM ")
						.append("MD-5: " )
						.append("@MD5" ));
			}
			
			RequisicaoRetorno r = null;
			try {
				// Send errors are swallowed. r then stays null, the method returns null, and
				// emiteCupom turns that into RequisicaoException.
				r = centralEmissaoWS.enviarRequisicao(RequisicaoRetorno.class, CupomFiscalEmbarque.class, fiscal, "cupomfiscalembarque");
			} catch (RequisicaoException | IllegalArgumentException | IllegalAccessException | JSONException e) {
			}
			if (r != null) {
				int tentativas = 0;

				ControleFiscal cf = null;

				JSONObject resposta = null;
				// consulta o retorno a cada segundo enquanto a impressora estiver pronta, ate 100 tentativas
				while (++tentativas > 0) {
					Thread.sleep(1000);
					try {
						// Each poll asks for the result of request r. A null answer stops with no
						// result, and an answer without processoId is the finished result. An
						// answer with processoId means the job is still running, so the printer
						// status decides whether to wait another second.
						resposta = centralEmissaoWS.enviarRequisicao(RequisicaoRetorno.class, r, "retorno");
						if (resposta == null) {
							break;
						} else if (!resposta.has("processoId")) {
							cf = centralEmissaoWS.validarRetorno(ControleFiscal.class, resposta);
							break;
						} else {
							String status = null;
							status = centralEmissaoWS.getStatusImpressoraCE(imp.getUrl());

							// Waiting goes on only while the printer reports PRONTA and fewer than
							// 100 polls have been made, which is about 100 seconds at most.
							if (status.equals("PRONTA") && tentativas < 100) {
								continue;
							}
							break;
						}
					} catch (IllegalArgumentException | IllegalAccessException | JSONException
							| RequisicaoException e) {
						// Any polling error ends the wait, and the method returns whatever cf
						// holds, null if no result was parsed.
						if (e instanceof RequisicaoException) {
						}
						break;
					}
				}
				return cf;
			}
		} finally {
			// Runs on every exit, including thrown exceptions. The next emission fills a new
			// coupon.
			imp = null;
			fiscal = new CupomFiscalEmbarque();
		}
		return impresso;
	}


	/**
	 * Builds a new coupon without touching the shared one. Agency, seat, destination UF, service
	 * type, ticket number and codes come from the arguments, and the rest are fixed literals. The
	 * first payment's value sets the full price, payment 1 and the fare unit value rounded half-up
	 * to two places, so 30.005 gives 30.01. Later setters replace earlier ones, so embarque,
	 * destino, linha, agencia, tipoServico, codOrigem and codDestino end with the literal values.
	 * An empty payment list throws IndexOutOfBoundsException.
	 */
	@Override
	public CupomFiscalEmbarque passagemEmbarcadaDtoTOFiscalEmbarque(ConfirmacaoVendaReservaPassagem confirmacao, PassagemEmbarcadaVO embarcada) {
		CupomFiscalEmbarque fiscalembarque = new CupomFiscalEmbarque();
		fiscalembarque.setEmpresaECF(EMPRESA_ECF);
		fiscalembarque.setEmbarque(confirmacao.getOrigem());
		fiscalembarque.setDestino(confirmacao.getDestino());
		fiscalembarque.setLinha(confirmacao.getDescricaoLinha());
		fiscalembarque.setAgencia(confirmacao.getTransacao().getAgencia());
		fiscalembarque.setData("020616");
		fiscalembarque.setHora("23:45:00");
		fiscalembarque.setPoltrona(confirmacao.getPoltrona());
		fiscalembarque.setPlataforma("1B");
		fiscalembarque.setTipoPassagem("3");
		fiscalembarque.setRg("");
		fiscalembarque.setNome("");
		fiscalembarque.setEndereco("");
		fiscalembarque.setuFDestino(confirmacao.getUFDestino());
		fiscalembarque.setTotalDevolver(BigDecimal.ZERO);
		fiscalembarque.setCodOrigem(embarcada.getOrigem().toString());
		fiscalembarque.setCodDestino(embarcada.getDestino().toString());
		fiscalembarque.setClaseDescricao("CONV");
		fiscalembarque.setTipoServico(confirmacao.getTipoServico());
		fiscalembarque.setPrecioCompleto(BigDecimal.valueOf(((TransacaoFormaPagamento) confirmacao.getTransacao().getFormasPagamento().get(0)).getValor().doubleValue()));
		fiscalembarque.setNumeroPassagem(confirmacao.getNumeroPassagemGeradoSRVP());
		fiscalembarque.setNumeroServico(embarcada.getCodigoHorario());
		fiscalembarque.setDataServico("01/06/2016");
		fiscalembarque.setCodClasseServicio("C");
		fiscalembarque.setCodigoCliente("");
		fiscalembarque.setDescLinha("Tes X Ddd Teste1");
		fiscalembarque.setDataViagem("02/06/2016");
		fiscalembarque.setMensagemPromocional(new StringBuilder()
				.append("O PASSAGEIRO MANTERA EM SEU PODER ESTE CUPOM\n")
				.append("PARA FINS DE FISCALIZACAO EM VIAGEM" )
				.append("MD-5: 83C78A4A0BE22797C01FE523212E0B6B\n" ));
		fiscalembarque.setFormasPago1Descricao("Dinheiro");
		fiscalembarque.setFormasPago1Valor(BigDecimal.valueOf(((TransacaoFormaPagamento) confirmacao.getTransacao().getFormasPagamento().get(0)).getValor().doubleValue()));
		fiscalembarque.setFormasPago2Descricao(null);
		fiscalembarque.setFormasPago2Valor(null);
		fiscalembarque.setFormasPago3Descricao(null);
		fiscalembarque.setFormasPago3Valor(null);
		fiscalembarque.setItemTarifaCodigo("001");
		fiscalembarque.setItemTarifaDescricao("TARIFA");
		fiscalembarque.setItemTarifaCodigoProduto("001-002-011-TA");
		fiscalembarque.setItemTarifaAliquota("1");
		fiscalembarque.setItemTarifaTipoQuantidade("I");
		fiscalembarque.setItemTarifaQuantidade("1") ;
		fiscalembarque.setItemTarifaValorUnitario(BigDecimal.valueOf(((TransacaoFormaPagamento) confirmacao.getTransacao().getFormasPagamento().get(0)).getValor().doubleValue()).setScale(2, RoundingMode.HALF_UP).toString());
		fiscalembarque.setItemTarifaTipoDesconto("$");
		fiscalembarque.setItemTarifaValorDesconto("0,00") ;
		fiscalembarque.setItemTarifaTotalizadorParcial("01T1200") ;
		fiscalembarque.setItemSeguroCodigo(null);
		fiscalembarque.setItemSeguroDescricao(null) ;
		fiscalembarque.setItemSeguroCodigoProduto(null) ;
		fiscalembarque.setItemSeguroAliquota(null) ;
		fiscalembarque.setItemSeguroTipoQuantidade(null) ;
		fiscalembarque.setItemSeguroQuantidade(null) ;
		fiscalembarque.setItemSeguroValorUnitario(null) ;
		fiscalembarque.setItemSeguroTipoDesconto(null) ;
		fiscalembarque.setItemSeguroValorDesconto(null) ;
		fiscalembarque.setItemSeguroTotalizadorParcial(null) ;
		fiscalembarque.setItemPedagioCodigo(null);
		fiscalembarque.setItemPedagioDescricao(null) ;
		fiscalembarque.setItemPedagioCodigoProduto(null) ;
		fiscalembarque.setItemPedagioAliquota(null) ;
		fiscalembarque.setItemPedagioTipoQuantidade(null) ;
		fiscalembarque.setItemPedagioQuantidade(null) ;
		fiscalembarque.setItemPedagioValorUnitario(null) ;
		fiscalembarque.setItemPedagioTipoDesconto(null) ;
		fiscalembarque.setItemPedagioValorDesconto(null) ;
		fiscalembarque.setItemPedagioTotalizadorParcial(null) ;
		fiscalembarque.setItemOutrosCodigo(null);
		fiscalembarque.setItemOutrosDescricao(null) ;
		fiscalembarque.setItemOutrosCodigoProduto(null) ;
		fiscalembarque.setItemOutrosAliquota(null) ;
		fiscalembarque.setItemOutrosTipoQuantidade(null) ;
		fiscalembarque.setItemOutrosQuantidade(null) ;
		fiscalembarque.setItemOutrosValorUnitario(null) ;
		fiscalembarque.setItemOutrosTipoDesconto(null) ;
		fiscalembarque.setItemOutrosValorDesconto(null) ;
		fiscalembarque.setItemOutrosTotalizadorParcial(null) ;
		fiscalembarque.setVendaManual(Boolean.FALSE);
		fiscalembarque.setManualCodCliente(null);
		fiscalembarque.setManualDescTotalizadores(null);
		fiscalembarque.setManualSerie(null);
		fiscalembarque.setManualSubSerie(null);
		fiscalembarque.setManualFolioPreimpreso(null);
		fiscalembarque.setManualCodLinha(null);
		fiscalembarque.setManualCodLugar(null);
		fiscalembarque.setManualMiValorFP1(null);
		fiscalembarque.setManualMiValorFP2(null);
		fiscalembarque.setManualMiValorFP3(null);
		fiscalembarque.setManualValorTarifa(null);
		fiscalembarque.setManualValorTaxaEmbarque(null);
		fiscalembarque.setManualValorSeguro(null);
		fiscalembarque.setManualValorPedagio(null);
		fiscalembarque.setManualValorOutro(null);
		fiscalembarque.setManualaIcms(null);
		fiscalembarque.setManualvIcms(null);
		fiscalembarque.setManualEsPbBa(null);
		fiscalembarque.setDadosFiscalRazaoSocial("EMPRESA EXEMPLO S/A");
		fiscalembarque.setDadosFiscalEndereco("R Exemplo 100 Centro Cidade/UF SAC DEF AUDIT               08000000000");
		fiscalembarque.setDadosFiscalCNPJ("00000000000000");
		fiscalembarque.setDadosFiscalInscricaoEstadual("00000000");
		fiscalembarque.setDadosFiscalInscricaoMunicipal("77777777777777");
		fiscalembarque.setDadosFiscalTelefone("08000000000");
		fiscalembarque.setServico("0043");
		fiscalembarque.setDataHoraViagem("01/06/2016 - 23:45:00");
		fiscalembarque.setEmbarque("RIO DE JANE - RJ");
		fiscalembarque.setCveEstadoOrigem("RJ");
		fiscalembarque.setDestino("JOAO PESSOA - PB");
		fiscalembarque.setCveEstadoDestino("PB");
		fiscalembarque.setPoltrona("03");
		fiscalembarque.setBilhete("0021623");
		fiscalembarque.setPlataforma("1B");
		fiscalembarque.setTipopassagem("NORMAL");
		fiscalembarque.setNome("");
		fiscalembarque.setNumDoc("");
		fiscalembarque.setUsuario("OPER");
		fiscalembarque.setAgencia("AGENCIA 14");
		fiscalembarque.setLinha("RIO DE JANE -JOAO PESSO - RJ11511");
		fiscalembarque.setPrefixo("RJ11511");
		fiscalembarque.setDatahoravenda("010616");
		fiscalembarque.setValorTarifa("30.00");
		fiscalembarque.setValorPedagio("0.00");
		fiscalembarque.setValorTaxaEmbarque("1.00");
		fiscalembarque.setValorSeguro("0.00");
		fiscalembarque.setValorOutros("0.00");
		fiscalembarque.setIcms("12.00");
		fiscalembarque.setPorcDescuento(BigDecimal.ZERO);
		fiscalembarque.setTarifaPromocional(false);
		fiscalembarque.setFormaPago(1);
		fiscalembarque.setClasse("CONV");
		fiscalembarque.setTipoServico("02");
		fiscalembarque.setTipoViagem("00");
		fiscalembarque.setCodOrigem("001");
		fiscalembarque.setCodDestino("002");
		fiscalembarque.setCooBilhetePassagemReimpressao(null);
		fiscalembarque.setCodDescontoReimpressao(null);
		fiscalembarque.setDatahoraEmissaoReimpressao(null);
		fiscalembarque.setCcfReimpressao(null);
		fiscalembarque.setOutrosTributos("0.00");
		fiscalembarque.setIsSegundaVia(null);
		fiscalembarque.setNumFidelidade("");
		fiscalembarque.setNumDoc2("");
		fiscalembarque.setDescDocTipo("");
		fiscalembarque.setDescDocTipo2("");
		fiscalembarque.setTarifaOriginalAlias("30.00");
		fiscalembarque.setDescFormaPago1("Dinheiro");
		fiscalembarque.setDescTelefone("");
		fiscalembarque.setTributoOutros("9,30");
		fiscalembarque.setDataVenda("010616");
		fiscalembarque.setNumPassagem("0021623");
		fiscalembarque.setNumServico("43");
		fiscalembarque.setDataServico("01/06/2016");
		fiscalembarque.setDescLinha("Tes X Ddd Teste1");
		fiscalembarque.setNumeroEmbarcada(null);
		fiscalembarque.setCooAhve(null);
		fiscalembarque.setCategoriaGrupoCodigo(" ");
		fiscalembarque.setCategoriaGrupoDescricao("NORMAL");
		fiscalembarque.setCategoriaGrupoDesconto(BigDecimal.ZERO);
		fiscalembarque.setCategoriaGrupoDescontoTAX("");
		fiscalembarque.setCategoriaGrupoDescontoSEG("");
		fiscalembarque.setCategoriaGrupoDescontoPEA("");
		fiscalembarque.setCategoriaGrupoDescontoOTR("");
		fiscalembarque.setCategoriaGrupoDescontoTAR("");
		fiscalembarque.setCategoriaGrupoSequencia("");
		fiscalembarque.setCategoriaGrupoDescricao2("");
		fiscalembarque.setCategoriaGrupoDescricao3("");
		fiscalembarque.setCategoriaGrupoQuantidadeMinima(0);
		fiscalembarque.setCategoriaGrupoQuantidadeMinimaDto(0);
		fiscalembarque.setCategoriaGrupoTipoDesconto("");
		fiscalembarque.setCategoriaGrupoResolucaoIdoso("");
		return fiscalembarque;
	}
	
	/**
	 * Joins origin, destination and line as three-digit codes with a trailing dash, so 1, 2 and 11
	 * give 001-002-011-, and each item row adds its own suffix such as TA. Each part must parse as
	 * an integer. A null origin arrives as the text null and throws NumberFormatException.
	 */
	private String defineCodigoProduto(String origem, String destino, String linha){
		
		String codProduto = String.format("%03d", Integer.parseInt(origem)) + "-" + 
				String.format("%03d", Integer.parseInt(destino)) + "-" + 
				String.format("%03d", Integer.parseInt(linha)) + "-";
		return codProduto;
	}
	
	/**
	 * Builds the tax line. ICMS is the ticket total times the percentage over 100. Other taxes are
	 * computed the same way and rounded half-up to two places. Both are formatted with %,.2f in
	 * the default locale, and the line is upper-cased. With a dot-decimal locale, a total of 30.00
	 * with ICMS 12 and tributo 31 gives ICMS: 3.60 (12.00%) OUTROS TRIB: 9.30 (31.00%). Without a
	 * tributo it returns an empty string, ICMS part included.
	 */
	@Override
	@SuppressWarnings("unused")
	public String getMensagemTributo(PassagemEmbarcadaDTO passagemEmbarcada, ConfirmacaoVendaReservaPassagem confirmacao) {
		BigDecimal valorTotalTarifa =   passagemEmbarcada.getValorTotalBilhete();
		StringBuilder msg = new StringBuilder("");
		
		
		if( confirmacao.getPercentualICMS() != null ){
			
			BigDecimal vlrIcms =confirmacao.getPercentualICMS();
			
			BigDecimal tributo = moneyUtils.multiplicar(valorTotalTarifa, vlrIcms);
			tributo = moneyUtils.dividir(tributo, BigDecimal.valueOf(100));
			
			msg.append("ICMS: ").append(String.format(Locale.getDefault(), "%,.2f", tributo)).append(" (")
				.append(String.format("%,.2f", vlrIcms));
			msg.append("%) ");
			
		}

		
		String percentTributoFederal="";
		
		if(StringUtils.isNotBlank(confirmacao.getTributo())){
			
			percentTributoFederal = confirmacao.getTributo();
			BigDecimal percentualTributo = moneyUtils.instanciar(percentTributoFederal);
			 
			// valorTotalTarifa must be non-null here, since multiply is called on it directly.
			BigDecimal valorTributo = valorTotalTarifa.multiply( percentualTributo.divide( new BigDecimal(100) ) ).setScale(2, RoundingMode.HALF_UP);
			 
			msg.append("OUTROS TRIB: ")
				.append(
						String.format(Locale.getDefault(), "%,.2f",
								valorTributo)).append(" (")
				.append(String.format(Locale.getDefault(), "%,.2f",
						percentualTributo));
			msg.append("%)");
		
			return msg.toString().toUpperCase();
		}
		
		return "";
		
	}
	
	/**
	 * Trip kinds with the two-character code sent as tipoViagem: NORMAL is 00 and EXTRA is 01.
	 */
	public enum TipoCorrida{
		
		NORMAL("00"),
		EXTRA("01");
		
		private final String codigo;
		
		private TipoCorrida(String codigo) {
			this.codigo = codigo;
		}

		public String getCodigo() {
			return codigo;
		}
		
		/**
		 * Only the exact code 00 maps to NORMAL; any other text, null included, gives EXTRA.
		 */
		public static TipoCorrida getTipoCorrida(String codigo){
			
			if(NORMAL.getCodigo().equals(codigo)){
				return NORMAL;
			}
			else{
				return EXTRA;
			}
		}
		
		public static TipoCorrida getTipoCorrida(boolean corridaExtra){
			
			if(corridaExtra){
				return EXTRA;
			}
			else{
				return NORMAL;
			}
		}

	}

}

/*
 * Declares the operations of a fiscal printer service. Lookups are keyed by agency, printer
 * serial, movement date or string maps, and they return single DTOs, wrapper DTOs or plain lists.
 * Writes take a map of String fields and report the outcome as a boolean. As an interface it holds
 * no state and fixes no call order, so each implementation decides how a lookup or write is
 * carried out.
 */
package br.com.lanbemex.ecf;

import br.com.lanbemex.ecf.impressaofiscal.ItemAliquotas;
import br.com.lanbemex.ecf.impressaofiscal.ItemCupomEmbarque;
import br.com.lanbemex.ecf.impressaofiscal.ItemValidacaoUltimaRZ;
import br.com.lanbemex.ecf.vo.ImpressoraFiscal;
import br.com.lanbemex.server.rest.dto.ClienteDetalhes;
import br.com.lanbemex.server.rest.dto.ClienteItem;
import br.com.lanbemex.server.rest.dto.DadosEmpDesenvolvedoraECF;
import br.com.lanbemex.server.rest.dto.EstadoDTO;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTOList;
import br.com.lanbemex.server.rest.dto.FiscalTotnaofiscalDTO;
import br.com.lanbemex.server.rest.dto.ItemAtoCotep;
import br.com.lanbemex.server.rest.dto.ItemFiscalR2;
import br.com.lanbemex.server.rest.dto.ItemFiscalR3;
import br.com.lanbemex.server.rest.dto.ItemFiscalR5;
import br.com.lanbemex.server.rest.dto.ItemFiscalm61;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD400;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD410;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD420;
import br.com.lanbemex.server.rest.dto.ItemImpressora;
import br.com.lanbemex.server.rest.dto.ItemImpressoras;
import br.com.lanbemex.server.rest.dto.ItemML2;
import br.com.lanbemex.server.rest.dto.ItemSpedSintegra;
import br.com.lanbemex.server.rest.dto.ManifestoFiscalDTOList;
import br.com.lanbemex.server.rest.dto.RegistroPaf;
import br.com.lanbemex.server.rest.dto.RegistroPafParam;
import br.com.lanbemex.server.rest.dto.VendasCPFCNPJDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;

import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fiscal printer operations, keyed mostly by agency code, printer serial or movement date. Most
 * methods declare RestServiceException, and the exceptions are noted where they occur.
 */
public interface ImpressaoWS
{

	/**
	 * Returns a Boolean object rather than a primitive, so an implementation may hand back null as
	 * well as true or false, and callers that unbox it must allow for that.
	 */
	public Boolean validaConexao() throws RestServiceException;

	public FiscalImpressoraDTOList buscarImpressorasFiscais() throws RestServiceException;

	public DadosEmpDesenvolvedoraECF buscarDadosEmpDesenvolvedoraECF() throws RestServiceException;

	/**
	 * Overload of the no-argument lookup that adds an agency id to narrow the developer data to
	 * one agency.
	 */
	public DadosEmpDesenvolvedoraECF buscarDadosEmpDesenvolvedoraECF (Integer agenciaId) throws RestServiceException;

	/**
	 * Returns the ItemImpressoras wrapper, while buscaImpressoras further down takes the same
	 * Integer agency code and returns a plain List of FiscalImpressoraDTO instead.
	 */
	public ItemImpressoras buscarImpressoras(Integer codigoAgencia) throws RestServiceException;

	/**
	 * Declares no checked exception, like buscarCupomEmbarqueSegundaVia, buscarCupomEmbarque and
	 * buscaFormaPago, so implementations can signal failure only through unchecked exceptions or
	 * the returned value.
	 */
	public ItemAliquotas buscarAliquotas(Integer codigoImpressora);

	/**
	 * The two service dates form a from/to range passed as Strings, while the embarked variant
	 * below takes a div number and a printer serial instead of dates.
	 */
	public ManifestoFiscalDTOList buscarManifestoFiscal (String servicioId,String fechaServicioDe,String fechaServicioAte, Integer codigoAgencia) throws RestServiceException;
	
	public ManifestoFiscalDTOList buscarManifestoFiscalEmbarcada (String servicioId,Integer div,Integer codigoAgencia,String serieImpressora) throws RestServiceException;
	
	/**
	 * gravaReducaoZ returns a nullable Boolean, while the other record writers return primitive
	 * boolean; all of them take the record's fields as String keys mapped to String values.
	 */
	public Boolean gravaReducaoZ(Map<String, String> dados) throws RestServiceException;

	public boolean gravarML2(Map<String, String> dados) throws RestServiceException;
	
	public boolean gravarR4(Map<String, String> dados) throws RestServiceException;

	public boolean gravarR6(Map<String, String> dados) throws RestServiceException;
	
	public boolean gravarR5(Map<String, String> dados) throws RestServiceException;
	
	public boolean gravarR7(Map<String, String> dados) throws RestServiceException;

	public ItemValidacaoUltimaRZ buscaInformacoesUltimaRZ(String serieImpressora) throws RestServiceException;

	public FiscalImpressoraDTO validaImpressoraFiscal( Integer codigoAgencia,String nomeUsuario,String codEmpresa, ImpressoraFiscal impressora) throws RestServiceException;
	
	/**
	 * Takes the CNPJ as a Long, whereas buscarCupomEmbarque takes it as a String together with a
	 * date range, so callers hold the same number in two forms.
	 */
	public ItemCupomEmbarque buscarCupomEmbarqueSegundaVia(Long cnpj);
	
	public ItemCupomEmbarque buscarCupomEmbarque(String dataInicial,String dataFinal, String cnpj);
	
	/**
	 * buscarRegistrosPafParam and buscarRegistrosPaf take the same six arguments (register name,
	 * agency, printer serial, date range and an md5 string) and differ only in the type they
	 * return.
	 */
	public RegistroPafParam buscarRegistrosPafParam(String registro, Integer codigoAgencia, String serieImpressora, String dataInicio,String dataFim, String md5) throws RestServiceException;
	
	public RegistroPaf buscarRegistrosPaf(String registro, Integer codigoAgencia, String serieImpressora, String dataInicio,String dataFim, String md5) throws RestServiceException;
	
	/**
	 * Takes a single dataRZ date as a String along with the agency and serial, and answers with a
	 * nullable Boolean.
	 */
	public Boolean validaGeraP2(Integer agencia, String serieImpressora, String dataRZ) throws RestServiceException;
	/**
	 * Filters by a range of movement dates, while buscaInformacoesFiscalmD400 takes one movement date.
	 */
	public List<ItemFiscalmD400> buscaFiscalmD400(String dataMovIni, String dataMovFim) throws RestServiceException;
	public List<ItemAtoCotep> buscaInfoAtoCotep(String dataMovIni,String dataMovFim) throws RestServiceException;
	
	public List<FiscalTotnaofiscalDTO> buscaTotsNaoFiscais() throws RestServiceException;
	
	public List<FiscalImpressoraDTO> buscaImpressoras(Integer codigoAgencia) throws RestServiceException;
	
	public List<VendasCPFCNPJDTO> buscarVendasCPFCNPJ(Integer mes, Integer ano, String documento) throws RestServiceException;
	
	public List<FormaPagamento> buscaFormaPago();
	
	public List<EstadoDTO> buscaEstados() throws RestServiceException;
	
	public Boolean verificaUltimaReducaoZGravada(String serieImpressora, String ultimaReducaoZId) throws RestServiceException;
	
	/**
	 * Declared with HashMap rather than Map, so a caller holding another Map implementation must
	 * copy it into a HashMap before calling.
	 */
	public boolean gravarNotaManual(HashMap<String, String> dados)throws RestServiceException;
	
	/**
	 * The agency code is a String here, unlike the Integer agency codes taken by the other methods
	 * of this interface.
	 */
	public ItemSpedSintegra buscaInformacoesItemSpedSintegra(String codAgencia)throws RestServiceException;
	
	public List<ItemFiscalR2> buscaInformacoesFiscalR2Periodo(String dataMov, String numSerie)throws RestServiceException;
	
	/**
	 * isValorMaiorZero is a Boolean object, so null is a third possible argument besides true and
	 * false, and the shown code leaves its handling to the implementation.
	 */
	public List<ItemFiscalR3> buscaInformacoesFiscalR3Periodo(String dataMov, String serieImpressora, Boolean isValorMaiorZero)throws RestServiceException;
	
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Periodo(String dataMov, String serieImpressora)throws RestServiceException;
	
	public List<ItemFiscalm61> buscaInformacoesFiscalm61(String dataMov)throws RestServiceException;
	
	/**
	 * The three R5 variants: plain period, grouped over a range of movement dates, and
	 * summed.
	 */
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Agrupado(String dataMovIni, String dataMovFim)throws RestServiceException;
	
	public List<ItemImpressora> buscaInformacoesItemImpressora(Integer agencia)throws RestServiceException;
	
	public List<ClienteItem> buscaCliente(String dataMovIni, String dataMovFim)throws RestServiceException;
	
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Soma(String dataMov, String serieImpressora) throws RestServiceException;
	
	public List<ItemFiscalmD400> buscaInformacoesFiscalmD400(String dataMov) throws RestServiceException;
	
	/**
	 * The D410 and D420 lookups take a document number in addition to the movement date that the
	 * D400 lookup takes alone.
	 */
	public List<ItemFiscalmD410> buscaInformacoesFiscalmD410(String dataMov, String numDoc) throws RestServiceException;
	
	public List<ItemFiscalmD420> buscaInformacoesFiscalmD420(String dataMov, String numDoc) throws RestServiceException;
	
	/**
	 * Client detail and the ML2 item both take their filters as a String map rather than typed
	 * parameters, so the expected keys are fixed only by the implementation.
	 */
	public ClienteDetalhes buscaClienteDetalhe(Map<String, String> dados) throws RestServiceException;
	
	public ItemML2 buscaItemML2(Map<String, String> dados)throws RestServiceException;


}

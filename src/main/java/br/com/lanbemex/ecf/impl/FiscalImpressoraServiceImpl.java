/*
 * Serves fiscal-printer requests by forwarding them to three kinds of back end: REST endpoints, an
 * AS400Comm connection for COTEPE act generation and transmission, and local databases. The REST
 * endpoints are reached through injected RJWebTarget handles or through targets the caller passes
 * in. The local databases are TabelaLocaleDB for the last-generation date and FiscalP2DB for
 * product rows. Every REST method ends in the inherited returnResult, usually after packing its
 * arguments into a DTO or a string map whose keys the server reads. Most list-returning REST
 * methods receive a wrapper type and unwrap it with getList. Local-database methods turn
 * SQLException into AS400Exception, so callers handle one checked type for AS400 and local
 * storage.
 */
package br.com.lanbemex.ecf.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.ecf.FiscalImpressoraService;
import br.com.lanbemex.ecf.impressaofiscal.ItemValidacaoUltimaRZ;
import br.com.lanbemex.ecf.vo.ItemEstado;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.server.rest.dto.BuscaPafDTO;
import br.com.lanbemex.server.rest.dto.ClienteDetalhes;
import br.com.lanbemex.server.rest.dto.ClienteItem;
import br.com.lanbemex.server.rest.dto.ClienteItemList;
import br.com.lanbemex.server.rest.dto.DadosEmpDesenvolvedoraECF;
import br.com.lanbemex.server.rest.dto.EstadoDTO;
import br.com.lanbemex.server.rest.dto.EstadoDTOList;
import br.com.lanbemex.server.rest.dto.EstadoMensagemPesquisa;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTOList;
import br.com.lanbemex.server.rest.dto.FiscalTotnaofiscalDTO;
import br.com.lanbemex.server.rest.dto.FiscalTotnaofiscalDTOList;
import br.com.lanbemex.server.rest.dto.ItemAtoCotep;
import br.com.lanbemex.server.rest.dto.ItemAtoCotepList;
import br.com.lanbemex.server.rest.dto.ItemFiscalR2;
import br.com.lanbemex.server.rest.dto.ItemFiscalR2List;
import br.com.lanbemex.server.rest.dto.ItemFiscalR3;
import br.com.lanbemex.server.rest.dto.ItemFiscalR3List;
import br.com.lanbemex.server.rest.dto.ItemFiscalR5;
import br.com.lanbemex.server.rest.dto.ItemFiscalR5List;
import br.com.lanbemex.server.rest.dto.ItemFiscalm61;
import br.com.lanbemex.server.rest.dto.ItemFiscalm61List;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD400;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD400List;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD410;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD410List;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD420;
import br.com.lanbemex.server.rest.dto.ItemFiscalmD420List;
import br.com.lanbemex.server.rest.dto.ItemImpressora;
import br.com.lanbemex.server.rest.dto.ItemImpressoraList;
import br.com.lanbemex.server.rest.dto.ItemML2;
import br.com.lanbemex.server.rest.dto.ItemSpedSintegra;
import br.com.lanbemex.server.rest.dto.ManifestoFiscalDTOList;
import br.com.lanbemex.server.rest.dto.ParameterUltimaReducaoZDTO;
import br.com.lanbemex.server.rest.dto.RegistroPaf;
import br.com.lanbemex.server.rest.dto.RegistroPafParam;
import br.com.lanbemex.server.rest.dto.ValidaGeraP2;
import br.com.lanbemex.server.rest.dto.VendasCPFCNPJDTO;
import br.com.lanbemex.server.rest.dto.VendasCPFCNPJDTOList;
import br.com.lanbemex.server.rest.dto.VendasCPFCNPJPesquisa;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.util.cache.db.load.FiscalP2DB;
import br.com.lanbemex.util.cache.db.load.TabelaLocaleDB;
import br.com.lanbemex.util.rest.client.RJWebTarget;
import br.com.lanbemex.util.rest.client.RestClient;
import br.com.lanbemex.util.rest.client.RestClientCached;
import br.com.lanbemex.util.rest.client.RestServiceImpl;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.GeracaoAtoCotepe;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.inject.Instance;
import javax.inject.Inject;

/**
 * Implementação do serviço para emissões de cupons das todas as impressoras
 */
public class FiscalImpressoraServiceImpl extends RestServiceImpl implements FiscalImpressoraService {

	@Inject
	@RestClient("fiscalimpressoras/buscarImpressorasFiscais")
	private Instance<RJWebTarget> buscarImpressorasFiscais;
	
	@Inject
	@RestClient("fiscalimpressoras/salvarImpressoraServico")
	private Instance<RJWebTarget> salvarImpressoraServico;

	@Inject
	@RestClient("fiscalimpressoras/buscarEstados")
	private Instance<RJWebTarget> buscarEstadosWebTarget;

	@Inject
	@RestClient("fiscalimpressoras/pesquisaEstadoMensagem")
	private Instance<RJWebTarget> estadoMensagemWebTarget;

	@Inject
	@RestClient("fiscalimpressoras/buscarVendasCPFCNPJ")
	private Instance<RJWebTarget> vendasCPFCNPJ;

	@Inject
	@RestClient("fiscalimpressoras/buscarImpressoras")
	private Instance<RJWebTarget> buscarImpressorasWebTarget;

	/**
	 * Same path as vendasCPFCNPJ; buscarVendasCPFCNPJ sends its request through this field.
	 */
	@Inject
	@RestClient("fiscalimpressoras/buscarVendasCPFCNPJ")
	private Instance<RJWebTarget> buscarVendasCPFCNPJWebTarget;
	
	@Inject
	@RestClient("fiscalimpressoras/validaGeraP2")
	private Instance<RJWebTarget> validaGeraP2;


	@Inject
	@RestClient("fiscalimpressoras/buscarRegistrosPaf")
	private Instance<RJWebTarget> buscarRegistrosPafParamWebTarget;

	@Inject
	@RestClient("fiscalimpressoras/gravarNotaManual")
	private Instance<RJWebTarget> gravarNotaManualWebTarget;
	
	@Inject
	@RestClient("fiscalimpressoras/buscarManifestoFiscal")
	private Instance<RJWebTarget> buscarManifestoFiscalWebTarget;
	
	@Inject
	@RestClient("fiscalimpressoras/buscarManifestoFiscalEmbarcada")
	private Instance<RJWebTarget> buscarManifestoFiscalEmbarcadaWebTarget;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesItemSpedSintegra")
	private Instance<RJWebTarget> buscaInformacoesItemSpedSintegra;

	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalR2Periodo")
	private Instance<RJWebTarget> buscaInformacoesFiscalR2Periodo;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalR3Periodo")
	private Instance<RJWebTarget> buscaInformacoesFiscalR3Periodo;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalR5Periodo")
	private Instance<RJWebTarget> buscaInformacoesFiscalR5Periodo;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalm61")
	private Instance<RJWebTarget> buscaInformacoesFiscalm61;	

	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalR5Agrupado")
	private Instance<RJWebTarget> buscaInformacoesFiscalR5Agrupado;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesItemImpressora")
	private Instance<RJWebTarget> buscaInformacoesItemImpressora;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaCliente")
	private Instance<RJWebTarget> buscaCliente;

	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalR5Soma")
	private Instance<RJWebTarget> buscaInformacoesFiscalR5Soma;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalmD400")
	private Instance<RJWebTarget> buscaInformacoesFiscalmD400;

	@Inject
	@RestClient("fiscalimpressoras/buscaFiscalmD400")
	private Instance<RJWebTarget> buscaFiscalmD400;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInfoAtoCotep")
	private Instance<RJWebTarget> buscaInfoAtoCotep;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalmD410")
	private Instance<RJWebTarget> buscaInformacoesFiscalmD410;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaInformacoesFiscalmD420")
	private Instance<RJWebTarget> buscaInformacoesFiscalmD420;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaClienteDetalhes")
	private Instance<RJWebTarget> buscaClienteDetalhes;
	
	@Inject
	@RestClient("fiscalimpressoras/buscaItemML2")
	private Instance<RJWebTarget> buscaItemML2;
	
	
	
	
	
	/**
	 * Connection used by gerarAtoCotepe and transmiteAtoCotepeIcms; each of them calls get() on
	 * every invocation, so no AS400Comm reference is kept in this object.
	 */
	@Inject
	@AS400Connector
	private Instance<AS400Comm> as400Instance;
	
	/**
	 * Local table read and written only under the code of InformacaoLocal.GerarAtoCotepe, by
	 * dataUltimaGeracaoAtoCotepe and insereUltimaGeracaoAtoCotepe.
	 */
	@Inject
	private Instance<TabelaLocaleDB> tabelaLocaleDBInstance;
	
	/**
	 * Local store for FiscalProdutos rows, used by deleteFiscalP2 and insert.
	 */
	@Inject
	private Instance<FiscalP2DB> fiscalP2DBInstance;

	@Inject
	@RJDadosSessao
	private Instance<DadosSessao> dadosSessaoInstance;
		

	/**
	 * Uses the target supplied by the caller, not an injected one, and sends no body; the reply is
	 * read as a Boolean.
	 */
	@Override
	public Boolean validaConexao(RJWebTarget rjWebTarget) throws RestServiceException {		
		return returnResult(rjWebTarget, Boolean.class);
	}

	@Override
	@RestClientCached
	public FiscalImpressoraDTO validaImpressoraFiscal(RJWebTarget impressoraFiscalWebTarget, FiscalImpressoraDTO fiscalImpressoraDTO) throws RestServiceException {
		return returnResult(impressoraFiscalWebTarget, fiscalImpressoraDTO, FiscalImpressoraDTO.class, false);
	}


	@Override
	public FiscalImpressoraDTOList buscarImpressorasFiscais() throws RestServiceException {
		return returnResult(buscarImpressorasFiscais, FiscalImpressoraDTOList.class);		
	}

	/**
	 * Serial number and company code travel together in one EstadoMensagemPesquisa body; the reply
	 * is mapped straight onto ItemEstado.
	 */
	@Override
	public ItemEstado itemEstado(String codSerieImpressora20, String codEmpresa) throws RestServiceException {
		return returnResult(estadoMensagemWebTarget, new EstadoMensagemPesquisa(codSerieImpressora20, codEmpresa), ItemEstado.class);		
	}

	
	
	@Override
	@RestClientCached
	public DadosEmpDesenvolvedoraECF dadosDesenvolvedorECF(RJWebTarget dadosDesenvolvedoraWebTarget) throws RestServiceException {
		return returnResult(dadosDesenvolvedoraWebTarget, 0, DadosEmpDesenvolvedoraECF.class);		
	}
	
	
	
	/**
	 * Passes the caller's agency id as the body, for example 12 sends 12; with null the body is
	 * null.
	 */
	@Override
	public DadosEmpDesenvolvedoraECF dadosDesenvolvedorECF(RJWebTarget dadosDesenvolvedoraWebTarget, Integer agenciaId) throws RestServiceException {
		return returnResult(dadosDesenvolvedoraWebTarget, agenciaId, DadosEmpDesenvolvedoraECF.class);		
	}

	@Override
	@RestClientCached	
	public ItemValidacaoUltimaRZ buscaInformacoesUltimaRZ(RJWebTarget ultimaReducaoZWebTarget, String serieImpressora) throws RestServiceException {
		// The printer serial string itself is the request body.
		return returnResult(ultimaReducaoZWebTarget, serieImpressora, ItemValidacaoUltimaRZ.class, false);
	}
	
	@Override
	@RestClientCached
	public Boolean verificaUltimaReducaoZGravada(RJWebTarget verificaUltimoReducaoZWebTarget, String serieImpressora, String ultimaReducaoZId) throws RestServiceException { 	
		// Serial and reduction id are wrapped together because returnResult takes a single body
		// object.
		return returnResult(verificaUltimoReducaoZWebTarget, new ParameterUltimaReducaoZDTO(serieImpressora, ultimaReducaoZId), Boolean.class, false);
	}
	
	@Override
	@RestClientCached
	public Boolean gravaReducaoZ(RJWebTarget gravarReducaoZWebTarget, Map<String, String> info) throws RestServiceException {		
		// The map goes out as-is, so the keys the caller puts in are the field names the server
		// receives.
		return returnResult(gravarReducaoZWebTarget, info, Boolean.class, false);
	}
	
	@Override
	public GeracaoAtoCotepe gerarAtoCotepe(String codEmpresa) throws AS400MensagemException, AS400Exception {
		// The company code goes straight to gerarAtoCotepeIcms; AS400 message and general errors
		// propagate unchanged.
		AS400Comm as400Comm = as400Instance.get();		
		return as400Comm.gerarAtoCotepeIcms(codEmpresa);		
	}
	
	
	@Override
	public String dataUltimaGeracaoAtoCotepe() throws AS400Exception {
		TabelaLocaleDB tabelaLocaleDB = tabelaLocaleDBInstance.get();
		// Starts as null but is replaced by whatever getData returns; on SQLException the method
		// throws instead of returning.
		String data = null;
		try {
			data = tabelaLocaleDB.getData(InformacaoLocal.GerarAtoCotepe.getCodigo());
		} catch (SQLException e) {
			// Wrapping keeps the signature to AS400Exception while keeping the SQL cause attached.
			throw new AS400Exception("Erro ao acessar o banco de dados.", e);			
		}
		return data;
	}
	
	@Override
	public void insereUltimaGeracaoAtoCotepe(String data, boolean jaExiste)
			throws AS400Exception {

		TabelaLocaleDB tabelaLocaleDB = tabelaLocaleDBInstance.get();
		try {
			// jaExiste chooses between creating the row and overwriting it, so the caller must
			// already know whether the entry exists; dataUltimaGeracaoAtoCotepe reads the same key
			// and can tell it.
			if (!jaExiste) {
				tabelaLocaleDB.save(InformacaoLocal.GerarAtoCotepe.getCodigo(), data);
			} else {
				tabelaLocaleDB.update(InformacaoLocal.GerarAtoCotepe.getCodigo(), data);
			}
		} catch (SQLException e) {
			throw new AS400Exception("Erro ao acessar o banco de dados.", e);			
		}
		
	}
	
	/**
	 * Deleta o FISCALP2 (database Local)
	 * @throws AS400Exception 
	 */
	@Override
	public void deleteFiscalP2() throws AS400Exception {
		FiscalP2DB fiscalP2DB = fiscalP2DBInstance.get();
		try {
			fiscalP2DB.deleteAll();
		} catch (SQLException e) {
			// Same translation as the other local-database methods: SQLException becomes
			// AS400Exception with the cause attached.
			throw new AS400Exception("Erro ao acessar o banco de dados.", e);
		}
	}
	

	@Override
	public void insert(List<FiscalProdutos> listFiscalProdutos) throws AS400Exception {
		// The list is handed to FiscalP2DB in one call; its element type matches what
		// transmiteAtoCotepeIcms returns, so that result can be stored directly.
		FiscalP2DB fiscalP2DB = fiscalP2DBInstance.get();
		try {
			fiscalP2DB.insert(listFiscalProdutos);
		} catch (SQLException e) {
			throw new AS400Exception("Erro ao acessar o banco de dados.", e);
		}
	}
	
	
	@Override
	public List<FiscalProdutos> transmiteAtoCotepeIcms() throws AS400Exception, AS400TimeOutException,
			AS400MensagemException {

		// AS400 timeout, message and general exceptions pass to the caller without translation.
		AS400Comm as400Comm = as400Instance.get();		
		return as400Comm.transmiteAtoCotepeIcms();
	}
	
	@Override
	@RestClientCached
	public List<FiscalTotnaofiscalDTO> buscaTotsNaoFiscais(RJWebTarget buscarTotalizadoresNaoFiscaisWebTarget)
			throws RestServiceException {
		
		// The reply arrives wrapped in FiscalTotnaofiscalDTOList and only the inner list is
		// returned.
		FiscalTotnaofiscalDTOList fiscalTotnaofiscalDTOList = returnResult(buscarTotalizadoresNaoFiscaisWebTarget, FiscalTotnaofiscalDTOList.class, false);
		return fiscalTotnaofiscalDTOList.getFiscalTotnaofiscalDTOs();
	}

	@Override
	public List<EstadoDTO> buscaEstados(RJWebTarget buscaEstados) throws RestServiceException {
		// Same unwrapping as buscaTotsNaoFiscais, with EstadoDTOList as the wrapper.
		EstadoDTOList list = returnResult(buscaEstados, EstadoDTOList.class, false);
		return list.getList();
	}
	
	@Override
	public List<FormaPagamento> buscaFormaPago() {		
		DadosSessao dadosSessao = dadosSessaoInstance.get();
		// Only the map's values are kept and the keys are dropped; order follows the map's
		// iteration order, and Collectors.toList builds a new list separate from the session map.
		return dadosSessao.getFormasPagamento()
			.entrySet().stream().map(entryFormaPagamento -> entryFormaPagamento.getValue())
			.collect(Collectors.toList());		
	}	
	
	@Override
	public List<FiscalImpressoraDTO> buscaImpressoras(Integer agenciaId) throws RestServiceException {
		// Agency id is sent as the body to the injected buscarImpressoras target, and the wrapper
		// is unwrapped before returning.
		FiscalImpressoraDTOList list = returnResult(buscarImpressorasWebTarget, agenciaId, FiscalImpressoraDTOList.class);
		return list.getList();
	}

	@Override
	public List<VendasCPFCNPJDTO> buscarVendasCPFCNPJ(Integer mes, Integer ano, String documento) throws RestServiceException { 
		// Month, year and document are packed into one VendasCPFCNPJPesquisa body; for example (3,
		// 2020, doc) asks for that month's sales of that document.
		VendasCPFCNPJDTOList list = returnResult(buscarVendasCPFCNPJWebTarget, new VendasCPFCNPJPesquisa(mes, ano, documento), VendasCPFCNPJDTOList.class);		
		return list.getList();
	}
	
	@Override
	public RegistroPaf buscarRegistrosPaf(RJWebTarget buscarRegistrosPafWebTarget, String registro, Integer codigoAgencia, String serieImpressora, String dataInicio, String dataFim, String md5) throws RestServiceException {
		// Builds the same BuscaPafDTO as buscarRegistrosPafParam; the two methods differ only in
		// the response type returnResult maps the reply to.
		BuscaPafDTO buscaPafDTO = new BuscaPafDTO(registro, codigoAgencia, serieImpressora, dataInicio, dataFim, md5);
		return returnResult(buscarRegistrosPafWebTarget, buscaPafDTO, RegistroPaf.class);		
	} 	
	
	@Override
	public Boolean validaGeraP2(Integer codigoAgencia, String serieImpressora, String dataMov) throws RestServiceException {
		// Agency, serial and movement date are combined into a ValidaGeraP2 body; the server's
		// answer is returned as a Boolean.
		return returnResult(validaGeraP2, new ValidaGeraP2(codigoAgencia, serieImpressora, dataMov), Boolean.class);		
	}
	
	@Override
	public RegistroPafParam buscarRegistrosPafParam(RJWebTarget buscarRegistrosPafWebTarget, String registro, Integer codigoAgencia, String serieImpressora, String dataInicio, String dataFim, String md5) throws RestServiceException {
		BuscaPafDTO buscaPafDTO = new BuscaPafDTO(registro, codigoAgencia, serieImpressora, dataInicio, dataFim, md5);
		return returnResult(buscarRegistrosPafWebTarget, buscaPafDTO, RegistroPafParam.class);
	} 
	
	@Override
	@RestClientCached
	public boolean gravarR4(Map<String, String> paramsGravarR4, RJWebTarget gravarR4WebTarget) throws RestServiceException {
		// gravarR4, gravarR5 and gravarR7 take the map first and the target second, while gravarR6
		// and gravarML2 take the target first; callers must follow each signature.
		return returnResult(gravarR4WebTarget, paramsGravarR4, Boolean.class, false);
	}

	@Override
	@RestClientCached
	public boolean gravarR5(Map<String, String> paramsGravarR5, RJWebTarget gravarR5WebTarget)
			throws RestServiceException {
		return returnResult(gravarR5WebTarget, paramsGravarR5, Boolean.class, false);
	}

	@Override
	@RestClientCached
	public boolean gravarR6(RJWebTarget gravarR6WebTarget, Map<String, String> paramsGravarR6) throws RestServiceException {
		return returnResult(gravarR6WebTarget, paramsGravarR6, Boolean.class, false);
	}

	@Override
	@RestClientCached
	public boolean gravarR7(Map<String, String> paramsGravarR7, RJWebTarget gravarR7WebTarget)
			throws RestServiceException {
		return returnResult(gravarR7WebTarget, paramsGravarR7, Boolean.class, false);
	}	
	
	@Override
	public Boolean gravarManual(HashMap<String, String> paramsGravarManual) throws RestServiceException {		
		// Uses the injected gravarNotaManual target and, unlike the R4 to R7 writers, is not
		// cached and passes no trailing flag.
		return returnResult(gravarNotaManualWebTarget, paramsGravarManual, Boolean.class);
	}	
	
	@Override
	public ManifestoFiscalDTOList buscarManifestoFiscal(String servicioId, String fechaServicioDe, String fechaServicioAte,
			Integer codigoAgencia) throws RestServiceException {
		Map<String, String> mapManifestoParam = new HashMap<>();
		// codigoAgencia.toString() throws NullPointerException when the agency is null, before any
		// request is sent; the two dates and the service id may be null and are stored as null
		// values.
		mapManifestoParam.put("codigoAgencia", codigoAgencia.toString());
		mapManifestoParam.put("codigoServicio", servicioId);
		mapManifestoParam.put("fechaServicioDe", fechaServicioDe);
		mapManifestoParam.put("fechaServicioAte", fechaServicioAte);
		return returnResult(buscarManifestoFiscalWebTarget, mapManifestoParam, ManifestoFiscalDTOList.class);
	}
	
	@Override
	@RestClientCached
	public boolean gravarML2(RJWebTarget gravarML2RjWebTarget ,Map<String, String> paramsGravarML2) throws RestServiceException {
		// Target first, then the parameter map, which is sent unchanged as the body.
		return returnResult(gravarML2RjWebTarget,paramsGravarML2, Boolean.class, false);
	}	
	
	@Override
	public ItemSpedSintegra buscaInformacoesItemSpedSintegra(String codAgencia) throws RestServiceException {
		// The agency code string is sent directly as the body.
		return returnResult(buscaInformacoesItemSpedSintegra, codAgencia, ItemSpedSintegra.class);
	}
	
	@Override
	public List<ItemFiscalR2> buscaInformacoesFiscalR2Periodo(String dataMov, String numSerie) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// Keys dataMov and numSerie are the names the R2 endpoint reads; the R3 and R5 queries
		// name the serial key serieImpressora instead.
		mapParam.put("dataMov", dataMov);
		mapParam.put("numSerie", numSerie);		
		ItemFiscalR2List item = returnResult(buscaInformacoesFiscalR2Periodo, mapParam, ItemFiscalR2List.class);
		return item.getList();
	}

	@Override
	public List<ItemFiscalR3> buscaInformacoesFiscalR3Periodo(String dataMov, String serieImpressora,
			Boolean isValorMaiorZero) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("dataMov", dataMov);
		mapParam.put("serieImpressora", serieImpressora);		
		// A null flag is stored as a null map value, which HashMap allows; Boolean.TRUE becomes
		// the string "true".
		mapParam.put("isValorMaiorZero", isValorMaiorZero != null ? isValorMaiorZero.toString() : null);
		ItemFiscalR3List item = returnResult(buscaInformacoesFiscalR3Periodo, mapParam, ItemFiscalR3List.class);
		return item.getList();
	}
	
	@Override
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Periodo(String dataMov, String serieImpressora)
			throws RestServiceException {

		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("dataMov", dataMov);
		mapParam.put("serieImpressora", serieImpressora);
		ItemFiscalR5List item = returnResult(buscaInformacoesFiscalR5Periodo, mapParam, ItemFiscalR5List.class);
		return item.getList();
	}

	@Override
	public List<ItemFiscalm61> buscaInformacoesFiscalm61(String dataMov) throws RestServiceException {		
		Map<String, String> mapParam = new HashMap<>();
		// Only the movement date is sent; the map form is kept so the body has a named field.
		mapParam.put("dataMov", dataMov);
		ItemFiscalm61List item = returnResult(buscaInformacoesFiscalm61, mapParam, ItemFiscalm61List.class);
		return item.getList();
	}

	@Override
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Agrupado(String dataMovIni, String dataMovFim) throws RestServiceException {		
		Map<String, String> mapParam = new HashMap<>();
		// Range form of the R5 query, keyed by dataMovIni and dataMovFim; it returns the same
		// ItemFiscalR5 type as the period and sum queries, which differ only in endpoint and keys.
		mapParam.put("dataMovIni", dataMovIni);
		mapParam.put("dataMovFim", dataMovFim);	
		ItemFiscalR5List item = returnResult(buscaInformacoesFiscalR5Agrupado, mapParam, ItemFiscalR5List.class);
		return item.getList();
	}
	
	@Override
	public List<ItemImpressora> buscaInformacoesItemImpressora(Integer codAgencia) throws RestServiceException {
		// Unlike the other queries, this map holds Integer values, so the agency id is not turned
		// into a string before sending.
		Map<String, Integer> mapParam = new HashMap<>();
		mapParam.put("codAgencia", codAgencia);		
		ItemImpressoraList item = returnResult(buscaInformacoesItemImpressora, mapParam, ItemImpressoraList.class);
		return item.getList();
	}

	
	@Override
	public List<ClienteItem> buscaCliente(String dataMovIni, String dataMovFim) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// Same date-range keys as the other range queries; the reply is unwrapped from
		// ClienteItemList.
		mapParam.put("dataMovIni", dataMovIni);
		mapParam.put("dataMovFim", dataMovFim);	
		ClienteItemList item = returnResult(buscaCliente, mapParam, ClienteItemList.class);
		return item.getList();
	}
	
	@Override
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Soma(String dataMov, String serieImpressora) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// Same keys as buscaInformacoesFiscalR5Periodo; only the endpoint differs, so each target
		// decides how the rows are totalled.
		mapParam.put("dataMov", dataMov);
		mapParam.put("serieImpressora", serieImpressora);
		ItemFiscalR5List item = returnResult(buscaInformacoesFiscalR5Soma, mapParam, ItemFiscalR5List.class);
		return item.getList();
	}
	
	@Override
	public List<ItemFiscalmD400> buscaInformacoesFiscalmD400(String dataMov) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// Single-date D400 query; buscaFiscalmD400 below is the date-range form returning the same
		// item type.
		mapParam.put("dataMov", dataMov);
		ItemFiscalmD400List item = returnResult(buscaInformacoesFiscalmD400, mapParam, ItemFiscalmD400List.class);
		return item.getList();
	}

	@Override
	public List<ItemFiscalmD410> buscaInformacoesFiscalmD410(String dataMov, String numDoc) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// D410 and D420 queries send the same dataMov and numDoc pair and differ only in endpoint
		// and result type.
		mapParam.put("dataMov", dataMov);
		mapParam.put("numDoc", numDoc);
		ItemFiscalmD410List item = returnResult(buscaInformacoesFiscalmD410, mapParam, ItemFiscalmD410List.class);
		return item.getList();
	}

	@Override
	public List<ItemFiscalmD420> buscaInformacoesFiscalmD420(String dataMov, String numDoc) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put("dataMov", dataMov);
		mapParam.put("numDoc", numDoc);
		ItemFiscalmD420List item = returnResult(buscaInformacoesFiscalmD420, mapParam, ItemFiscalmD420List.class);
		return item.getList();
	}
	
	@Override
	public List<ItemFiscalmD400> buscaFiscalmD400(String dataMovIni, String dataMovFim) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// Range variant of the D400 query, keyed like the other range queries.
		mapParam.put("dataMovIni", dataMovIni);
		mapParam.put("dataMovFim", dataMovFim);
		ItemFiscalmD400List item = returnResult(buscaFiscalmD400, mapParam, ItemFiscalmD400List.class);
		return item.getList();
	}	
	
	@Override
	public List<ItemAtoCotep> buscaInfoAtoCotep(String dataMovIni, String dataMovFim) throws RestServiceException {
		Map<String, String> mapParam = new HashMap<>();
		// Date range for the COTEPE act items, using the same dataMovIni and dataMovFim keys.
		mapParam.put("dataMovIni", dataMovIni);
		mapParam.put("dataMovFim", dataMovFim);
		ItemAtoCotepList item = returnResult(buscaInfoAtoCotep, mapParam, ItemAtoCotepList.class);
		return item.getList();
	}
	
	@Override
	public ClienteDetalhes buscaClienteDetalhe(Map<String, String> params) throws RestServiceException {
		// The caller's map is sent unchanged, so its keys must match what the buscaClienteDetalhes
		// endpoint reads.
		return returnResult(buscaClienteDetalhes, params, ClienteDetalhes.class);
	}
	
	@Override
	public ItemML2 buscaItemML2(Map<String, String> params) throws RestServiceException {
		// Caller's map is sent as-is and the ItemML2 reply is returned without unwrapping.
		ItemML2 item = returnResult(buscaItemML2, params, ItemML2.class);
		return item;
	}
	
	@Override
	public ManifestoFiscalDTOList buscarManifestoFiscalEmbarcada(String servicioId, Integer div,
			Integer codigoAgencia, String serieImpressora) throws RestServiceException {
		Map<String, String> mapManifestoParam = new HashMap<>();
		mapManifestoParam.put("codigoServicio", servicioId);
		// div.toString() and codigoAgencia.toString() throw NullPointerException when either is
		// null; servicioId and serieImpressora may be null values.
		mapManifestoParam.put("div", div.toString());
		mapManifestoParam.put("codigoAgencia", codigoAgencia.toString());
		mapManifestoParam.put("serieImpressora", serieImpressora);		
		// Unlike the other injected handles, this one is resolved with get() here, so returnResult
		// receives an RJWebTarget rather than the Instance.
		return returnResult(buscarManifestoFiscalEmbarcadaWebTarget.get(), mapManifestoParam, ManifestoFiscalDTOList.class);
	}
	
	
	
	
}

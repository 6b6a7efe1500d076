/*
 * Declares the fiscal-printer operations: printer lookup and validation, Z-reduction checks and
 * writes, Ato Cotepe generation and transmission, payment and state lookups, PAF record queries,
 * and queries and writes for the R2 to R7, ML2, m61 and D400 to D420 records. Most methods fail
 * with RestServiceException, and several take an RJWebTarget. The Ato Cotepe and fiscal product
 * methods declare AS400 exceptions instead, and buscaFormaPago declares no checked exception.
 */
package br.com.lanbemex.ecf;

import br.com.lanbemex.ecf.impressaofiscal.ItemValidacaoUltimaRZ;
import br.com.lanbemex.ecf.vo.ItemEstado;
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
import br.com.lanbemex.server.rest.dto.ItemML2;
import br.com.lanbemex.server.rest.dto.ItemSpedSintegra;
import br.com.lanbemex.server.rest.dto.ManifestoFiscalDTOList;
import br.com.lanbemex.server.rest.dto.RegistroPaf;
import br.com.lanbemex.server.rest.dto.RegistroPafParam;
import br.com.lanbemex.server.rest.dto.VendasCPFCNPJDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.util.rest.client.RJWebTarget;

import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.FiscalProdutos;
import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;
import com.lanbemex.srvp.comm.returns.transporte.GeracaoAtoCotepe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface FiscalImpressoraService {
	
	/**
	 * Valida a conexão
	 * @param target
	 * @return TRUE conexão OK
	 * @throws RestServiceException
	 */
	public Boolean validaConexao(RJWebTarget target) throws RestServiceException;
	
	public FiscalImpressoraDTOList buscarImpressorasFiscais() throws RestServiceException;

	public FiscalImpressoraDTO validaImpressoraFiscal(RJWebTarget target, FiscalImpressoraDTO dto) throws RestServiceException;

	/**
	 * Takes no RJWebTarget, only the printer series code and the company code.
	 */
	public ItemEstado itemEstado(String codSerieImpressora20, String codEmpresa) throws RestServiceException;
	
	public DadosEmpDesenvolvedoraECF dadosDesenvolvedorECF(RJWebTarget target) throws RestServiceException;
	
	/**
	 * Overload that adds an agency id; the one-argument form takes only the target.
	 */
	public DadosEmpDesenvolvedoraECF dadosDesenvolvedorECF(RJWebTarget target, Integer agenciaId) throws RestServiceException;
	
	public ItemValidacaoUltimaRZ buscaInformacoesUltimaRZ(RJWebTarget target, String serieImpressora) throws RestServiceException;
	
	public Boolean verificaUltimaReducaoZGravada(RJWebTarget target, String serieImpressora, String ultimaReducaoZId) throws RestServiceException;
		
	/**
	 * Takes its fields as a String-to-String map, so the signature does not fix which keys must be
	 * present.
	 */
	public Boolean gravaReducaoZ(RJWebTarget target, Map<String, String> params) throws RestServiceException;
	
	public GeracaoAtoCotepe gerarAtoCotepe(String codEmpresa) throws AS400MensagemException, AS400Exception;
	
	public String dataUltimaGeracaoAtoCotepe() throws AS400Exception;
	
	public void insereUltimaGeracaoAtoCotepe(String data, boolean jaExiste) throws AS400Exception;
	
	public void deleteFiscalP2() throws AS400Exception;
	
	public void insert(List<FiscalProdutos> dados) throws AS400Exception;
		
	/**
	 * The only Ato Cotepe method that also declares AS400TimeOutException.
	 */
	public List<FiscalProdutos> transmiteAtoCotepeIcms() throws AS400Exception, AS400TimeOutException,
	AS400MensagemException;
	
	public List<FiscalTotnaofiscalDTO> buscaTotsNaoFiscais(RJWebTarget target) throws RestServiceException;

	public List<FormaPagamento> buscaFormaPago();

	/**
	 * The abstract modifier here and on the other marked methods changes nothing, because
	 * interface methods are implicitly public and abstract; this also makes gravarR7 public
	 * without the keyword.
	 */
	public abstract List<FiscalImpressoraDTO> buscaImpressoras(Integer idAgencia) throws RestServiceException;

	public abstract List<VendasCPFCNPJDTO> buscarVendasCPFCNPJ(Integer mes, Integer ano, String documento) throws RestServiceException;
	
	/**
	 * buscarRegistrosPafParam takes the same seven arguments and differs only in returning
	 * RegistroPafParam; both pass their dates as Strings.
	 */
	public abstract RegistroPaf buscarRegistrosPaf(RJWebTarget target, String registro, Integer codigoAgencia, String serieImpressora, String dataInicio, String dataFim, String md5) throws RestServiceException;
	
	public Boolean validaGeraP2(Integer codigoAgencia, String serieImpressora, String dataMov) throws RestServiceException;

	public abstract RegistroPafParam buscarRegistrosPafParam(RJWebTarget target, String registro, Integer codigoAgencia,
			String serieImpressora, String dataInicio, String dataFim, String md5)
					throws RestServiceException;

	/**
	 * gravarR4, gravarR5 and gravarR7 take the map first and the target second, while gravarR6 and
	 * gravarML2 take the target first; because the two types differ, a swapped call fails to
	 * compile.
	 */
	public boolean gravarR4(Map<String, String> paramsGravarR4, RJWebTarget target) throws RestServiceException;

	public boolean gravarR5(Map<String, String> paramsGravarR5, RJWebTarget target) throws RestServiceException;

	public boolean gravarR6(RJWebTarget target, Map<String, String> paramsGravarR6) throws RestServiceException;

	boolean gravarR7(Map<String, String> paramsGravarR7, RJWebTarget target) throws RestServiceException;

	public ManifestoFiscalDTOList buscarManifestoFiscal(String servicioId, String fechaServicioDe, String fechaServicioAte, Integer codigoAgencia) throws RestServiceException;

	public boolean gravarML2(RJWebTarget target, Map<String, String> mapML2) throws RestServiceException;

	/**
	 * Requires a HashMap rather than any Map, so a caller holding another Map implementation
	 * cannot pass it directly.
	 */
	public abstract Boolean gravarManual(HashMap<String, String> mapManualCmd) throws RestServiceException;
	
	public ItemSpedSintegra buscaInformacoesItemSpedSintegra(String codAgencia) throws RestServiceException;
	
	public List<ItemFiscalR2> buscaInformacoesFiscalR2Periodo(String dataMov, String numSerie) throws RestServiceException;
	
	/**
	 * isValorMaiorZero is a boxed Boolean, so null is a possible value besides true and false.
	 */
	public List<ItemFiscalR3> buscaInformacoesFiscalR3Periodo(String dataMov, String serieImpressora, Boolean isValorMaiorZero) throws RestServiceException;
	
	/**
	 * Three queries share the ItemFiscalR5 result. This one and buscaInformacoesFiscalR5Soma take
	 * a single dataMov and a printer series, while buscaInformacoesFiscalR5Agrupado takes a
	 * dataMovIni to dataMovFim range with no series.
	 */
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Periodo(String dataMov, String serieImpressora) throws RestServiceException;
	
	public List<ItemFiscalm61> buscaInformacoesFiscalm61(String dataMov) throws RestServiceException;
	
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Agrupado(String dataMovIni, String dataMovFim) throws RestServiceException;
	
	public List<ItemImpressora> buscaInformacoesItemImpressora(Integer idAgencia) throws RestServiceException;
	
	public List<ClienteItem> buscaCliente(String dataMovIni, String dataMovFim) throws RestServiceException;
	
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Soma(String dataMov, String serieImpressora) throws RestServiceException;
	
	/**
	 * Takes dataMov alone, while buscaFiscalmD400 takes a dataMovIni to dataMovFim range.
	 */
	public List<ItemFiscalmD400> buscaInformacoesFiscalmD400(String dataMov) throws RestServiceException;
	
	public List<ItemFiscalmD400> buscaFiscalmD400(String dataMovIni, String dataMovFim) throws RestServiceException;
	
	/**
	 * The D410 and D420 queries narrow a dataMov by a document number, numDoc, which the D400
	 * queries do not take.
	 */
	public List<ItemFiscalmD410> buscaInformacoesFiscalmD410(String dataMov, String numDoc) throws RestServiceException;
	
	public List<ItemFiscalmD420> buscaInformacoesFiscalmD420(String dataMov, String numDoc) throws RestServiceException;
	
	public List<ItemAtoCotep> buscaInfoAtoCotep(String dataMovIni, String dataMovFim) throws RestServiceException;
	
	public ClienteDetalhes buscaClienteDetalhe(Map<String, String> dados) throws RestServiceException;
	
	public ItemML2 buscaItemML2(Map<String, String> dados) throws RestServiceException;

	/**
	 * Unlike buscarManifestoFiscal, which takes a fechaServicioDe and fechaServicioAte pair, this
	 * variant takes an Integer div and a printer series along with the service and agency.
	 */
	public ManifestoFiscalDTOList buscarManifestoFiscalEmbarcada(String servicioId, Integer div,	Integer codigoAgencia, String serieImpressora) throws RestServiceException;
		
	public List<EstadoDTO> buscaEstados(RJWebTarget webTarget) throws RestServiceException;

}

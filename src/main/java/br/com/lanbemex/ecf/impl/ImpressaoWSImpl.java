/*
 * Routes the fiscal-printer operations of ImpressaoWS to FiscalImpressoraService as an
 * application-scoped pass-through. Each delegating method gets a FiscalImpressoraService from the
 * injected Instance on every call. When the service call needs a REST endpoint, the method also
 * selects an RJWebTarget qualified by an AnnotationLiteralRestClient path under
 * "fiscalimpressoras/" and hands it to the service. The session's isASObrigatorio flag decides
 * whether a RestServiceException from the gravarR*, gravarML2 and buscaInformacoesUltimaRZ methods
 * propagates or is absorbed. validaImpressoraFiscal is the only method that builds a request
 * object itself, copying fields from an ImpressoraFiscal into a FiscalImpressoraDTO.
 */
package br.com.lanbemex.ecf.impl;

import br.com.lanbemex.ecf.FiscalImpressoraService;
import br.com.lanbemex.ecf.ImpressaoWS;
import br.com.lanbemex.ecf.impressaofiscal.ItemAliquotas;
import br.com.lanbemex.ecf.impressaofiscal.ItemCupomEmbarque;
import br.com.lanbemex.ecf.impressaofiscal.ItemValidacaoUltimaRZ;
import br.com.lanbemex.ecf.vo.ImpressoraFiscal;
import br.com.lanbemex.model.cdi.qualifiers.DateFormatEnum;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJDateFormat;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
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
import br.com.lanbemex.util.rest.client.AnnotationLiteralRestClient;
import br.com.lanbemex.util.rest.client.RJWebTarget;

import com.lanbemex.srvp.comm.returns.transporte.FormaPagamento;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

@ApplicationScoped
public class ImpressaoWSImpl implements ImpressaoWS {

	
	/**
	 * Resolved with get() inside each delegating method rather than stored as one reference, so
	 * every call receives whatever instance the container supplies for FiscalImpressoraService's
	 * own scope.
	 */
	@Inject
	private Instance<FiscalImpressoraService> fiscalImpressoraServiceInstance;
	
	@Inject
	@RJTimeUtilsQualifier
	private RJTimeUtils rJTimeUtils;
	
	/**
	 * Session state read in two places: isASObrigatorio decides whether write failures reach the
	 * caller, and getConfiguracaoVO supplies the flag that validaImpressoraFiscal checks before
	 * setting codigoIF.
	 */
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;
	
	/**
	 * Formatter whose pattern comes from the producer for DateFormatEnum.DATA_HORA_BANCO_DEMON; it
	 * is used only to turn the printer's installation date-time into the string field of the DTO.
	 */
	@Inject
	@RJDateFormat(DateFormatEnum.DATA_HORA_BANCO_DEMON)
	private DateFormat dateFormat;
	
	/**
	 * Narrowed per call with select and a qualifier naming a relative REST path, e.g.
	 * "fiscalimpressoras/gravaReducaoZ"; calling get() on the narrowed Instance yields the target
	 * passed to the service.
	 */
	@Inject
	private Instance<RJWebTarget> rjWebTarget;
	
	@Override
	public Boolean validaConexao() throws RestServiceException{
		// The target is selected before the service is fetched here, while most other methods do
		// it the other way round; the two steps are independent, so either order gives the same
		// call.
		Instance<RJWebTarget> validaConexaoWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/validaConexao"));
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// No catch here, so a RestServiceException from the connection check always reaches the
		// caller, whatever the session's isASObrigatorio setting.
		return fiscalImpressoraService.validaConexao(validaConexaoWebTarget.get());
	}

	@Override
	public DadosEmpDesenvolvedoraECF buscarDadosEmpDesenvolvedoraECF() throws RestServiceException{
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		Instance<RJWebTarget> dadosDesenvolvedorECFRJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/dadosDesenvolvedorECF"));
		// Same endpoint as the overload below, but the service is called without an agency,
		// leaving the choice of agency to the service.
		return fiscalImpressoraService.dadosDesenvolvedorECF(dadosDesenvolvedorECFRJWebTarget.get());
	}

	@Override
	public DadosEmpDesenvolvedoraECF buscarDadosEmpDesenvolvedoraECF(Integer agenciaId) throws RestServiceException{
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		Instance<RJWebTarget> dadosDesenvolvedorECFRJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/dadosDesenvolvedorECF"));
		// The agenciaId is forwarded unchanged alongside the same dadosDesenvolvedorECF target.
		return fiscalImpressoraService.dadosDesenvolvedorECF(dadosDesenvolvedorECFRJWebTarget.get(), agenciaId);
	}

	@Override
	public ItemImpressoras buscarImpressoras(Integer agenciaId) throws RestServiceException{
		// Reuses buscaImpressoras from this class instead of calling the service directly, so both
		// methods see the same printer list.
		List<FiscalImpressoraDTO> list = buscaImpressoras(agenciaId);
		
		ItemImpressoras retorno = new ItemImpressoras();
		
		// The loop needs a non-null list; an empty list yields an empty ItemImpressoras. Printers
		// are added in the order the service returned them.
		for(FiscalImpressoraDTO dto : list) {
			// Only brand and the two serial numbers are kept; numeroSerie and numeroSerie20 are
			// the fields validaImpressoraFiscal fills from the reduced and full serials.
			retorno.adicionarImpressora(dto.getMarca(), dto.getNumeroSerie(), dto.getNumeroSerie20());
		}
		
		return retorno;
	}

	@Override
	public ItemAliquotas buscarAliquotas(Integer empresaId) {
		return null;
	}

	@Override
	public ManifestoFiscalDTOList buscarManifestoFiscal(String servicioId, String fechaServicioDe, String fechaServicioAte, Integer codigoAgencia) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// No RJWebTarget is selected for this query; the service receives only the service id, the
		// date range strings and the agency code.
		return fiscalImpressoraService.buscarManifestoFiscal(servicioId, fechaServicioDe, fechaServicioAte, codigoAgencia);
	}

	@Override
	public Boolean gravaReducaoZ(Map<String, String> info) throws RestServiceException{
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		Instance<RJWebTarget> gravarReducaoZWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/gravaReducaoZ"));
		return fiscalImpressoraService.gravaReducaoZ(gravarReducaoZWebTarget.get(), info);
	}


	@Override
	public boolean gravarML2(Map<String, String> paramsGravarML2) throws RestServiceException{
		// The try covers both the service lookup and the target selection, but only
		// RestServiceException is caught; any other exception passes through untouched.
		try {
			FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
			Instance<RJWebTarget> gravarMl2RJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/gravarML2"));
			return fiscalImpressoraService.gravarML2(gravarMl2RJWebTarget.get(), paramsGravarML2);
		} catch (RestServiceException e) {
			// When the session marks the AS as mandatory the failure is rethrown. Otherwise true
			// is returned, so the caller cannot tell a failed write from a successful one.
			if (this.dadosSessao.isASObrigatorio()) {
				throw e;
			} else {
				//nao faz nada pois o AS não é obrigatorio  continua  a execução no ECF
				return true;				
			}
		}
			
	}

	@Override
	public boolean gravarR4(Map<String, String> paramsGravarR4) throws RestServiceException{
		try {
			FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
			Instance<RJWebTarget> gravarR4RJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/gravarR4"));
			// The argument order differs from gravarML2: the parameter map comes first and the
			// target second, matching the service's gravarR4 signature.
			return fiscalImpressoraService.gravarR4(paramsGravarR4, gravarR4RJWebTarget.get());
			
		} catch (RestServiceException e) {
			if (this.dadosSessao.isASObrigatorio()) {
				throw e;
			} else {
				//nao faz nada pois o AS não é obrigatorio  continua  a execução no ECF
				return true;				
			}
		}
			
	}
	
	@Override
	public boolean gravarR6(Map<String, String> paramsGravarR6) throws RestServiceException{
		// Same propagate-or-report-success pattern as gravarML2; here the target precedes the
		// parameter map.
		try {
			FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
			Instance<RJWebTarget> gravarR6RJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/gravarR6"));
			return fiscalImpressoraService.gravarR6(gravarR6RJWebTarget.get(), paramsGravarR6);
		} catch (RestServiceException e) {
			if (this.dadosSessao.isASObrigatorio()) {
				throw e;
			} else {
				//nao faz nada pois o AS não é obrigatorio  continua  a execução no ECF
				return true;				
			}
		}
			
	}
	
	
	@Override
	public boolean gravarR5(Map<String, String> paramsGravarR5) throws RestServiceException{
		// Same failure handling as gravarR4; a RestServiceException becomes a true result unless
		// isASObrigatorio holds.
		try {
			FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
			Instance<RJWebTarget> gravarR5RJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/gravarR5"));
			return fiscalImpressoraService.gravarR5(paramsGravarR5, gravarR5RJWebTarget.get());
			
		} catch (RestServiceException e) {
			if (this.dadosSessao.isASObrigatorio()) {
				throw e;
			} else {
				//nao faz nada pois o AS não é obrigatorio  continua  a execução no ECF
				return true;				
			}
		}
		
	}
	@Override
	public boolean gravarR7(Map<String, String> paramsGravarR7) throws RestServiceException{
		// Follows the gravarR5 pattern, with parameter map first and target second; on an absorbed
		// failure the caller still gets true.
		try {
			FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
			Instance<RJWebTarget> gravarR7RJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/gravarR7"));
			return fiscalImpressoraService.gravarR7(paramsGravarR7, gravarR7RJWebTarget.get());
			
		} catch (RestServiceException e) {
			if (this.dadosSessao.isASObrigatorio()) {
				throw e;
			} else {
				//nao faz nada pois o AS não é obrigatorio  continua  a execução no ECF
				return true;				
			}
		}
		
	}

	@Override
	public ItemValidacaoUltimaRZ buscaInformacoesUltimaRZ(String serieImpressora) throws RestServiceException{
		// Read counterpart of the gravar* pattern: on failure with a non-mandatory AS this returns
		// null instead of true, so callers must handle a null ItemValidacaoUltimaRZ.
		try {
			FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
			Instance<RJWebTarget> buscaUltimaRZRJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/ultimaReducaoZ"));
			return fiscalImpressoraService.buscaInformacoesUltimaRZ(buscaUltimaRZRJWebTarget.get(), serieImpressora);
		} catch (RestServiceException e) {
			if (this.dadosSessao.isASObrigatorio()) {
				throw e;
			} else {
				//nao faz nada pois o AS não é obrigatorio  continua  a execução no ECF
				return null;				
			}
		}
			
	}
	
	@Override
	public FiscalImpressoraDTO validaImpressoraFiscal(Integer codigoAgencia, String nomeUsuario, String codEmpresa, ImpressoraFiscal impressoraFiscal) throws RestServiceException{
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();

		// A fresh DTO is built on every call, so nothing carries over between validations.
		FiscalImpressoraDTO fiscalImpressoraDTO = new FiscalImpressoraDTO();
		fiscalImpressoraDTO.setMarca(impressoraFiscal.getMarca());
		fiscalImpressoraDTO.setModelo(impressoraFiscal.getModelo());
		fiscalImpressoraDTO.setTipoEcf(impressoraFiscal.getTipoEcf());
		fiscalImpressoraDTO.setMfAdicional(impressoraFiscal.getMfAdicional());
		fiscalImpressoraDTO.setNumeroUsuario(impressoraFiscal.getNumeroUsuario());
		fiscalImpressoraDTO.setVersionSB(impressoraFiscal.getVersaoSB());

		// The installation date is formatted only when present; without it, dataHoraInstalacao
		// keeps whatever default a new FiscalImpressoraDTO has.
		if (impressoraFiscal.getDataHoraSB() != null) {
			fiscalImpressoraDTO.setDataHoraInstalacao(this.dateFormat.format(impressoraFiscal.getDataHoraSB()));
		}
		
		fiscalImpressoraDTO.setCodAgencia(codigoAgencia);
		fiscalImpressoraDTO.setNumeroSeqEcf(impressoraFiscal.getNumeroSeqEcf());
		// A missing owner state is replaced by a fixed sigla, so siglaEstado is never sent as null
		// from here.
		fiscalImpressoraDTO.setSiglaEstado(impressoraFiscal.getUfProprietario() != null ? impressoraFiscal.getUfProprietario() : "..");
		// The reduced serial goes to numeroSerie and the full serial to numeroSerie20;
		// buscarImpressoras reads these two fields back in the same pairing.
		fiscalImpressoraDTO.setNumeroSerie(impressoraFiscal.getSerieReduzidaImpressora());
		fiscalImpressoraDTO.setNumeroSerie20(impressoraFiscal.getSerieImpressora());
		fiscalImpressoraDTO.setCnpj(impressoraFiscal.getNumeroCNPJ());
		fiscalImpressoraDTO.setInscricaoEstadual(impressoraFiscal.getNumeroIE());
		fiscalImpressoraDTO.setInscricaoMunicipal(impressoraFiscal.getNumeroIM());
		fiscalImpressoraDTO.setIat(impressoraFiscal.getIat());
		fiscalImpressoraDTO.setCodEmpresa(codEmpresa);
		
		//Deixar estatico
		if (this.dadosSessao.getConfiguracaoVO().getBematechBlindada()) {
			fiscalImpressoraDTO.setCodigoIF("..");
		}
		
		// The target is selected only after the DTO is complete, and the service receives both
		// together; any RestServiceException propagates.
		Instance<RJWebTarget> validaImpressoraRJWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/validaImpressoraFiscal"));
		return fiscalImpressoraService.validaImpressoraFiscal(validaImpressoraRJWebTarget.get(), fiscalImpressoraDTO);
	}

	@Override
	public ItemCupomEmbarque buscarCupomEmbarqueSegundaVia(Long boletoId) {
		return null;
	}

	@Override
	public ItemCupomEmbarque buscarCupomEmbarque(String tipoRegistro, String serieImpressora, String coo) {
		return null;
	}
	
	@Override
	public RegistroPafParam buscarRegistrosPafParam(String registro, Integer codigoAgencia, String serieImpressora, String dataInicio,	String dataFim, String md5) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// This shares the buscarRegistrosPaf endpoint with buscarRegistrosPaf below; the two
		// differ only in the service method called and the result type, RegistroPafParam here.
		Instance<RJWebTarget> buscarRegistrosPafWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/buscarRegistrosPaf"));
		return fiscalImpressoraService.buscarRegistrosPafParam(buscarRegistrosPafWebTarget.get(), registro, codigoAgencia, serieImpressora, dataInicio, dataFim, md5);
	}
	
	@Override
	public RegistroPaf buscarRegistrosPaf(String registro, Integer codigoAgencia, String serieImpressora, String dataInicio,	String dataFim, String md5) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		Instance<RJWebTarget> buscarRegistrosPafWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/buscarRegistrosPaf"));
		// Same endpoint and arguments as buscarRegistrosPafParam, including the md5 string, but
		// the result is a RegistroPaf.
		return fiscalImpressoraService.buscarRegistrosPaf(buscarRegistrosPafWebTarget.get(), registro, codigoAgencia, serieImpressora, dataInicio, dataFim, md5);
	}
	
	@Override
	public Boolean validaGeraP2(Integer codigoAgencia, String serieImpressora, String dataMov)throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// No target is selected here; the agency, serial and movement date go straight to the
		// service.
		return fiscalImpressoraService.validaGeraP2(codigoAgencia, serieImpressora, dataMov);
	}
	
	@Override
	public List<ItemFiscalmD400> buscaFiscalmD400(String dataMovIni, String dataMovFim) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The date range strings are passed through unchanged; no parsing or validation happens in
		// this class.
		return fiscalImpressoraService.buscaFiscalmD400(dataMovIni, dataMovFim);
	}
	
	@Override
	public List<ItemAtoCotep> buscaInfoAtoCotep(String dataMovIni, String dataMovFim) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Same pass-through of the movement date range, here for the ato COTEP information list.
		return fiscalImpressoraService.buscaInfoAtoCotep(dataMovIni, dataMovFim);
	}

	@Override
	public List<FiscalTotnaofiscalDTO> buscaTotsNaoFiscais() throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// One of the few query methods that selects a target, here the
		// buscarTotalizadoresNaoFiscais endpoint.
		Instance<RJWebTarget> buscaTotsNaoFiscaisWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/buscarTotalizadoresNaoFiscais"));
		return fiscalImpressoraService.buscaTotsNaoFiscais(buscaTotsNaoFiscaisWebTarget.get());
		
	}

	@Override
	public List<FiscalImpressoraDTO> buscaImpressoras(Integer agenciaId) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Source of the list that buscarImpressoras converts; callers wanting the full DTOs use
		// this method directly.
		return fiscalImpressoraService.buscaImpressoras(agenciaId);
	}
	
	@Override
	public List<VendasCPFCNPJDTO> buscarVendasCPFCNPJ(Integer mes, Integer ano, String documento) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Month, year and document are forwarded as given; this class applies no range check to
		// mes or ano.
		return fiscalImpressoraService.buscarVendasCPFCNPJ(mes, ano, documento);
	}

	@Override
	public List<FormaPagamento> buscaFormaPago() {
		// Declares no RestServiceException, unlike its neighbours, so the service's buscaFormaPago
		// signature is the only limit on what can escape.
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		return fiscalImpressoraService.buscaFormaPago();
	}

	@Override
	public List<EstadoDTO> buscaEstados() throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The list of states comes from the buscarEstados endpoint through the selected target.
		Instance<RJWebTarget> buscaEstadosWebTarget = this.rjWebTarget.select(new AnnotationLiteralRestClient("fiscalimpressoras/buscarEstados"));
		return fiscalImpressoraService.buscaEstados(buscaEstadosWebTarget.get());
	}


	@Override
	public Boolean verificaUltimaReducaoZGravada(String serieImpressora, String ultimaReducaoZId)throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Selects the verificaUltimaReducaoZGravada target; the serial and the last reduction id
		// are passed to the service together with it.
		Instance<RJWebTarget> verificaUltimoReducaoZWebTarget = this.rjWebTarget
				.select(new AnnotationLiteralRestClient("fiscalimpressoras/verificaUltimaReducaoZGravada"));
		return fiscalImpressoraService.verificaUltimaReducaoZGravada(verificaUltimoReducaoZWebTarget.get(),
				serieImpressora, ultimaReducaoZId);
	}
	
	@Override
	public boolean gravarNotaManual(HashMap<String, String> paramsGravarManual) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		return fiscalImpressoraService.gravarManual(paramsGravarManual);
	}

	@Override
	public ItemSpedSintegra buscaInformacoesItemSpedSintegra(String codAgencia) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The agency code arrives as a String here, while most other methods take it as an
		// Integer.
		return fiscalImpressoraService.buscaInformacoesItemSpedSintegra(codAgencia);
	}

	@Override
	public List<ItemFiscalR2> buscaInformacoesFiscalR2Periodo(String dataMov, String numSerie) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The movement date and printer serial are passed to the service in the same order.
		return fiscalImpressoraService.buscaInformacoesFiscalR2Periodo(dataMov, numSerie);
	}

	@Override
	public List<ItemFiscalR3> buscaInformacoesFiscalR3Periodo(String dataMov, String serieImpressora, Boolean isValorMaiorZero)
			throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The isValorMaiorZero flag is forwarded as is, including a null value; any filtering by
		// value is left to the service.
		return fiscalImpressoraService.buscaInformacoesFiscalR3Periodo(dataMov, serieImpressora, isValorMaiorZero);
	}

	@Override
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Periodo(String dataMov, String serieImpressora)
			throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// First of three R5 queries returning ItemFiscalR5 lists; this one takes a single date and
		// a serial.
		return fiscalImpressoraService.buscaInformacoesFiscalR5Periodo(dataMov, serieImpressora);
	}

	@Override
	public List<ItemFiscalm61> buscaInformacoesFiscalm61(String dataMov) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Only the movement date is sent, with no printer serial.
		return fiscalImpressoraService.buscaInformacoesFiscalm61(dataMov);
	}

	@Override
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Agrupado(String dataMovIni, String dataMovFim)
			throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// This R5 variant takes a start and end date and no serial, unlike the per-day queries.
		return fiscalImpressoraService.buscaInformacoesFiscalR5Agrupado(dataMovIni, dataMovFim);
	}

	@Override
	public List<ItemImpressora> buscaInformacoesItemImpressora(Integer codAgencia) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The Integer agency code is forwarded without conversion.
		return fiscalImpressoraService.buscaInformacoesItemImpressora(codAgencia);
	}

	@Override
	public List<ClienteItem> buscaCliente(String dataMovIni, String dataMovFim) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Client items for the given date range are fetched without a target selection.
		return fiscalImpressoraService.buscaCliente(dataMovIni, dataMovFim);
	}

	@Override
	public List<ItemFiscalR5> buscaInformacoesFiscalR5Soma(String dataMov, String serieImpressora)
			throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Third R5 variant, called with the same date and serial arguments as
		// buscaInformacoesFiscalR5Periodo but through a separate service method.
		return fiscalImpressoraService.buscaInformacoesFiscalR5Soma(dataMov, serieImpressora);
	}

	@Override
	public List<ItemFiscalmD400> buscaInformacoesFiscalmD400(String dataMov) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// This single-date query is distinct from buscaFiscalmD400, which takes a date range.
		return fiscalImpressoraService.buscaInformacoesFiscalmD400(dataMov);
	}

	@Override
	public List<ItemFiscalmD410> buscaInformacoesFiscalmD410(String dataMov, String numDoc) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The D410 and D420 queries below share the same date and document-number arguments.
		return fiscalImpressoraService.buscaInformacoesFiscalmD410(dataMov, numDoc);
	}

	@Override
	public List<ItemFiscalmD420> buscaInformacoesFiscalmD420(String dataMov, String numDoc) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Same arguments as the D410 query, sent to the D420 service method.
		return fiscalImpressoraService.buscaInformacoesFiscalmD420(dataMov, numDoc);
	}


	@Override
	public ClienteDetalhes buscaClienteDetalhe(Map<String,String> params) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The parameter map is passed by reference; the keys it must hold are defined by the
		// service.
		return fiscalImpressoraService.buscaClienteDetalhe(params);
	}

	@Override
	public ItemML2 buscaItemML2(Map<String, String> params) throws RestServiceException {
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Same map-driven pass-through as buscaClienteDetalhe, returning a single ItemML2.
		return fiscalImpressoraService.buscaItemML2(params);
	}
	
	@Override
	public FiscalImpressoraDTOList buscarImpressorasFiscais() throws RestServiceException{
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// Takes no filter, unlike buscaImpressoras, which requires an agency.
		return fiscalImpressoraService.buscarImpressorasFiscais();
	}

	@Override
	public ManifestoFiscalDTOList buscarManifestoFiscalEmbarcada(String servicioId, Integer div, Integer codigoAgencia, String serieImpressora) throws RestServiceException{
		FiscalImpressoraService fiscalImpressoraService = this.fiscalImpressoraServiceInstance.get();
		// The embarked variant adds div and the printer serial to the arguments of
		// buscarManifestoFiscal; no target is selected.
		return fiscalImpressoraService.buscarManifestoFiscalEmbarcada(servicioId,div,codigoAgencia,serieImpressora);
	}

	
}

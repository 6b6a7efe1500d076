/*
 * Intercepts RestClientCached-bound calls and keeps a local database cache of server data,
 * choosing a path by the intercepted method's name. For read calls it proceeds to the server and
 * returns the answer, then refreshes the matching cache on a background task through
 * RJExecuterService. If the server call throws, it answers from that cache instead. gravaReducaoZ
 * and every unmatched method are not forwarded to the server. Their arguments are written to the
 * cache in the background and true is returned at once.
 */
package br.com.lanbemex.util.rest.client;

import br.com.lanbemex.ecf.impressaofiscal.ItemValidacaoUltimaRZ;
import br.com.lanbemex.server.rest.dto.DadosEmpDesenvolvedoraECF;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.FiscalTotnaofiscalDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.util.rest.client.db.CacheDesenvolvedoraECFAgenciaServiceImpl;
import br.com.lanbemex.util.rest.client.db.CacheDesenvolvedoraECFServiceImpl;
import br.com.lanbemex.util.rest.client.db.CacheImpressoraVOServiceImpl;
import br.com.lanbemex.util.rest.client.db.CacheServiceImpl;
import br.com.lanbemex.util.rest.client.db.CacheTotalizadorNaoFiscalServiceImpl;
import br.com.lanbemex.util.rest.client.db.CacheUltimaReducaoZServiceImpl;
import br.com.lanbemex.view.concurrency.RJExecuterService;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

@Interceptor
@RestClientCached
public class RestServiceCachedInterceptor {

	/**
	 * Each cache service is resolved through Instance.get() when it is needed, not at injection
	 * time.
	 */
	@Inject @RestClient
	private Instance<CacheServiceImpl> cacheService;
	
	@Inject @RestClient
	private Instance<CacheImpressoraVOServiceImpl> cacheImpressoraVOService;
	
	@Inject @RestClient
	private Instance<CacheTotalizadorNaoFiscalServiceImpl> cacheFiscalTotNaoFiscalService;
	
	@Inject @RestClient
	private Instance<CacheDesenvolvedoraECFServiceImpl> cacheDesenvolvedoraECFService;
	
	@Inject @RestClient
	private Instance<CacheDesenvolvedoraECFAgenciaServiceImpl> cacheDesenvolvedoraECFAgenciaService;
	
	@Inject @RestClient
	private Instance<CacheUltimaReducaoZServiceImpl> cacheUltimaReducaoZService;
	
	/**
	 * Background cache writes report SQL errors only here, since no caller waits on them.
	 */
	@Inject
	@CDILogger
	private Logger logger;
	
	@AroundInvoke
	public Object processa(InvocationContext ctx) throws Exception {
		// Calls with more than three arguments are rejected before any dispatch; the handlers
		// below read arguments at index 1 and 2 at most.
		if ( ctx.getParameters().length > 3 ) {
			throw new Exception("Número de parâmetros não foi previsto pelo Rest Cache Interceptor");
		}
		// Matching is by method name only, so overloads that share a name take the same path.
		if ( "dadosDesenvolvedorECF".equals(ctx.getMethod().getName()) ) {
			return processaDadosDesenvolvedorECF(ctx);
		}
		if ( "buscaTotsNaoFiscais".equals(ctx.getMethod().getName()) ) {
			return processaBuscaTotsNaoFiscais(ctx);
		}
		if ( "buscaInformacoesUltimaRZ".equals(ctx.getMethod().getName()) ) {
			return processaBuscaInformacoesUltimaRZ(ctx);
		}
		if ( "verificaUltimaReducaoZGravada".equals(ctx.getMethod().getName()) ) {
			return processaVerificaUltimaReducaoZGravada(ctx);
		}
		// The reduction data is only queued for the cache. Control then falls through to the
		// generic path, so the call is also stored as a RestCacheVO and returns true without
		// reaching the server.
		if ( "gravaReducaoZ".equals(ctx.getMethod().getName()) ) {
			Object parameters[] = ctx.getParameters();
			// Argument 1 must be the map whose keys NUMSERIE20, CRZ, CRO and VENDABRUTADIARIA are
			// read by processaGravaReducaoZ.
			Map<String, String> infoReducaoZ = (Map<String, String>) parameters[1];
			RJExecuterService
				.execute(
					() -> processaGravaReducaoZ(infoReducaoZ)
				);
		} else if ( "validaImpressoraFiscal".equals(ctx.getMethod().getName()) ) {
			Object parameters[] = ctx.getParameters();
			// The DTO is read before proceeding so that, if the server fails, the cache can be
			// searched by its getNumeroSerie20() value.
			FiscalImpressoraDTO fiscalImpressoraDTO = (FiscalImpressoraDTO) parameters[1];
			try {
				FiscalImpressoraDTO proceed = (FiscalImpressoraDTO) ctx.proceed();
				// The server's answer replaces the cached printer row on a background task, so the
				// caller does not wait for the write.
				RJExecuterService
					.execute(
						() -> atualizarImpressoraBancoLocal(proceed)
					);
				return proceed;
			} catch (Exception e) {
				// Any exception from the server call is answered from the local printer cache.
				return getFiscalImpressoraVO(fiscalImpressoraDTO.getNumeroSerie20());
			}
		}
		// Demais chamadas: guarda a requisicao no cache local sem chamar o servidor
		Object objeto = null;
		RJWebTarget rjWebTarget = null;
		// The RJWebTarget argument supplies the client name, and the last other argument becomes
		// the payload, e.g. (target, dto) stores dto.
		for ( Object object : ctx.getParameters() ) {
			if ( object instanceof RJWebTarget ) {
				rjWebTarget = (RJWebTarget) object;
			} else {
				objeto = object;
			}
		}
		// An RJWebTarget must be among the arguments on this path.
		RestCacheVO restCacheVO = new RestCacheVO(rjWebTarget.getRestClient(), objeto);
		
		RJExecuterService
			.execute(
				() -> gravarRestVO(restCacheVO)
			);
		// True is returned before the background save runs, so it does not report whether the save
		// succeeded.
		return true;
	}
	

	/**
	 * When the server call throws, the cached check is used; argument 1 is the serial number and
	 * argument 2 the CRZ.
	 */
	private Object processaVerificaUltimaReducaoZGravada(InvocationContext ctx) throws RestServiceException {
		try {
			return ctx.proceed();
		} catch (Exception e) {
			Object parameters[] = ctx.getParameters();
			String numeroSerie = (String) parameters[1];
			String crz = (String) parameters[2];
			return processaVerificaUltimaReducaoZGravada(
					numeroSerie
					, crz
					);
		}
	}

	/**
	 * SQL errors from the cache reach the caller as RestServiceException.
	 */
	private Object processaVerificaUltimaReducaoZGravada(String numeroSerie, String crz) throws RestServiceException {
		CacheUltimaReducaoZServiceImpl cacheUltimaReducaoZServiceImpl = cacheUltimaReducaoZService.get();
		try {
			return cacheUltimaReducaoZServiceImpl.verificaUltimaRZ(numeroSerie, crz);
		} catch (SQLException e1) {
			throw new RestServiceException(e1.getMessage(), e1);
		}
	}
	
	/**
	 * On success the cached record for this serial is rewritten in the background; on any failure
	 * the cached record for the serial is returned.
	 */
	private Object processaBuscaInformacoesUltimaRZ(InvocationContext ctx) throws RestServiceException {
		Object parameters[] = ctx.getParameters();
		final String serieImpressora = (String) parameters[1];
		try {
			ItemValidacaoUltimaRZ itemValidacaoUltimaRZ = (ItemValidacaoUltimaRZ) ctx.proceed();
			// The service is resolved on the calling thread and handed to the task.
			CacheUltimaReducaoZServiceImpl cacheUltimaReducaoZServiceImpl = cacheUltimaReducaoZService.get();
			RJExecuterService
					.execute(
							() -> atualizaInformacoesRZ(serieImpressora, itemValidacaoUltimaRZ, cacheUltimaReducaoZServiceImpl)
					);
			return itemValidacaoUltimaRZ;
		} catch (Exception ex) {
			CacheUltimaReducaoZServiceImpl cacheUltimaReducaoZServiceImpl = cacheUltimaReducaoZService.get();
			try {
				return cacheUltimaReducaoZServiceImpl.pesquisaDadosUltimaRZ(serieImpressora);
			} catch (SQLException e1) {
				throw new RestServiceException(ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Deletes before saving so that the serial's cached record is replaced. An SQL error in either
	 * step is logged and dropped.
	 */
	private void atualizaInformacoesRZ(final String serieImpressora, ItemValidacaoUltimaRZ itemValidacaoUltimaRZ, CacheUltimaReducaoZServiceImpl cacheUltimaReducaoZServiceImpl) {
		try {
			cacheUltimaReducaoZServiceImpl.delete(serieImpressora);
			cacheUltimaReducaoZServiceImpl.save(serieImpressora, itemValidacaoUltimaRZ);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * The cached record is built from map values; Map.get gives null for any absent key, and that
	 * null goes into the record.
	 */
	private void processaGravaReducaoZ(Map<String, String> infoReducaoZ) {
		String numSerie20 = infoReducaoZ.get("NUMSERIE20");
		String crz = infoReducaoZ.get("CRZ");
		String cro = infoReducaoZ.get("CRO");
		String vendaBruta = infoReducaoZ.get("VENDABRUTADIARIA");
		
		CacheUltimaReducaoZServiceImpl cacheUltimaReducaoZServiceImpl = cacheUltimaReducaoZService.get();
		try {
			cacheUltimaReducaoZServiceImpl.delete(numSerie20);
			cacheUltimaReducaoZServiceImpl.save(numSerie20, new ItemValidacaoUltimaRZ(crz, cro, vendaBruta));
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * On success the cached totalizer list is replaced with the server's list in the background;
	 * on failure the cached list is returned.
	 */
	private Object processaBuscaTotsNaoFiscais(InvocationContext ctx) throws RestServiceException {
		try {
			Object proceed = ctx.proceed();
			@SuppressWarnings("unchecked")
			List<FiscalTotnaofiscalDTO> fiscalTotnaofiscalDTOs = (List<FiscalTotnaofiscalDTO>) proceed;
			RJExecuterService
				.execute(
					() -> atualizarTotalizadoresNaoFiscais(fiscalTotnaofiscalDTOs)
				);
			return fiscalTotnaofiscalDTOs;
		} catch (Exception e) {
			try {
				return cacheFiscalTotNaoFiscalService.get().carregarTotalizadoresNaoFiscais();
			} catch (SQLException e1) {
				throw new RestServiceException(e.getMessage(), e);
			}
		}
	}

	/**
	 * With a second argument, the agency ID also drives the per-agency cache on both the refresh
	 * and the fallback path; with one argument only the general developer record is used.
	 */
	private Object processaDadosDesenvolvedorECF(InvocationContext ctx) throws RestServiceException {
		try {
			DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF =(DadosEmpDesenvolvedoraECF) ctx.proceed();
			if ( ctx.getParameters().length > 1 ) {
				Object parameters[] = ctx.getParameters();
				final Integer agenciaID = (Integer) parameters[1];
				RJExecuterService
					.execute(
						() -> atualizarDesenvolvedoraECFServiceImpl(dadosEmpDesenvolvedoraECF, agenciaID)
					);
			} else {
				RJExecuterService
					.execute(
						() -> atualizarDesenvolvedoraECFServiceImpl(dadosEmpDesenvolvedoraECF)
					);
			}
			return dadosEmpDesenvolvedoraECF;
		} catch (Exception e) {
			if ( ctx.getParameters().length > 1 ) {
				Object parameters[] = ctx.getParameters();
				Integer agenciaId = (Integer) parameters[1];
				return getDadosEmpDesenvolvedoraECF(agenciaId);
			} else {
				return getDadosEmpDesenvolvedoraECF();
			}
		}
	}

	
	/**
	 * Saves the request for the named client and returns the save result, or false after logging
	 * an SQL error.
	 */
	private boolean gravarRestVO(RestCacheVO restCacheVO) {
		try {
			return cacheService.get().save(restCacheVO);
		} catch (SQLException e1) {
			logger.error(e1.getMessage(), e1);
			return false;
		}
	}

	/**
	 * Used only as the fallback of validaImpressoraFiscal; SQL errors become RestServiceException.
	 */
	private FiscalImpressoraDTO getFiscalImpressoraVO(String numeroSerie20) throws RestServiceException {
		try {
			return cacheImpressoraVOService.get().pesquisarCacheImpressoraFiscalDTO(numeroSerie20);
		} catch (SQLException e) {
			throw new RestServiceException(e.getMessage(), e);
		}
	}

	/**
	 * The old row is deleted by getFiscalImpressoraId() before the fresh DTO is saved.
	 */
	private void atualizarImpressoraBancoLocal(FiscalImpressoraDTO fiscalImpressoraDTO) {
		try {
			CacheImpressoraVOServiceImpl cacheImpressoraVOServiceImpl = cacheImpressoraVOService.get();
			cacheImpressoraVOServiceImpl.delete(fiscalImpressoraDTO.getFiscalImpressoraId());
			cacheImpressoraVOServiceImpl.save(fiscalImpressoraDTO);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}
	/**
	 * delete() takes no key here, and it runs before the new list is saved.
	 */
	private void atualizarTotalizadoresNaoFiscais(List<FiscalTotnaofiscalDTO> fiscalTotnaofiscalDTOs) {
		CacheTotalizadorNaoFiscalServiceImpl cacheTotalizadorNaoFiscalServiceImpl = cacheFiscalTotNaoFiscalService.get();
		try {
			cacheTotalizadorNaoFiscalServiceImpl.delete();
			cacheTotalizadorNaoFiscalServiceImpl.save(fiscalTotnaofiscalDTOs);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}
	private void atualizarDesenvolvedoraECFServiceImpl(
			DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF
			) {
		CacheDesenvolvedoraECFServiceImpl cacheDesenvolvedoraECFServiceImpl = cacheDesenvolvedoraECFService.get();
		try {
			cacheDesenvolvedoraECFServiceImpl.delete();
			cacheDesenvolvedoraECFServiceImpl.save(dadosEmpDesenvolvedoraECF);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	/**
	 * Agency ID 0 refreshes only the general record; any other ID also deletes and saves that
	 * agency's record.
	 */
	private void atualizarDesenvolvedoraECFServiceImpl(
			DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF
			, Integer agenciaID
			) {
		CacheDesenvolvedoraECFServiceImpl cacheDesenvolvedoraECFServiceImpl = cacheDesenvolvedoraECFService.get();
		try {
			cacheDesenvolvedoraECFServiceImpl.delete();
			cacheDesenvolvedoraECFServiceImpl.save(dadosEmpDesenvolvedoraECF);
			if ( agenciaID != 0 ) {
				CacheDesenvolvedoraECFAgenciaServiceImpl cacheDesenvolvedoraECFAgenciaServiceImpl = cacheDesenvolvedoraECFAgenciaService.get();
				cacheDesenvolvedoraECFAgenciaServiceImpl.delete(agenciaID);
				cacheDesenvolvedoraECFAgenciaServiceImpl.save(dadosEmpDesenvolvedoraECF, agenciaID);
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		}
	}
	

	/**
	 * Reads the general developer record from the cache, wrapping SQL errors.
	 */
	private DadosEmpDesenvolvedoraECF getDadosEmpDesenvolvedoraECF() throws RestServiceException {
		CacheDesenvolvedoraECFServiceImpl cacheDesenvolvedoraECFServiceImpl = cacheDesenvolvedoraECFService.get();
		try {
			return cacheDesenvolvedoraECFServiceImpl.pesquisarDadosEmpDesenvolvedoraECF();
		} catch (SQLException e) {
			throw new RestServiceException(e.getMessage(), e);
		}
	}
	/**
	 * Starts from the general cached record. For a non-zero agency it overwrites usuarioPAFCNPJ,
	 * usuarioPAFInscricaoEstadual and usuarioPAFInscricaoMunicipal with the agency's cached
	 * values.
	 */
	private DadosEmpDesenvolvedoraECF getDadosEmpDesenvolvedoraECF(Integer agenciaID) throws RestServiceException {
		DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECF = null;
		try {
			dadosEmpDesenvolvedoraECF = getDadosEmpDesenvolvedoraECF();
			//Com agencia informada, os dados do usuario PAF vem do cache da agencia
			if (agenciaID != 0) {
				CacheDesenvolvedoraECFAgenciaServiceImpl cacheDesenvolvedoraECFAgenciaServiceImpl = cacheDesenvolvedoraECFAgenciaService.get();
				DadosEmpDesenvolvedoraECF dadosEmpDesenvolvedoraECFAgencia = cacheDesenvolvedoraECFAgenciaServiceImpl.pesquisarDadosEmpDesenvolvedoraECFAgencia(agenciaID);
				dadosEmpDesenvolvedoraECF.setUsuarioPAFCNPJ(dadosEmpDesenvolvedoraECFAgencia.getUsuarioPAFCNPJ());
				dadosEmpDesenvolvedoraECF.setUsuarioPAFInscricaoEstadual(dadosEmpDesenvolvedoraECFAgencia.getUsuarioPAFInscricaoEstadual());
				dadosEmpDesenvolvedoraECF.setUsuarioPAFInscricaoMunicipal(dadosEmpDesenvolvedoraECFAgencia.getUsuarioPAFInscricaoMunicipal());
			}
			return dadosEmpDesenvolvedoraECF;
		} catch (SQLException e) {
			throw new RestServiceException(e.getMessage(), e);
		} catch (RestServiceException e) {
			throw e;
		}	
	}

	
}

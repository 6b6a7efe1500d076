/*
 * Implements the EmbarcadaWS operations as thin delegates to EmbarcadaServicoService, and each
 * operation points the call at a REST target for one path under "embarcada/". Every method follows
 * the same order: fetch a service from its Instance, select an RJWebTarget by an
 * AnnotationLiteralRestClient qualifier carrying the path, then call the service method of the
 * same purpose with that target and the caller's arguments. Results and RestServiceException pass
 * back to the caller unchanged. Only atualizarBoltoEmbarcada does work of its own, building a
 * string parameter map from a VendaPassagemVO before delegating.
 */
package br.com.lanbemex.ecf.impl;

import br.com.lanbemex.ecf.EmbarcadaServicoService;
import br.com.lanbemex.ecf.EmbarcadaWS;
import br.com.lanbemex.model.cdi.qualifiers.DateFormatEnum;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJDateFormat;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
import br.com.lanbemex.server.rest.dto.CabecalhoDivDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaEncerramentoDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTOList;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.LocalidadeDTO;
import br.com.lanbemex.server.rest.dto.PrecoVigenteDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.service.domain.vo.VendaPassagemVO;
import br.com.lanbemex.util.rest.client.AnnotationLiteralRestClient;
import br.com.lanbemex.util.rest.client.RJWebTarget;

import com.lanbemex.srvp.comm.utilerias.Utilerias;

import java.text.DateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

/**
 * A single instance serves the whole application, so per-call state lives in locals; the service
 * and web target are resolved through Instance on every call rather than held in fields.
 */
@ApplicationScoped
public class EmbarcadaWSImpl implements EmbarcadaWS {

  /**
   * Resolved with get() inside each method instead of being injected directly, so each call
   * obtains the bean under whatever scope EmbarcadaServicoService declares.
   */
  @Inject
  private Instance<EmbarcadaServicoService> embarcadaServicoServiceInstance;

  @RJTimeUtilsQualifier
  @Inject
  private RJTimeUtils rJTimeUtils;

  @RJDadosSessao
  @Inject
  private DadosSessao dadosSessao;

  @RJDateFormat(DateFormatEnum.DATA_HORA_BANCO_DEMON)
  @Inject
  private DateFormat dateFormat;

  /**
   * Read only by atualizarBoltoEmbarcada, which uses it to turn the trip date into the "bofec"
   * parameter.
   */
  @RJDateFormat(DateFormatEnum.DATA_BANCO_DEMON)
  @Inject
  private DateFormat dataDemonFormat;

  /**
   * Unqualified handle on all RJWebTarget beans; methods narrow it with select and a path-bearing
   * qualifier before calling get().
   */
  @Inject
  private Instance<RJWebTarget> rjWebTarget;

  @Override
  public void salvaEmbarcadaServico(EmbarcadaServicoDTO dto) throws RestServiceException {
    // With CDI, get() throws if no EmbarcadaServicoService bean resolves or if several do, so a
    // wiring problem surfaces here before any request is attempted.
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // select returns a narrowed Instance and does not build the target yet; the path string inside
    // the qualifier decides which configured RJWebTarget get() returns, so a mistyped path fails
    // at resolution, not at the service.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/salvarEmbarcadasServicos"));

    // The dto goes to the service as given, with no null check here; the service call receives the
    // already-resolved target.
    embarcadaServicoService.salvaEmbarcadaServico(webTarget.get(), dto);
  }

  @Override
  public void salvarEmbarcadasServicosList(EmbarcadaServicoDTOList dtoList)
      throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Same pattern as the single-item save, but the list endpoint is chosen so the whole
    // EmbarcadaServicoDTOList goes in one service call.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/salvarEmbarcadasServicosList"));

    embarcadaServicoService.salvarEmbarcadasServicosList(webTarget.get(), dtoList);
  };

  @Override
  public Collection<FiscalImpressoraDTO> buscaPorImpressoras(int codAgencia) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // The agency code is a primitive int, so a caller cannot pass null here; it is forwarded as
    // given.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscarEmbarcadasServicos"));

    return embarcadaServicoService.buscaPorImpressoras(webTarget.get(), codAgencia);
  }

  @Override
  public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico() throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Overload with no filter; the agency-filtered overload below resolves a target with the same
    // path and differs only in the argument handed to the service.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscarEmbarcadasServicos"));

    return embarcadaServicoService.buscaEmbarcadaServico(webTarget.get());
  }

  @Override
  public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(int codAgencia) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscarEmbarcadasServicos"));

    return embarcadaServicoService.buscaEmbarcadaServico(webTarget.get(), codAgencia);
  }

  @Override
  public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(String serieImpressora) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Selecting by printer serial uses its own path, distinct from the agency and printer-id
    // lookups.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscarEmbarcadasServicosPorImpressora"));

    return embarcadaServicoService.buscaEmbarcadaServico(webTarget.get(), serieImpressora);
  }

  @Override
  public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(Long codImpressora) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // A Long id, not the serial String, is what separates this overload from the previous one at
    // compile time; passing a null literal to buscaEmbarcadaServico would be ambiguous between the
    // String and Long versions.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscarEmbarcadasServicosPorImpressoraId"));

    return embarcadaServicoService.buscaEmbarcadaServico(webTarget.get(), codImpressora);
  }

  @Override
  public Collection<PrecoVigenteDTO> buscarPrecoVigente() throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Takes no arguments; the collection returned by the service is passed back as is.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscaPrecoVigente"));

    return embarcadaServicoService.buscarPrecoVigente(webTarget.get());
  }

  @Override
  public Integer salvarEmbarcadaSincronia(EmbarcadaSincroniaDTO dto) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Returns whatever Integer the service produces for the saved synchronization record,
    // unchanged.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/salvarEmbarcadaSincronia"));

    return embarcadaServicoService.salvarEmbarcadaSincronia(webTarget.get(), dto);
  }

  @Override
  public List<EmbarcadaSincroniaDTO> buscaPorUltimaSincronia(String dispositivo) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // The device identifier string is forwarded as given; no trimming or validation happens here.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscaPorUltimaSincronia"));

    return embarcadaServicoService.buscaPorUltimaSincronia(webTarget.get(), dispositivo);
  }

  @Override
  public LocalidadeDTO buscaLocalidadePorId(Integer localidadeId) throws RestServiceException{

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // A null localidadeId is not rejected here and reaches the service as null.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscaLocalidadePorId"));

    return embarcadaServicoService.buscaLocalidadePorId(webTarget.get(), localidadeId);
  }

  @Override
  public Boolean salvaVendasBackup(EmbarcadaBackupDTOList embarcadaBackupDTOList) throws RestServiceException{
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // The Boolean result comes straight from the service; callers should not assume it is
    // non-null, since this method does not unbox it.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/salvaVendasBackup"));

    return embarcadaServicoService.salvaVendasBackup(webTarget.get(),embarcadaBackupDTOList);
  }

  @Override
  public List<EmbarcadaBackupDTO> recuperaTodasVendasNaoImpressas() throws RestServiceException{
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Unlike recuperaVendasNaoImpressas below, no device filter is passed, so the path alone
    // distinguishes the two queries.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/recuperaTodasVendasNaoImpressas"));

    return embarcadaServicoService.recuperaTodasVendasNaoImpressas(webTarget.get());
  }

  @Override
  public List<EmbarcadaBackupDTO> recuperaVendasNaoImpressas(String codigoDispositivo) throws RestServiceException{
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/recuperaVendasNaoImpressas"));

    return embarcadaServicoService.recuperaVendasNaoImpressas(webTarget.get(),codigoDispositivo);
  }

  @Override
  public List<EmbarcadaBackupDTO> recuperaNaoImpressasPorImpressora(Long codImpressora) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Filters by the printer's numeric id rather than by device code.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/recuperaNaoImpressasPorImpressora"));

    return embarcadaServicoService.recuperaNaoImpressasPorImpressora(webTarget.get(),codImpressora);
  }



  @Override
  public boolean vendaBackupJaImpressa(EmbarcadaBackupDTO embarcadaBackupDTO) throws RestServiceException{
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Declared to return primitive boolean, so the service's result is returned directly as that
    // type.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/vendaBackupJaImpressa"));

    return embarcadaServicoService.vendaBackupJaImpressa(webTarget.get(),embarcadaBackupDTO);
  }

  @Override
  public void atualizaUsuarios(EmbarcadaUsuariosDTOList embarcadaUsuariosDTOList) throws RestServiceException{
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Fire-and-forget from the caller's view: nothing is returned, and only a RestServiceException
    // signals failure.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/atualizaUsuarios"));

    embarcadaServicoService.atualizaUsuarios(webTarget.get(), embarcadaUsuariosDTOList);
  };

  @Override
  public List<EmbarcadaUsuariosDTO> buscaUsuariosPorAgencia(Integer agencia) throws RestServiceException {

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Agency is a boxed Integer here, unlike the int used by buscaPorImpressoras, so null can
    // reach the service.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscaUsuariosPorAgencia"));

    return embarcadaServicoService.buscaUsuariosPorAgencia(webTarget.get(), agencia);
  }

  @Override
  public Integer retornaSequenciaVenda(String codDispositivo) throws RestServiceException {

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Returns the service's Integer unchanged for the given device code.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/retornaSequenciaVenda"));

    return embarcadaServicoService.retornaSequenciaVenda(webTarget.get(), codDispositivo);
  }
  
  @Override
  public List<EmbarcadaSincroniaDTO> buscarSincroniasPendentes(final String codigoDispositivo) throws RestServiceException {

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // The parameter is final only within this method; it is passed straight to the service.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/buscarSincroniasPendentes"));

    return embarcadaServicoService.buscarSincroniasPendentes(webTarget.get(),codigoDispositivo);
  }
  
  @Override
  public void atualizarBoltoEmbarcada(VendaPassagemVO vendaPassagemVO) throws RestServiceException {
    
    // Only method that prepares data before delegating: three string entries keyed "ccf", "bofec"
    // and "bocj" are what the service receives instead of the VO itself.
    Map<String, String> parametros = new HashMap<>();
    // getCcf() is trimmed before padding, so a null CCF raises a NullPointerException here, before
    // any request; the trimmed value goes to Utilerias.formatLeftCaracter with width 6 and fill
    // "0".
    String ccf = Utilerias.formatLeftCaracter(vendaPassagemVO.getCcf().trim(), 6, "0");
    parametros.put("ccf", ccf);
    // A null trip date raises a NullPointerException on getTime() before the map is sent; the
    // value is formatted with the DATA_BANCO_DEMON pattern rather than the date-time one.
    parametros.put("bofec", dataDemonFormat.format(vendaPassagemVO.getDataViagem().getTime()));
    // The driver code is stored as given, so the map may hold a null value here.
    parametros.put("bocj", vendaPassagemVO.getCodigoMotorista());

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // The map is built before the service and target are resolved, so bad VO data fails without
    // any lookup being made.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/atualizaBoleto"));

    embarcadaServicoService.atualizarBoltoEmbarcada(webTarget.get(), parametros);
    
  }
  
  @Override
  public Boolean hasAberturaEmAberto(String idDispositivo) throws RestServiceException {

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();

    // Returns the service's Boolean for the device without converting null to false.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/hasAberturaEmAberto"));

    return embarcadaServicoService.hasAberturaEmAberto(webTarget.get(), idDispositivo);
  }

  @Override
  public void salvarEmbarcadaEncerramento(EmbarcadaEncerramentoDTOList dtoList) throws RestServiceException {
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();
    // Sends the whole encerramento list through one service call.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/salvarEmbarcadaEncerramento"));
    embarcadaServicoService.salvarEmbarcadaEncerramento(webTarget.get(), dtoList);
  }
  
  @Override
  public void atualizarEmbarcadaSincronia(EmbarcadaSincroniaDTO dto) throws RestServiceException {
    
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();
    // Separate path from salvarEmbarcadaSincronia: this updates an existing synchronization record
    // and returns nothing.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/atualizarEmbarcadasSincronia"));
    embarcadaServicoService.atualizarEmbarcadaSincronia(webTarget.get(), dto);
  }
  
  @Override
  public List<EmbarcadaBackupDTO> recuperaVendasImpressas(String codigoDispositivo) throws RestServiceException {
    
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();
    // Both recuperaVendasImpressas overloads select the same path; they differ only in whether a
    // device code or a whole EmbarcadaSincroniaDTO is passed to the service.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/recuperaVendasImpressas"));
    return embarcadaServicoService.recuperaVendasImpressas(webTarget.get(), codigoDispositivo);
  }
  
  @Override
  public List<EmbarcadaBackupDTO> recuperaVendasImpressas(EmbarcadaSincroniaDTO embarcadaSincroniaDTO) throws RestServiceException {
    
    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();
    // The DTO is handed over whole, so which of its fields narrow the query is left to the
    // service.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/recuperaVendasImpressas"));
    return embarcadaServicoService.recuperaVendasImpressas(webTarget.get(), embarcadaSincroniaDTO);
  }
  
  @Override
  public CabecalhoDivDTO retornaCabecalhoDIV(Map<String, Integer> parametros) throws RestServiceException {

    EmbarcadaServicoService embarcadaServicoService = embarcadaServicoServiceInstance.get();
    // The Map of Integer parameters is forwarded as is; its keys are not checked or completed
    // here.
    Instance<RJWebTarget> webTarget = rjWebTarget.select(new AnnotationLiteralRestClient("embarcada/retornaCabecalhoDIV"));
    return embarcadaServicoService.retornaCabecalhoDIV(webTarget.get(), parametros);
    
  }  
  
}

/*
 * Declares the embarcada operations without a target: the same calls as EmbarcadaServicoService
 * minus the RJWebTarget argument, each failing with RestServiceException. Only
 * atualizarBoltoEmbarcada changes its argument, taking a domain VendaPassagemVO where the service
 * takes a raw map of parameters.
 */
package br.com.lanbemex.ecf;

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

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface EmbarcadaWS {
	
	public void salvaEmbarcadaServico(EmbarcadaServicoDTO embarcadaServicoDTO) throws RestServiceException;
	
	public void salvarEmbarcadasServicosList(EmbarcadaServicoDTOList dtoList) throws RestServiceException;
	
	public Collection<FiscalImpressoraDTO> buscaPorImpressoras(int idAgencia) throws RestServiceException;
	
	/**
	 * The overloads differ only in the argument: none, an int agency code, a String printer series
	 * or a Long printer code. An Integer unboxes to the int version and a long literal boxes to
	 * the Long one; a bare null matches both String and Long and is a compile error.
	 */
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico() throws RestServiceException;
	
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(int codAgencia) throws RestServiceException;
	
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(String serieImpressora) throws RestServiceException;
	
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(Long codImpressora) throws RestServiceException;
	
	public Collection<PrecoVigenteDTO> buscarPrecoVigente() throws RestServiceException;
	
	public Integer salvarEmbarcadaSincronia(EmbarcadaSincroniaDTO embarcadaSincroniaDTO) throws RestServiceException;	
	
	public List<EmbarcadaSincroniaDTO> buscaPorUltimaSincronia(String codigoDispositivo) throws RestServiceException;
	
	public LocalidadeDTO buscaLocalidadePorId(Integer id) throws RestServiceException;

	/**
	 * The boxed Boolean results here and in hasAberturaEmAberto can be null, while
	 * vendaBackupJaImpressa returns a primitive boolean.
	 */
	public Boolean salvaVendasBackup(EmbarcadaBackupDTOList embarcadaBackupDTOList) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaTodasVendasNaoImpressas() throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaVendasNaoImpressas(String codigoDispositivo) throws RestServiceException;
	
	/**
	 * Takes a device code, or a sync record in the next overload; a bare null argument is
	 * ambiguous between the two and does not compile.
	 */
	public List<EmbarcadaBackupDTO> recuperaVendasImpressas(String codigoDispositivo) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaVendasImpressas(EmbarcadaSincroniaDTO dto) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaNaoImpressasPorImpressora(Long idImpWeb) throws RestServiceException;
	
	public boolean vendaBackupJaImpressa(EmbarcadaBackupDTO embarcadaBackupDTO) throws RestServiceException;
	
	public void atualizaUsuarios(EmbarcadaUsuariosDTOList embarcadaUsuariosDTOList) throws RestServiceException;
	
	public List<EmbarcadaUsuariosDTO> buscaUsuariosPorAgencia(Integer idAgencia) throws RestServiceException;
	
	public Integer retornaSequenciaVenda(String codigoDispositivo) throws RestServiceException;
	
	public void atualizarBoltoEmbarcada(VendaPassagemVO vendaPassagemVO) throws RestServiceException;
	
	public Boolean hasAberturaEmAberto(String codigoDispositivo) throws RestServiceException;
	
	public void salvarEmbarcadaEncerramento(EmbarcadaEncerramentoDTOList embarcadaEncerramentoDTOList) throws RestServiceException;
	
	public void atualizarEmbarcadaSincronia(EmbarcadaSincroniaDTO embarcadaSincronia) throws RestServiceException;
	
	public List<EmbarcadaSincroniaDTO> buscarSincroniasPendentes(String codigoDispositivo) throws RestServiceException;
	
	/**
	 * Takes String keys with Integer values, the same map type that
	 * EmbarcadaServicoService.retornaCabecalhoDIV accepts.
	 */
	public CabecalhoDivDTO retornaCabecalhoDIV(Map<String, Integer> mapCabecalho) throws RestServiceException;
	
}

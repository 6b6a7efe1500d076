/*
 * Declares the client-side calls for the embarcada operations. Each takes an RJWebTarget as its
 * first argument and fails with RestServiceException. The calls cover services, printers, current
 * prices, sync records, backup sales and their printed state, users, sale sequences, openings,
 * closings and the DIV header. EmbarcadaWS declares matching operations without the target; only
 * atualizarBoltoEmbarcada also changes its argument there, to a VendaPassagemVO.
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
import br.com.lanbemex.util.rest.client.RJWebTarget;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface EmbarcadaServicoService {
	
	public void salvaEmbarcadaServico(RJWebTarget target, EmbarcadaServicoDTO embarcadaServicoDTO) throws RestServiceException;
	
	public void salvarEmbarcadasServicosList(RJWebTarget target, EmbarcadaServicoDTOList embarcadaServicoDTOList) throws RestServiceException;
	
	public Collection<FiscalImpressoraDTO> buscaPorImpressoras(RJWebTarget target, int idAgencia) throws RestServiceException;
	
	/**
	 * The four buscaEmbarcadaServico overloads differ only in the second argument: none, an int
	 * agency code, a String printer series or a Long printer code.
	 */
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget target) throws RestServiceException;
	
	/**
	 * An int literal or an Integer picks this overload, while a long literal such as 5L boxes to
	 * the Long one. Passing a bare null as the second argument matches both the String and Long
	 * versions and does not compile.
	 */
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget target, int codAgencia) throws RestServiceException;
	
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget target, String serieImpressora) throws RestServiceException;
	
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget target, Long codImpressora) throws RestServiceException;
				
	public Collection<PrecoVigenteDTO> buscarPrecoVigente(RJWebTarget target) throws RestServiceException;
	
	public Integer salvarEmbarcadaSincronia(RJWebTarget target, EmbarcadaSincroniaDTO embarcadaSincroniaDTO) throws RestServiceException;	
	
	public List<EmbarcadaSincroniaDTO> buscaPorUltimaSincronia(RJWebTarget target, String codigoDispositivo) throws RestServiceException;
	
	public LocalidadeDTO buscaLocalidadePorId(RJWebTarget target, Integer id) throws RestServiceException;
	
	/**
	 * Returns a boxed Boolean, as hasAberturaEmAberto does; unboxing a null result in a condition
	 * throws NullPointerException, unlike vendaBackupJaImpressa, which returns a primitive
	 * boolean.
	 */
	public Boolean salvaVendasBackup(RJWebTarget target, EmbarcadaBackupDTOList embarcadaBackupDTOList) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaTodasVendasNaoImpressas(RJWebTarget target) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaVendasNaoImpressas(RJWebTarget target, String codigoDispositivo) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaNaoImpressasPorImpressora(RJWebTarget target, Long idImpWeb) throws RestServiceException;
	
	public boolean vendaBackupJaImpressa(RJWebTarget target, EmbarcadaBackupDTO embarcadaBackupDTO) throws RestServiceException;
	
	public void atualizaUsuarios(RJWebTarget target, EmbarcadaUsuariosDTOList embarcadaUsuariosDTOList) throws RestServiceException;
	
	public List<EmbarcadaUsuariosDTO> buscaUsuariosPorAgencia(RJWebTarget target, Integer idAgencia) throws RestServiceException;
	
	public Integer retornaSequenciaVenda(RJWebTarget target, String codigoDispositivo) throws RestServiceException;
	
	/**
	 * Takes a raw Map, so the compiler checks neither the key types nor the value types of
	 * parametros.
	 */
	public void atualizarBoltoEmbarcada(RJWebTarget target, Map parametros) throws RestServiceException;
	
	public Boolean hasAberturaEmAberto(RJWebTarget target, String codigoDispositivo) throws RestServiceException;
	
	public void salvarEmbarcadaEncerramento(RJWebTarget target, EmbarcadaEncerramentoDTOList embarcadaEncerramentoDTOList) throws RestServiceException;
	
	public List<EmbarcadaSincroniaDTO> buscarSincroniasPendentes(RJWebTarget target, String codigoDispositivo) throws RestServiceException;
	
	public void atualizarEmbarcadaSincronia(RJWebTarget target, EmbarcadaSincroniaDTO embarcadaSincronia) throws RestServiceException;

	/**
	 * The two recuperaVendasImpressas overloads take either a sync record or a device code; a bare
	 * null argument is ambiguous between them and does not compile.
	 */
	public List<EmbarcadaBackupDTO> recuperaVendasImpressas(RJWebTarget webTarget, EmbarcadaSincroniaDTO dto) throws RestServiceException;
	
	public List<EmbarcadaBackupDTO> recuperaVendasImpressas(RJWebTarget target, String codigoDispositivo) throws RestServiceException;
		
	public CabecalhoDivDTO retornaCabecalhoDIV(RJWebTarget target, Map<String, Integer> mapCabecalho) throws RestServiceException;
	
}

/*
 * Implements the embarked-service client by passing every call to the inherited returnResult. That
 * method receives the caller's RJWebTarget, an optional request value and the class to read the
 * response as. The caller's target chooses the endpoint, and the argument's Java type only picks
 * which overload runs. List replies arrive as wrapper DTOs and are unwrapped with their getter
 * before return. Save and update methods declared void still ask for a Boolean reply and drop it.
 */
package br.com.lanbemex.ecf.impl;

import br.com.lanbemex.ecf.EmbarcadaServicoService;
import br.com.lanbemex.server.rest.dto.CabecalhoDivDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaBackupDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaEncerramentoDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTOList;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaUsuariosDTOList;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTO;
import br.com.lanbemex.server.rest.dto.FiscalImpressoraDTOList;
import br.com.lanbemex.server.rest.dto.LocalidadeDTO;
import br.com.lanbemex.server.rest.dto.PrecoVigenteDTO;
import br.com.lanbemex.server.rest.dto.PrecoVigenteDTOList;
import br.com.lanbemex.server.rest.exception.RestServiceException;
import br.com.lanbemex.util.rest.client.RJWebTarget;
import br.com.lanbemex.util.rest.client.RestServiceImpl;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own, so each call depends only on its arguments and on what
 * RestServiceImpl provides.
 */
public class EmbarcadaServicoServiceImpl extends RestServiceImpl implements EmbarcadaServicoService
{

	@Override
	public void salvaEmbarcadaServico(RJWebTarget webTarget, EmbarcadaServicoDTO dto) throws RestServiceException
	{
		// The Boolean reply is read only to complete the call and is then dropped, so a false
		// answer is never passed on to the caller.
		returnResult(webTarget, dto, Boolean.class);
		
	}

	@Override
	public Collection<FiscalImpressoraDTO> buscaPorImpressoras(RJWebTarget webTarget,int codAgencia) throws RestServiceException
	{
		// The int agency code is autoboxed to Integer as the request value, and the printers are
		// taken out of the FiscalImpressoraDTOList wrapper with getList.
		return this.returnResult(webTarget, codAgencia, FiscalImpressoraDTOList.class).getList();
		
	}

	@Override
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget webTarget) throws RestServiceException
	{
		// Uses the two-argument returnResult with no request value, so the target alone defines
		// what is fetched.
		return returnResult(webTarget, EmbarcadaServicoDTOList.class).getEmbarcadaServicoDTOs();
	}

	/**
	 * The buscaEmbarcadaServico overloads differ only in the key they send: nothing, an int agency
	 * code, a String serial or a Long printer code. For example, a call with 12 binds to the int
	 * version and a call with 12L to the Long one.
	 */
	@Override
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget webTarget, int codAgencia) throws RestServiceException
	{

		return returnResult(webTarget, codAgencia, EmbarcadaServicoDTOList.class).getEmbarcadaServicoDTOs();
		
	}

	@Override
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget webTarget, String serieImpressora) throws RestServiceException
	{
		return returnResult(webTarget, serieImpressora, EmbarcadaServicoDTOList.class).getEmbarcadaServicoDTOs();
	}

	@Override
	public Collection<EmbarcadaServicoDTO> buscaEmbarcadaServico(RJWebTarget webTarget, Long codImpressora) throws RestServiceException
	{
		return returnResult(webTarget, codImpressora, EmbarcadaServicoDTOList.class).getEmbarcadaServicoDTOs();
	}
	
	@Override
	public Collection<PrecoVigenteDTO> buscarPrecoVigente(RJWebTarget webTarget) throws RestServiceException
	{
		return returnResult(webTarget, PrecoVigenteDTOList.class).getList();
	}
	
	@Override
	public Integer salvarEmbarcadaSincronia(RJWebTarget webTarget, EmbarcadaSincroniaDTO dto) throws RestServiceException
	{
		// The Integer read from the reply is returned unchanged.
		return returnResult(webTarget, dto, Integer.class);
	}
	
	@Override
	public List<EmbarcadaSincroniaDTO> buscaPorUltimaSincronia(RJWebTarget webTarget, String dispositivo) throws RestServiceException
	{
		return returnResult(webTarget, dispositivo, EmbarcadaSincroniaDTOList.class).getEmbarcadaSincroniaDTOList();
	}
	
	@Override
	public LocalidadeDTO buscaLocalidadePorId(RJWebTarget webTarget, Integer localidadeId) throws RestServiceException
	{
		// The reply is a single object, so it is returned as read with no wrapper to unwrap.
		return returnResult(webTarget, localidadeId, LocalidadeDTO.class);
	}

	@Override
	public Boolean salvaVendasBackup(RJWebTarget webTarget, EmbarcadaBackupDTOList embarcadaBackupDTOList) throws RestServiceException 
	{
		// The whole backup list goes out in one request, and the server's Boolean is passed back
		// as is.
		return returnResult(webTarget, embarcadaBackupDTOList, Boolean.class);
	}
	
	@Override
	public List<EmbarcadaBackupDTO> recuperaTodasVendasNaoImpressas(RJWebTarget webTarget) throws RestServiceException 
	{
		// Sends no request value, so unlike the per-device and per-printer variants it asks the
		// target for every unprinted sale.
		return returnResult(webTarget, EmbarcadaBackupDTOList.class).getEmbarcadaBackupDTOs();
	}
	
	@Override
	public List<EmbarcadaBackupDTO> recuperaVendasNaoImpressas(RJWebTarget webTarget, String codigoDispositivo) throws RestServiceException 
	{
		return returnResult(webTarget, codigoDispositivo, EmbarcadaBackupDTOList.class).getEmbarcadaBackupDTOs();
	}
	
	@Override
	public List<EmbarcadaBackupDTO> recuperaNaoImpressasPorImpressora(RJWebTarget webTarget, Long codImpressora) throws RestServiceException
	{
		return returnResult(webTarget, codImpressora, EmbarcadaBackupDTOList.class).getEmbarcadaBackupDTOs();
	}

	@Override
	public void salvarEmbarcadasServicosList(RJWebTarget webTarget, EmbarcadaServicoDTOList dtoList) throws RestServiceException 
	{
		// Works like salvaEmbarcadaServico but sends the whole EmbarcadaServicoDTOList in one
		// request, again discarding the Boolean reply.
		returnResult(webTarget, dtoList, Boolean.class);
		
	}

	@Override
	public boolean vendaBackupJaImpressa(RJWebTarget webTarget, EmbarcadaBackupDTO embarcadaBackupDTO) throws RestServiceException 
	{
		// The Boolean from returnResult is auto-unboxed into the primitive return type, so if it
		// were null this line would throw NullPointerException instead of returning.
		return returnResult(webTarget, embarcadaBackupDTO, Boolean.class);
	}

	@Override
	public void atualizaUsuarios(RJWebTarget webTarget, EmbarcadaUsuariosDTOList embarcadaUsuariosDTOList) throws RestServiceException
	{
		returnResult(webTarget, embarcadaUsuariosDTOList, Boolean.class);
		
	}

	@Override
	public List<EmbarcadaUsuariosDTO> buscaUsuariosPorAgencia(RJWebTarget webTarget, Integer agencia) throws RestServiceException 
	{
		return returnResult(webTarget, agencia, EmbarcadaUsuariosDTOList.class).getEmbarcadaUsuariosDTOs();
	}

	@Override
	public Integer retornaSequenciaVenda(RJWebTarget rjWebTarget, String codDispositivo) throws RestServiceException
	{
		return returnResult(rjWebTarget, codDispositivo, Integer.class);
	}

	@Override
	public void atualizarBoltoEmbarcada(RJWebTarget rjWebTarget, Map parametros) throws RestServiceException 
	{
		// parametros is a raw Map, so its key and value types go unchecked at compile time, while
		// retornaCabecalhoDIV below requires Map<String, Integer>.
		returnResult(rjWebTarget, parametros, Boolean.class);
		
	}

	@Override
	public Boolean hasAberturaEmAberto(RJWebTarget rjWebTarget, String codDispositivo) throws RestServiceException
	{
		// Returned as a Boolean object without unboxing, so a null reply reaches the caller as
		// null.
		return returnResult(rjWebTarget, codDispositivo, Boolean.class);
	}

	@Override
	public void salvarEmbarcadaEncerramento(RJWebTarget webTarget, EmbarcadaEncerramentoDTOList dtoList) throws RestServiceException
	{
		returnResult(webTarget, dtoList, Boolean.class);
	}

	@Override
	public List<EmbarcadaSincroniaDTO> buscarSincroniasPendentes(RJWebTarget rjWebTarget, String codigoDispositivo) throws RestServiceException 
	{
		// Has the same call shape as buscaPorUltimaSincronia, so only the target supplied by the
		// caller tells pending syncs apart from the latest one.
		return returnResult(rjWebTarget, codigoDispositivo, EmbarcadaSincroniaDTOList.class).getEmbarcadaSincroniaDTOList();
	}

	@Override
	public void atualizarEmbarcadaSincronia(RJWebTarget rjWebTarget, EmbarcadaSincroniaDTO dto) throws RestServiceException 
	{
		returnResult(rjWebTarget, dto, Boolean.class);
	}

	@Override
	public List<EmbarcadaBackupDTO> recuperaVendasImpressas(RJWebTarget rjWebTarget, String codigoDispositivo) throws RestServiceException 
	{
		return returnResult(rjWebTarget, codigoDispositivo, EmbarcadaBackupDTOList.class).getEmbarcadaBackupDTOs();
	}
	
	@Override
	public List<EmbarcadaBackupDTO> recuperaVendasImpressas(RJWebTarget rjWebTarget, EmbarcadaSincroniaDTO embarcadaSincroniaDTO) throws RestServiceException 
	{
		// This overload of recuperaVendasImpressas sends a whole sync DTO instead of a device code
		// string, and it unwraps the backup list the same way.
		return returnResult(rjWebTarget, embarcadaSincroniaDTO, EmbarcadaBackupDTOList.class).getEmbarcadaBackupDTOs();
	}

	@Override
	public CabecalhoDivDTO retornaCabecalhoDIV(RJWebTarget rjWebTarget, Map<String, Integer> parametros) throws RestServiceException
	{
		// Sends the String-to-Integer parameter map and reads the reply directly as a
		// CabecalhoDivDTO.
		return returnResult(rjWebTarget, parametros, CabecalhoDivDTO.class);
	}


}

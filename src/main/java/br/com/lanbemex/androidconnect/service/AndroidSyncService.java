/*
 * Contract for moving data between this program and a connected device: pushing services and
 * prices to it, pulling sales from it, and reading or updating what it holds. All eleven methods
 * declare DeviceNotFound, so every call must handle the case where no device is reached.
 */
package br.com.lanbemex.androidconnect.service;

import br.com.lanbemex.androidconnect.VendasNaoImpressas;
import br.com.lanbemex.androidconnect.exceptions.DeviceNotFound;
import br.com.lanbemex.androidconnect.vo.TrechoEmbarcada;
import br.com.lanbemex.ecf.PassagemEmbarcadaVO;
import br.com.lanbemex.exception.EmbarcadaSemVendasException;
import br.com.lanbemex.server.rest.dto.EmbarcadaServicoDTO;
import br.com.lanbemex.server.rest.dto.EmbarcadaSincroniaDTO;
import br.com.lanbemex.server.rest.dto.PrecoVigenteDTO;
import br.com.lanbemex.server.rest.exception.RestServiceException;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.enterprise.event.Observes;

public interface AndroidSyncService {

    /**
     * After the specific checked exceptions, the clause ends with Exception, so callers must
     * handle any checked exception; the result is a list of TrechoEmbarcada.
     */
    List<TrechoEmbarcada> enviaDados(List<EmbarcadaServicoDTO> servico, PrecoVigenteDTO tabelaPreco, Boolean taxaEmbarque, String md5, String idEcf, Boolean exigeCPF, Boolean exigeRG, Boolean exigeNome,
	    Boolean bilheteCancelavel, Integer poltronaFixa, Integer agencia, String grupo, Boolean exibeSeguro) throws DeviceNotFound, SQLException, ClassNotFoundException, InterruptedException, ExecutionException, Exception;

    Collection<PassagemEmbarcadaVO> baixaVendas(String impressoraSerie, Integer agencia) throws SQLException, DeviceNotFound, ParseException, EmbarcadaSemVendasException, RestServiceException;

    String getCodigoDispositivo() throws DeviceNotFound;

    void atualizaDivAhve(List<EmbarcadaSincroniaDTO> divisoes) throws DeviceNotFound, SQLException;

    void encerraHorario(List<Integer> listDiv) throws DeviceNotFound, SQLException;

    List<Integer> divNoDispositivo() throws DeviceNotFound, SQLException;

    List<TrechoEmbarcada> trechoNoDispositivo(String servico) throws DeviceNotFound, SQLException;

    List<String> servicosNoDispositivo() throws DeviceNotFound, SQLException;

    void gravaVendaEmitida(PassagemEmbarcadaVO venda) throws DeviceNotFound, SQLException;

    /**
     * Overload of the list form above that takes one Integer; which of the two runs is chosen at
     * compile time by the argument type.
     */
    void encerraHorario(Integer div) throws DeviceNotFound, SQLException;

    void retornarVendasNaoImpressas(@Observes @VendasNaoImpressas List<PassagemEmbarcadaVO> vendas) throws SQLException, DeviceNotFound;

}

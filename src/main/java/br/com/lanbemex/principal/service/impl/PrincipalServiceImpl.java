/*
 * Queries the services for a trip and opens the connection to the remote host, both through the
 * injected AS400Comm. getConsulta turns the screen's VO into codes and Calendars and takes the
 * modality from the session. conectar uses the configuration bound from DadosSessao. When the
 * session has none, it first loads the local configuration through the CDI container and stores it
 * in the session. Each result is computed before returning and wrapped in an AsyncFutureResult.
 */
package br.com.lanbemex.principal.service.impl;

import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.exception.ConfiguracaoException;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.cdi.qualifiers.RJTimeUtilsQualifier;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.principal.model.consulta.xml.RetornoConsulta;
import br.com.lanbemex.principal.service.PrincipalService;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.rjfx.time.RJTimeUtils;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.PrincipalVO;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.enums.Modalidade;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;

import java.util.Calendar;
import java.util.concurrent.Future;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class PrincipalServiceImpl implements PrincipalService {

    @Inject
    @AS400Connector
    private AS400Comm aS400Comm;
    @Inject
    @RJTimeUtilsQualifier
    private RJTimeUtils timeUtils;
    @Inject
    @RJDadosSessao
    private DadosSessao dadosSessao;
    /**
     * Bound to the session's configuration property in postConstruct; get() returns null while the
     * session holds no configuration.
     */
    private final ObjectProperty<ConfiguracaoVO> configuracaoVO = new SimpleObjectProperty(this, "configuracaoVO");

    @PostConstruct
    private void postConstruct() {
        configuracaoVO.bind(dadosSessao.configuracaoVOProperty());
    }

    @Override
    public Future<RetornoConsulta> getConsulta(PrincipalVO principalVO) throws CommonException {
        final Integer origem = principalVO.getDestinoDe().getCodigo();
        final Integer destino = principalVO.getDestinoPara().getCodigo();
        final Calendar data = timeUtils.toCalendar(principalVO.getDataViagem());
        // The time is optional; when the VO has none, null is passed on to consultarServicos.
        Calendar horario = null;
        if (principalVO.getHorarioViagem() != null) {
            horario = timeUtils.toCalendar(principalVO.getHorarioViagem());
        }
        // The group comes from the VO's selection, while the modality comes from the session.
        final String grupo = principalVO.getGrupo().getCodigo();
        final Modalidade modalidade = dadosSessao.getModalidade();

        try {
            // consultarServicos runs synchronously, so the returned Future is already complete.
            return new AsyncFutureResult<>(new RetornoConsulta(aS400Comm.consultarServicos(origem, destino, data, horario, modalidade, grupo)));
        } catch (AS400MensagemException e) {
            throw new ComunicacaoAS400Exception(e);
        } catch (AS400Exception e) {
            throw new ComunicacaoAS400Exception("Erro ao buscar serviços", e);
        } catch (AS400TimeOutException e) {
            throw new ComunicacaoAS400Exception("Sistema não quer responder ou erro ao buscar serviços", e);
        }
    }

    @Override
    public Future<Boolean> conectar() throws CommonException {
        /**
         * Se não temos as configurações em sessão, vamos buscar no banco
         */
        ConfiguracaoVO configuracao = configuracaoVO.get();
        if (configuracao == null) {
            final CDIContainerSingleton cdiContainerSingleton = CDIContainerSingleton.getCdiContainerSingleton();
            final ConfiguracaoService configuracaoService = cdiContainerSingleton.getBean(ConfiguracaoService.class);
            try {
                configuracao = configuracaoService.getConfiguracaoLocal().get();
                // A null configuration, a null host or port 0 counts as missing; the
                // CommonException thrown here is caught below and rewrapped.
                if (configuracao == null || configuracao.getHostRemoto() == null || configuracao.getPortaA() == 0) {
                    throw new CommonException("Configurações Inexistentes");
                }
                dadosSessao.setConfiguracaoVO(configuracao);
            } catch (Exception e) {
                // Every failure while loading, the check above included, reaches the caller as
                // ConfiguracaoException carrying the restart message.
                throw new ConfiguracaoException("Dados de configuracao Inexistentes (Ao concluir a configuração, reinicie a aplicação!)", e);
            }
        }
        final String hostRemoto = configuracao.getHostRemoto();
        final Integer portaA = configuracao.getPortaA();

        try {
            // Only AS400Exception is caught here; whatever conectar returns becomes the Future's
            // value.
            return new AsyncFutureResult<>(aS400Comm.conectar(hostRemoto, portaA));
        } catch (AS400Exception e) {
            throw new ComunicacaoAS400Exception("Erro ao conectar no servidor remoto", e);
        }
    }
}

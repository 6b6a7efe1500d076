/*
 * Logs a user into the remote system through the injected AS400Comm and stores the result in the
 * session. Configuration and version come from properties bound to DadosSessao in init, so each
 * login sees the session's current values. A successful login saves the user session and group,
 * then attaches the TEF configuration found for that group. Remote errors become
 * ComunicacaoAS400Exception and anything else becomes CommonException.
 */
package br.com.lanbemex.principal.service.impl;

import br.com.lanbemex.configuracao.service.ConfiguracaoTefService;
import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.model.basic.Grupo;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.principal.service.LoginService;
import br.com.lanbemex.service.domain.vo.ConfiguracaoTEFVO;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.service.domain.vo.LoginVO;
import br.com.lanbemex.service.domain.vo.VersionVO;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;
import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

import java.util.concurrent.Future;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class LoginServiceImpl implements LoginService {

    @Inject
    @AS400Connector
    private AS400Comm aS400Comm;
    @Inject
    @RJDadosSessao
    private DadosSessao dadosSessao;
    @Inject
    private ConfiguracaoTefService configuracaoTefService;
    @Inject
    @CDILogger
    private Logger logger;

    /**
     * Both properties stay unset until init binds them; afterwards get() mirrors the session
     * property and is null if the session holds none.
     */
    private final ObjectProperty<ConfiguracaoVO> configuracaoVO = new SimpleObjectProperty(this, "configuracaoVO");
    private final ObjectProperty<VersionVO> versionVO = new SimpleObjectProperty(this, "versionVO");

    @PostConstruct
    private void init() {
        configuracaoVO.bind(dadosSessao.configuracaoVOProperty());
        versionVO.bind(dadosSessao.versionVOProperty());
    }

    @Override
    public UsuarioSessao login(LoginVO loginVO) throws CommonException {
        try {
            final ConfiguracaoVO configuracao = configuracaoVO.get();
            final VersionVO version = versionVO.get();

            final String codPontoVenda = configuracao.getCodPV();
            final String nroAutorizacao = configuracao.getNroAutorizacao();
            final String spawnEmpresa = "0";
            // On any attempt after the first, the connection is dropped and reopened before
            // logging in; the first attempt uses the connection as it stands.
            if (dadosSessao.isTentativaLogin()) {
                aS400Comm.desconectar();
                aS400Comm.conectar(configuracao.getHostRemoto(), configuracao.getPortaA());
            }

            // The flag is set before logar, so a failed login still forces a reconnect on the next
            // attempt.
            dadosSessao.setTentativaLogin(true);
            final UsuarioSessao usuarioSessao = aS400Comm.logar(loginVO.getUsuario(), loginVO.getSenha(), codPontoVenda, nroAutorizacao, version.getMajor(), version.getMinor(), version.getRevision(), spawnEmpresa);

            dadosSessao.setUsuarioSessao(usuarioSessao);
            // The group code fills both arguments of Grupo, and buscarInfoTEF reads it back
            // through getDescription, so this line must run before the TEF lookup.
            dadosSessao.setGrupo(new Grupo(usuarioSessao.getGrupo(), usuarioSessao.getGrupo()));

            dadosSessao.getConfiguracaoVO().setConfiguracaoTEF(buscarInfoTEF());
            return usuarioSessao;
        } catch (AS400MensagemException e) {
            throw new ComunicacaoAS400Exception(e);
        } catch (AS400Exception e) {
            throw new ComunicacaoAS400Exception("Erro ao efetuar Login", e);
        } catch (AS400TimeOutException e) {
            throw new ComunicacaoAS400Exception("O sistema não quer responder ou login incorreto!", e);
        } catch (Exception e) {
            throw new CommonException("Error na configuração. Verifique as configurações do SRVP-FX.", e);
        }
    }

    /**
     * Waits on the TEF future; on any failure it logs an error and returns null, so a TEF problem
     * never makes the login fail.
     */
    private ConfiguracaoTEFVO buscarInfoTEF() {
        ConfiguracaoTEFVO confTEF = null;

        try {
            Future<ConfiguracaoTEFVO> futureConfiguracaoTef = configuracaoTefService.getConfiguracaoTef(dadosSessao.getGrupo().getDescription());
            confTEF = futureConfiguracaoTef.get();
        } catch (Exception e) {
            logger.error("Nao foi possivel carregar configuracoes TEF");
        }
        return confTEF;
    }

}

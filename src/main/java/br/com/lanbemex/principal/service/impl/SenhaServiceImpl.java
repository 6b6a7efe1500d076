/*
 * Forwards password and agency changes to the injected AS400Comm and returns its boolean result
 * unchanged.
 */
package br.com.lanbemex.principal.service.impl;

import br.com.lanbemex.driver.AS400Connector;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.principal.service.SenhaService;

import com.lanbemex.srvp.comm.AS400Comm;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.exceptions.AS400MensagemException;
import com.lanbemex.srvp.comm.exceptions.AS400TimeOutException;

import javax.inject.Inject;

public class SenhaServiceImpl implements SenhaService {
    @Inject
    @AS400Connector
    private AS400Comm aS400Comm;

    @Override
    public boolean alterarSenha(String usuario, String senhaAntiga, String novaSenha) throws ComunicacaoAS400Exception {
        try {
            // The user name and both passwords go to the remote call in order, with no local check
            // on them.
            return aS400Comm.alterarSenha(usuario, senhaAntiga, novaSenha);
        } catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
            // Each of the three remote exception types becomes the cause of the wrapper, which
            // adds no message of its own.
            throw new ComunicacaoAS400Exception(e);
        }
    }

    @Override
    public boolean alterarAgencia(int agenciaAtual, int novaAgencia) throws ComunicacaoAS400Exception {
        try {
            return aS400Comm.alterarAgenciaUsuario(agenciaAtual, novaAgencia);
        } catch (AS400Exception | AS400TimeOutException | AS400MensagemException e) {
            throw new ComunicacaoAS400Exception(e);
        }
    }
}

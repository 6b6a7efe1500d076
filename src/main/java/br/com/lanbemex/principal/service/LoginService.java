/*
 * Contract for logging a user into the remote system and returning that user's session.
 */
package br.com.lanbemex.principal.service;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.service.domain.vo.LoginVO;

import com.lanbemex.srvp.comm.returns.transporte.UsuarioSessao;

public interface LoginService {
    UsuarioSessao login(LoginVO loginVO) throws CommonException;
}

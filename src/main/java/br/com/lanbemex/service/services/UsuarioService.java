/*
 * Declares a single call that returns the user list and reports AS400 communication failures as
 * ComunicacaoAS400Exception.
 */
package br.com.lanbemex.service.services;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.util.List;

public interface UsuarioService extends IService {

	public List<Usuario> getListUsuarios() throws ComunicacaoAS400Exception;

}

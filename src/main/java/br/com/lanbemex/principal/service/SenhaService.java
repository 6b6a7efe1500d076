/*
 * Contract for changing a user's password and the user's agency on the remote system.
 */
package br.com.lanbemex.principal.service;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;

public interface SenhaService {
    boolean alterarSenha(String usuario, String senhaAntiga,String novaSenha) throws ComunicacaoAS400Exception;

    boolean alterarAgencia(int agenciaAtual, int novaAgencia) throws ComunicacaoAS400Exception;
}

/*
 * Contract for local configuration: reading it as a Future, saving it, and building it from a
 * file, with every method free to throw any Exception.
 */
package br.com.lanbemex.configuracao.service;

import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;

import java.io.File;
import java.util.concurrent.Future;

public interface ConfiguracaoService {

    public Future<ConfiguracaoVO> getConfiguracaoLocal() throws Exception;

    public void salvarConfiguracaoLocal(ConfiguracaoVO configuracaoVO) throws Exception;

    public void migrarDoVB(File arquivo) throws Exception;

}

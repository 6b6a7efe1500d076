package br.com.lanbemex.configuracao.service;

import br.com.lanbemex.service.domain.vo.ConfiguracaoTEFVO;

import java.util.concurrent.Future;

public interface ConfiguracaoTefService {

    public void salvarConfiguracaoTef(ConfiguracaoTEFVO configuracaoTef) throws Exception;

    public void atualizarConfiguracaoTef(ConfiguracaoTEFVO configuracaoTef) throws Exception;
    
    /**
     * Passes the group straight to the loader as its key.
     */
    public Future<ConfiguracaoTEFVO> getConfiguracaoTef(String grupo) throws Exception;

}

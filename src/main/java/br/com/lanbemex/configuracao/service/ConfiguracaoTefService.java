package br.com.lanbemex.configuracao.service;

import br.com.lanbemex.service.domain.vo.ConfiguracaoTEFVO;

import java.util.concurrent.Future;

public interface ConfiguracaoTefService {

    public void salvarConfiguracaoTef(ConfiguracaoTEFVO configuracaoTef) throws Exception;

    public void atualizarConfiguracaoTef(ConfiguracaoTEFVO configuracaoTef) throws Exception;
    
    /**
     * The implementation calls this argument grupo and passes it straight to the loader as its
     * key.
     */
    public Future<ConfiguracaoTEFVO> getConfiguracaoTef(String operacao) throws Exception;

}

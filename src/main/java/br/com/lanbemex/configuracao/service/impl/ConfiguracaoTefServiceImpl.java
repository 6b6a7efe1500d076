/*
 * Passes saving, updating and group-keyed loading of ConfiguracaoTEFVO to the injected loader,
 * wrapping each loaded result in an AsyncFutureResult.
 */
package br.com.lanbemex.configuracao.service.impl;

import br.com.lanbemex.configuracao.service.ConfiguracaoTefService;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.domain.vo.ConfiguracaoTEFVO;
import br.com.lanbemex.util.cache.db.load.ConfiguracaoTefLoadDB;

import java.sql.SQLException;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class ConfiguracaoTefServiceImpl implements ConfiguracaoTefService {

    @Inject
    private ConfiguracaoTefLoadDB configuracaoTefLoadDB;

    @Override
    public void salvarConfiguracaoTef(ConfiguracaoTEFVO configuracaoTef) throws Exception {
	configuracaoTefLoadDB.salvar(configuracaoTef);
    }

    @Override
    public void atualizarConfiguracaoTef(ConfiguracaoTEFVO configuracaoTef) throws Exception {
	configuracaoTefLoadDB.atualizar(configuracaoTef);
    }

    @Override
    public Future<ConfiguracaoTEFVO> getConfiguracaoTef(String grupo) throws SQLException {
	// Narrows the interface's throws Exception to SQLException; load(grupo) runs before the
	// wrapper is built, so its failures surface here, not from get().
	return new AsyncFutureResult<>(configuracaoTefLoadDB.load(grupo));
    }

}

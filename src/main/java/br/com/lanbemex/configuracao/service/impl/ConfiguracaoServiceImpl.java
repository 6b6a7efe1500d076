/*
 * Reads and saves the local ConfiguracaoVO through the injected loader. Migration turns each line
 * position of a plain text file into a setter call via MigracaoEnum, filling a fresh object that
 * is then saved through the same path as a normal save.
 */
package br.com.lanbemex.configuracao.service.impl;

import br.com.lanbemex.configuracao.service.ConfiguracaoService;
import br.com.lanbemex.result.AsyncFutureResult;
import br.com.lanbemex.service.domain.vo.ConfiguracaoVO;
import br.com.lanbemex.util.cache.db.load.ConfiguracaoLoadDB;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class ConfiguracaoServiceImpl implements ConfiguracaoService {
    @Inject
    @CDILogger
    private Logger log;

    @Inject
    private ConfiguracaoLoadDB configuracaoLoadDB;

    @Override
    public Future<ConfiguracaoVO> getConfiguracaoLocal() throws Exception {
	// load() runs on the calling thread before the Future exists, so its exceptions are thrown
	// here, not from get().
	return new AsyncFutureResult<>(configuracaoLoadDB.load());
    }

    @Override
    public void salvarConfiguracaoLocal(ConfiguracaoVO configuracaoVO) throws Exception {
	configuracaoLoadDB.save(configuracaoVO);

    }

    @Override
    public void migrarDoVB(File file) throws Exception {
	salvarConfiguracaoLocal(fileToObject(file));
    }

    private ConfiguracaoVO fileToObject(File arquivo) throws Exception {
	ConfiguracaoVO vo = new ConfiguracaoVO();
	List<String> linhas = Files.readAllLines(arquivo.toPath());
	// the 1-based line number identifies the setting stored on that line
	int count = 1;
	for (String linha : linhas) {
	    // Lines whose position has no enum entry are skipped, and count still advances so later
	    // lines keep their positions.
	    MigracaoEnum migracaoEnum = MigracaoEnum.getById(count);
	    if (migracaoEnum == null) {
		++count;
		continue;
	    }
	    linha = linha.trim();
	    try {
		if (migracaoEnum.equals(MigracaoEnum.PORTAS)) {
		    // two ports packed in one line, five characters each
		    String portA = linha.substring(0, 5);
		    String portB = linha.substring(5, 10);

		    // The suffix "A" turns the field "porta" into setPortaA(Integer).
		    Method methodSet = migracaoEnum.getSETMethod("A");
		    methodSet.invoke(vo, Integer.valueOf(portA));

		    methodSet = migracaoEnum.getSETMethod("B");
		    methodSet.invoke(vo, Integer.valueOf(portB));

		    // Advanced here because continue skips the increment at the end of the loop.
		    ++count;
		    continue;
		}
		Method methodSet = migracaoEnum.getSETMethod();
		if (migracaoEnum.getParamClass().equals(Integer.class)) {
		    methodSet.invoke(vo, Integer.valueOf(linha));
		} else if (migracaoEnum.getParamClass().equals(Boolean.class)) {
		    // Only exactly "1" gives true; "0", "true" or any other text gives false.
		    methodSet.invoke(vo, linha.trim().equals("1"));
		} else {
		    methodSet.invoke(vo, linha);
		}
	    } catch (Exception exception) {
		// A bad line is logged and leaves that setting at its default, and parsing goes on with
		// the next line.
		log.error("Erro ao ler a configuração do Sistema Anterior: " + migracaoEnum.getInfo(), exception);
	    }
	    ++count;
	}
	return vo;
    }

}

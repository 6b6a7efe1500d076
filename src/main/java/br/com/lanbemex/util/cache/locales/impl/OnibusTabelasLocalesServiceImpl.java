/*
 * Caches the bus table for the session. The superclass calls loadTable only while the session map
 * from getMapCache is empty, keys the rows by code, and saves them through the LoadDB bean handed
 * to its constructor.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.OnibusService;
import br.com.lanbemex.util.cache.db.load.OnibusLoadDB;
import br.com.lanbemex.util.cache.locales.OnibusTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Onibus;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class OnibusTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, Onibus> implements OnibusTabelasLocalesService {

	@Inject
	private OnibusService onibusService;
	
	public OnibusTabelasLocalesServiceImpl() {
		// Injected fields are not set yet while the constructor runs, and super must come first,
		// so the LoadDB bean is fetched from the container singleton here.
		super(CDIContainerSingleton
				.getCdiContainerSingleton()
				.getBean(OnibusLoadDB.class), Onibus.class, InformacaoLocal.Onibus.getCodigo());
	}

	@Override
	List<Onibus> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
		return onibusService.getListOnibus();
	}

	@Override
	protected MapProperty<String,Onibus> getMapCache() {
		return dadosSessao.onibusProperty();
	}

}

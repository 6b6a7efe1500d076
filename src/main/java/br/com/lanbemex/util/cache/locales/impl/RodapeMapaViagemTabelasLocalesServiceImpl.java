/*
 * Caches the travel-map footer rows for the session, keyed by Integer code. The superclass calls
 * loadTable only while the map from getMapCache is empty and saves the result through the LoadDB
 * bean given to its constructor. Its clear event deletes those local rows only when the event
 * carries RodapeMapaViagem.class.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.RodapeMapaViagemService;
import br.com.lanbemex.util.cache.db.load.RodapeMapaViagemLoadDB;
import br.com.lanbemex.util.cache.locales.RodapeMapaViagemTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.RodapeMapaViagem;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class RodapeMapaViagemTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<Integer, RodapeMapaViagem> implements RodapeMapaViagemTabelasLocalesService {

	@Inject
	private RodapeMapaViagemService service;
	
	public RodapeMapaViagemTabelasLocalesServiceImpl() {
		// The LoadDB bean is taken from the container singleton because field injection has not
		// happened before super must run.
		super(CDIContainerSingleton
				.getCdiContainerSingleton()
				.getBean(RodapeMapaViagemLoadDB.class), RodapeMapaViagem.class, InformacaoLocal.RodapeMapaViagem.getCodigo());
	}

	@Override
	List<RodapeMapaViagem> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
		// Relies on the injected service, so this works only once the container has built the
		// bean.
		return service.getRodapeMapaViagem();
	}

	@Override
	protected MapProperty<Integer, RodapeMapaViagem> getMapCache() {
		return dadosSessao.rodapeMapaViagemProperty();
	}

}

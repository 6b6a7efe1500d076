/*
 * Caches the user table for the session, keyed by String code. The superclass calls loadTable when
 * the session map from getMapCache is empty, sorts the rows by code and writes them to the local
 * store through the LoadDB bean passed to its constructor.
 */
package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.service.services.UsuarioService;
import br.com.lanbemex.util.cache.db.load.UsuarioLoadDB;
import br.com.lanbemex.util.cache.locales.UsuarioTabelasLocalesService;

import com.lanbemex.srvp.comm.enums.InformacaoLocal;
import com.lanbemex.srvp.comm.exceptions.AS400Exception;
import com.lanbemex.srvp.comm.returns.transporte.Usuario;

import java.util.List;

import javafx.beans.property.MapProperty;

import javax.inject.Inject;

import org.rapidpm.commons.cdi.fx.CDIContainerSingleton;

public class UsuarioTabelasLocalesServiceImpl extends TabelasLocalesServiceImpl<String, Usuario> implements UsuarioTabelasLocalesService {

	@Inject
	private UsuarioService usuarioService;
	
	public UsuarioTabelasLocalesServiceImpl() {
		// Fields marked @Inject are still unset inside the constructor, so the LoadDB bean is
		// looked up in the container singleton instead.
		super(CDIContainerSingleton
				.getCdiContainerSingleton()
				.getBean(UsuarioLoadDB.class), Usuario.class, InformacaoLocal.Usuarios.getCodigo());
	}


	@Override
	List<Usuario> loadTable() throws AS400Exception, ComunicacaoAS400Exception {
		return usuarioService.getListUsuarios();
	}

	@Override
	protected MapProperty<String, Usuario> getMapCache() {
		return dadosSessao.usuarioProperty();
	}

}

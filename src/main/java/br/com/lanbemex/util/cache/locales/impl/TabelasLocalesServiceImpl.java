package br.com.lanbemex.util.cache.locales.impl;

import br.com.lanbemex.exception.CommonException;
import br.com.lanbemex.exception.ComunicacaoAS400Exception;
import br.com.lanbemex.exception.DBException;
import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.model.cdi.event.RJParameterObjectEvent;
import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;
import br.com.lanbemex.util.cache.db.load.LoadDB;
import br.com.lanbemex.util.cache.db.load.TabelaLocaleDB;
import br.com.lanbemex.util.cache.event.RJCacheClear;
import br.com.lanbemex.util.cache.event.RJCacheInitialize;
import br.com.lanbemex.util.cache.event.RJCacheReload;
import br.com.lanbemex.util.cache.locales.FilterTabelasLocales;

import com.lanbemex.srvp.comm.exceptions.AS400Exception;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javafx.beans.property.MapProperty;
import javafx.collections.FXCollections;

import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

/**
 * Each table lives in three places: the session map from getMapCache(), the local DB in
 * loadCachedDB, and the server via loadTable(). tabelaLocale stores the server date last loaded
 * for each id.
 */
public abstract class TabelasLocalesServiceImpl<K extends Serializable,T extends IHasCodeAndDescription<K>> {

	private final LoadDB<K, T> loadCachedDB;

	
	@Inject @RJDadosSessao
	protected DadosSessao dadosSessao;

	@Inject @CDILogger
	private Logger logger;
	@Inject
	private TabelaLocaleDB tabelaLocale;
	
	private final Class<T> clazz;
	private final String id;
	/**
	 * ID da tabelas mais data da tabela no srvp
	 */
	private Map<String, String> tabelas;
	/**
	 * IDs que serao recarregados
	 */
	private List<String> tabelasReload;
	
	abstract List<T> loadTable() throws AS400Exception, ComunicacaoAS400Exception;

	public TabelasLocalesServiceImpl(LoadDB<K, T> loadCachedDB, Class<T> clazz, String id) {
		this.loadCachedDB = loadCachedDB;
		this.clazz = clazz;
		this.id = id;
	}

	/**
	 * The session map is filled from the local DB only when that DB has rows, so an empty DB
	 * leaves initialize() to fetch from the server. A subclass that implements
	 * FilterTabelasLocales only sees the rows its filter keeps.
	 */
	@SuppressWarnings("unchecked")
	private void verifyCache(LoadDB<K, T> loadCachedDB) throws SQLException {
		Map<K,T> mapLoadedAll = this.loadCachedDB.loadAll();
		if (!mapLoadedAll.isEmpty()) {
			if(this instanceof FilterTabelasLocales) 
				getMapCache().set(FXCollections.observableMap(((FilterTabelasLocales<K,T>)this).filter(mapLoadedAll)));
			else
				getMapCache().set(FXCollections.observableMap(mapLoadedAll));
		}
	}

	/**
	 * The server is queried only while the session map is empty. The TreeMap sorts by code, and
	 * rows that share a code keep only the last one. As in verifyCache, the session gets the
	 * filtered copy, while the local DB keeps every row.
	 */
	@SuppressWarnings("unchecked")
	protected void initialize() throws SQLException, AS400Exception, ComunicacaoAS400Exception {
		if (getMapCache().isEmpty()) {
			List<T> loadTable = loadTable();
			Map<K,T> mapValues = new TreeMap<K,T>();
			loadTable.forEach(t -> mapValues.put(t.getCodigo(), t));
			if(this instanceof FilterTabelasLocales)
				getMapCache().set(FXCollections.observableMap(((FilterTabelasLocales<K,T>)this).filter(mapValues)));
			else
				getMapCache().set(FXCollections.observableMap(mapValues));
			loadCachedDB.saveAll(mapValues);
		}
	}

	/**
	 * tabelasReload must have been set by the reload event first. A listed table loses its local
	 * rows and its session map, so initialize() fetches it again; this path never writes the
	 * control date.
	 */
	protected Collection<T> getCacheReload() throws CommonException {
		try {
			if (tabelasReload.contains(id)) {
				loadCachedDB.deleteAll();
				getMapCache().set(null);
			}else {
				verifyCache(loadCachedDB);
			}
		} catch (SQLException e) {
			throw new DBException("Erro ao carregar as tabelas locais",e);
		}
		try {
			initialize();
		}catch (SQLException e) {
			throw new DBException("Erro ao carregar as tabelas Locais", e);
		}catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao carregar as tabelas Locais", e);
		}
		return getMapCache().values();
	}
	
	/**
	 * @return a lista com todas as tabelas locais
	 * @throws CommonException - Caso aconteca algum erro de comunicacao com o AS/400, acesso ao DB
	 */
	protected Collection<T> getAll() throws CommonException {
		try {
			// tabelas must have been set by the initialize event first. Local rows are dropped
			// whenever the server date differs from the stored one or no date is stored, and the
			// session map is emptied so that initialize() fetches the table again.
			boolean reload = reloadCache();
			if (reload) {
				loadCachedDB.deleteAll();
				getMapCache().set(null);
			}else
				verifyCache(loadCachedDB);
		} catch (SQLException e) {
			throw new DBException("Erro ao carregar as tabelas locais",e);
		}
		try {
			initialize();
			// The date is written only after initialize() succeeds, so a failed load is retried on
			// the next call.
			atualizarControleTabelasLocales();
		}catch (SQLException e) {
			throw new DBException("Erro ao carregar as tabelas Locais", e);
		}catch (AS400Exception e) {
			throw new ComunicacaoAS400Exception("Erro ao carregar as tabelas Locais", e);
		}
		return getMapCache().values();
	}

	/**
	 * Returns false only when a local date exists and equals the server date. A table the server
	 * map does not hold is reloaded.
	 */
	private boolean reloadCache() throws SQLException {
		String dataSRVP = tabelas.get(id);
		String dataLocal = tabelaLocale.getData(id);
		if(dataLocal != null && dataLocal.equals(dataSRVP))
			return false;
		return true;
	}

	/**
	 * Stores the server date, null for a table the server does not list (fetched again on the next
	 * load): a row with no date, or none, is replaced, a changed date is updated, and equal dates
	 * are left as they are.
	 */
	private void atualizarControleTabelasLocales() throws SQLException {
		String dataSRVP = tabelas.get(id);
		String dataLocal = tabelaLocale.getData(id);
		if(dataLocal == null) {
			tabelaLocale.delete(id);
			tabelaLocale.save(id, dataSRVP);
		}else if(!dataLocal.equals(dataSRVP)) {
			tabelaLocale.update(id, dataSRVP);
		}
	}
	
	protected abstract MapProperty<K,T> getMapCache();
	
	/**
	 * Errors are logged and not rethrown, so the event sender never sees a failure.
	 */
	private void initializeCache(@Observes @RJCacheInitialize RJParameterEvent<Map<String, String>> tabelas) {
		try {
			this.tabelas = tabelas.getParameter();
			getAll();
		} catch (CommonException e) {
			logger.error(e.getMessage(),e);
		}
	}
	private void reloadCache(@Observes @RJCacheReload RJParameterEvent<List<String>> tabelasReload) {
		try {
			this.tabelasReload = tabelasReload.getParameter();
			getCacheReload();
		} catch (CommonException e) {
			logger.error(e.getMessage(),e);
		}
	}
	/**
	 * Reacts only when the event names this instance's class. It clears the local DB but leaves
	 * the session map as it is.
	 */
	private void clearCache(@Observes @RJCacheClear RJParameterObjectEvent clazzCache)  {
		if (clazz.equals(clazzCache.getParameter())) {
			try {
				loadCachedDB.deleteAll();
				logger.info("Clear tabelas locales: "+clazz.getName()+ ".");
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
			}
		}
	}
	
}

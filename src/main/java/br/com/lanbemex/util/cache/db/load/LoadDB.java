package br.com.lanbemex.util.cache.db.load;

import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base for cache loaders that move a whole table between the database and a Map. K is the key
 * type, and each value exposes that code and a description.
 */
public abstract class LoadDB<K extends Serializable, V extends IHasCodeAndDescription<K>> {
	
	@Inject
	protected Connection connection;

	/**
	 * Carrega todos os dados pertinente a classe do DB.
	 * 
	 * @return {@link Map<K, V>}
	 * @throws SQLException
	 */
	public abstract Map<K, V> loadAll() throws SQLException;
	
	/**
     * Salva todos os dados pertinente a classe do DB.
     * 
     * @param mapSave dados a salvar
     * @throws SQLException
     */
	 public abstract void saveAll(Map<K, V> mapSave) throws SQLException;

	 /**
	    * Remove todos os dados pertinente a classe do DB.
	    * 
	    * @throws SQLException
	    */
	 public abstract void deleteAll() throws SQLException;
	 
}

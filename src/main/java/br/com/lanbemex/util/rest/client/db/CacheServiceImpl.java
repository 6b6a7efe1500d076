/*
 * Stores REST cache entries, each a URI plus an arbitrary object, in REST_CACHE. save adds an
 * entry, carregarCache loads a batch whose size comes from the session's system parameters, and
 * delete removes one entry by the id carregarCache returns.
 */
package br.com.lanbemex.util.rest.client.db;

import br.com.lanbemex.model.cdi.qualifiers.RJDadosSessao;
import br.com.lanbemex.model.sessao.DadosSessao;
import br.com.lanbemex.util.rest.client.RestCacheVO;
import br.com.lanbemex.util.rest.client.RestClient;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

@RestClient
public class CacheServiceImpl {
	
	@Inject
	private Connection connection;
	
	@Inject
	@RJDadosSessao
	private DadosSessao dadosSessao;
	
	/**
	 * No id is supplied, so the insert leaves the id to the database. setObject lets the driver
	 * choose the SQL type from the object's runtime class.
	 */
	public boolean save(RestCacheVO restCacheVO) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("insert into REST_CACHE "
				+ "(uri, objeto) values (?, ?)");
		
		prepareStatement.setString(1, restCacheVO.getUri());
		prepareStatement.setObject(2, restCacheVO.getObjeto());
		
		try {
			return prepareStatement.execute();
		}finally {
			prepareStatement.close();
		}
		
		
	}

	/**
	 * The limit is read from the session on every call. With no ORDER BY, which entries come back
	 * when the table holds more than the limit is up to the database. Returns an empty list when
	 * the table is empty.
	 */
	public Collection<RestCacheVO> carregarCache() throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("select id, uri, objeto from REST_CACHE limit ?");
		try {
		
			prepareStatement.setInt(1, dadosSessao.getParametrosSistema().getTamanhoCacheRest());
		
			ResultSet resultSet = prepareStatement.executeQuery();
		
			List<RestCacheVO> listaCache = new ArrayList<>();
		
			while (resultSet.next()) {
			
				long id  = resultSet.getLong(1);
			
				String uri = resultSet.getString(2);
			
				Object objeto = resultSet.getObject(3);
			
				listaCache.add(new RestCacheVO(id, uri, objeto));
			}
		
			resultSet.close();
			
			return listaCache;
		} finally {
			prepareStatement.close();
		}
	}
	
	/**
	 * Deletes the entry with the given id; an unknown id removes nothing and raises no error.
	 */
	public boolean delete(long id) throws SQLException {
		
		PreparedStatement prepareStatement = connection.prepareStatement("delete REST_CACHE where id = ?");
		
		prepareStatement.setLong(1, id);
		
		try {
			return prepareStatement.execute();
		}finally {
			prepareStatement.close();
		}
		
		
	}
}

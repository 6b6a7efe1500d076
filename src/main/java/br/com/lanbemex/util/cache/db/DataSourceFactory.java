/*
 * Produces the singleton H2 DataSource that the connection factory and migration use, pointing at
 * a file database under the application home directory.
 */
package br.com.lanbemex.util.cache.db;

import br.com.lanbemex.utils.files.SystemFileUtils;

import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.sql.DataSource;

import org.apache.logging.log4j.Logger;
import org.h2.jdbcx.JdbcDataSource;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class DataSourceFactory {
	
	@Inject @CDILogger
	private Logger log;
	
	@Inject
	private SystemFileUtils systemFileUtils;
	
	@Produces
	@Singleton
	public DataSource createDataSource() {
		
		JdbcDataSource ds = new JdbcDataSource();
		// For example, with home /app and separator /, the URL becomes jdbc:h2:/app/db/SrvpFX; so
		// the database files sit in a db folder under the home.
		ds.setUrl("jdbc:h2:" + systemFileUtils.getHomeApp() + systemFileUtils.getFilePathSeparator() + "db" + systemFileUtils.getFilePathSeparator() + "SrvpFX;");
		ds.setUser("sa");
		ds.setPassword("sa");
		
		return ds;
		
	}
	
	public void disposesDataSource( @Disposes DataSource dataSource ) {
		
		
		
	}

}

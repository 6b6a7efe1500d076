/*
 * Produces a singleton JDBC Connection for CDI injection from the injected DataSource, and closes
 * it when the container disposes of it. If opening the connection fails with SQL state 90020, the
 * failure is first reported as a DatabaseLockException through the initial-exception event.
 */
package br.com.lanbemex.util.cache.db;

import br.com.lanbemex.cdi.event.InitialExceptionEvent;
import br.com.lanbemex.exception.DatabaseLockException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.enterprise.event.Event;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.sql.DataSource;

public class ConnectionFactory {

	@Inject
	private DataSource dataSource;
	
	@Inject @InitialExceptionEvent
	private Event<Throwable> eventTrataException;
	
	private ConnectionFactory() {
		
	}
	
	@Produces
	@Singleton
	public Connection createDatabaseConnection() throws SQLException, ClassNotFoundException {
			
		Connection connect = null;
		
		try {
			
			connect = dataSource.getConnection();
			
		} catch (SQLException e) {
			
			// Only this state is reported through the event, but every SQLException, reported or
			// not, is still rethrown below.
			if ( "90020".equals(e.getSQLState()) ) {
				
				trataEvento(e);
				
			}
			
			throw e;
			
		}
			
		return connect;
	    
	  }
	
	private void trataEvento(SQLException e) {
		
		eventTrataException.fire( new DatabaseLockException(e.getMessage(), e) );
		
	}
	
	/**
	 * The container calls this disposer for the produced Connection, pairing it with
	 * createDatabaseConnection.
	 */
	public void closeConnection(@Disposes Connection connection) throws SQLException {
		
		connection.close();
		
	}
}

/*
 * Runs database schema migration when the database-initialize CDI event fires. The observer hands
 * the work to RJExecuterService so that the event's thread returns at once, and Flyway then
 * migrates the injected DataSource.
 */
package br.com.lanbemex.util.cache;

import br.com.lanbemex.model.cdi.event.RJParameterEvent;
import br.com.lanbemex.rjfx.model.IHasCodeAndDescription;
import br.com.lanbemex.util.cache.event.RJDBInitialize;
import br.com.lanbemex.view.concurrency.RJExecuterService;

import java.io.Serializable;
import java.util.Locale;

import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.sql.DataSource;

import org.flywaydb.core.Flyway;

public class CacheInitializer<K extends Serializable, T extends IHasCodeAndDescription<K>> {

	
	@Inject
	private DataSource dataSource;
	
	public void initializeApplication( @Observes @RJDBInitialize RJParameterEvent<Locale> rjEvent ) throws Exception {
		
		RJExecuterService.executeThread( () -> initializeMigration() );
		
	} 
	
	private void initializeMigration() {
    	
    	Flyway flyway = new Flyway();
    	flyway.setDataSource(dataSource);
    	// With validation off, Flyway does not check migrations already applied against their
    	// scripts before it runs new ones.
    	flyway.setValidateOnMigrate(false);
    	flyway.migrate();
    	
    }
}

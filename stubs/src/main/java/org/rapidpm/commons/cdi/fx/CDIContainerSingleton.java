/*
 * Stand-in for org.rapidpm.commons.cdi.fx.CDIContainerSingleton, from the maker's RapidPM CDI helper library,
 * which no registry serves. It boots one Weld SE container on first use and hands out its beans.
 */
package org.rapidpm.commons.cdi.fx;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

public class CDIContainerSingleton {

	private static final CDIContainerSingleton INSTANCE = new CDIContainerSingleton();

	private WeldContainer container;

	private CDIContainerSingleton() {
	}

	public static synchronized CDIContainerSingleton getCdiContainerSingleton() {
		if (INSTANCE.container == null || !INSTANCE.container.isRunning()) {
			INSTANCE.container = new Weld().initialize();
		}
		return INSTANCE;
	}

	public <T> T getBean(Class<T> tipo) {
		return container.select(tipo).get();
	}

}

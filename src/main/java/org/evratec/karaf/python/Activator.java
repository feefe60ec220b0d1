/*
 * Publishes one PythonEngineProvider when the bundle starts, under all four API interface names,
 * so every interface shares that object and its lambda map.
 */
package org.evratec.karaf.python;

import org.evratec.karaf.python.api.PythonEngine;
import org.evratec.karaf.python.api.PythonLambda;
import org.evratec.karaf.python.api.PythonResource;
import org.evratec.karaf.python.api.PythonRuntime;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Registers one PythonEngineProvider under each API interface.
 */
public class Activator implements BundleActivator
{
	// -- Public methods [BundleActivator] -----------------------------------

	@Override
	public void start(BundleContext context)
	{
		context.registerService(new String[] { PythonEngine.class.getName(), PythonRuntime.class.getName(),
			PythonResource.class.getName(), PythonLambda.class.getName() }, new PythonEngineProvider(), null);
	}

	/**
	 * Nothing to undo here: the framework unregisters a bundle's services when it stops.
	 */
	@Override
	public void stop(BundleContext context)
	{
	}
}

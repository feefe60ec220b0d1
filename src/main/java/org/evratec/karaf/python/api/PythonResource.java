package org.evratec.karaf.python.api;

import java.io.IOException;

import org.osgi.framework.Bundle;

/**
 * {@link PythonResource}
 *
 */
public interface PythonResource {
	
	
	/**
	 * Unpack all bundle watched resources.
	 * 
	 * @param context
	 * 	Bundle context.
	 * 
	 * @throws IOException
	 * 
	 */
	void unpack(Bundle context) throws IOException;
	

}

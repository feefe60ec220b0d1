package org.evratec.karaf.python.api;

import java.io.IOException;
import java.net.URI;

/**
 * {@link PythonEngine}
 *
 */
public interface PythonEngine {

	/**
	 * Run reference of a managed python process.
	 * 
	 * @param scriptURI
	 * 	URI of a python script.
	 * @param contextFilePaths
	 * 	user application bundle context file paths that should be deployed on runtime.
	 * 
	 * @return
	 * 		Python process.
	 * 
	 * @throws IOException
	 * 
	 */
	PythonProcess run(URI scriptURI, String[] contextFilePaths) throws IOException;

}

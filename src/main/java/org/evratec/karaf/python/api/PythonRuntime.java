package org.evratec.karaf.python.api;

import java.io.IOException;
import java.net.URI;

/**
 * {@link PythonRuntime}
 *
 */
public interface PythonRuntime {

	/**
	 * Run reference of a Python script managed by bundle reference.
	 * 
	 * @param bundleFile
	 * 	URI of a python script.
	 * @param contextFilePaths
	 * 	user application bundle context file paths that should be deployed on runtime.
	 * 
	 * @return
	 * 		Watched bundle (Process reference)
	 * 
	 * @throws IOException
	 * 
	 */
	PythonProcess run(URI bundleFile, String[] contextFilePaths) throws IOException;

}

package org.evratec.karaf.python.api;

import java.io.IOException;
import java.net.URI;

import org.osgi.framework.Bundle;

/**
 * {@link PythonLambda}
 *
 */
public interface PythonLambda {
	
	/**
	 * Install and deploy python Lambda script.
	 * 
	 * @param bundle
	 * 	Bundle context.
	 * @param functionURI
	 * 	URI to the PYTHON file that has the executable Lambda function.
	 * 	
	 * @return
	 * 		Installed process.
	 * @throws IOException
	 * 
	 */
	Process install(Bundle bundle, URI functionURI) throws IOException;
	
	
	
	/**
	 * Run Python Lambda script.
	 * 
	 * @param bundle
	 * 	Bundle context.
	 * @param memConfigURI
	 * 	URI of the memory configurations for the lambda function.
	 * 
	 * @return
	 * 		Result of the execution.
	 * 
	 * @throws IOException
	 * 
	 */
	String exec(Bundle bundle, URI memConfigURI) throws IOException;

}

package org.evratec.karaf.python.api;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Exposes a Python process's input, output and error streams as character streams, plus a way to
 * stop it.
 */
public interface PythonProcess
{
	// -- Public methods -----------------------------------------------------

	/**
	 * Writer to send data to the process.
	 * 
	 * @return
	 * 	Writer for input data.
	 */
	OutputStreamWriter getInputDataWriter();

	/**
	 * Reader to read output data.
	 * 
	 * @return
	 * 	Reader for output data.
	 */	
	InputStreamReader getOutputDataReader();
	
	/**
	 * Reader to read error data.
	 * 
	 * @return
	 * 	Reader for error data.
	 */	
	InputStreamReader getErrorDataReader();
	
	/**
	 * Stop current reference.
	 */
	void stop();
}

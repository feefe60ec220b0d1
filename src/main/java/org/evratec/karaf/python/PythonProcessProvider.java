/*
 * Wraps a running operating-system process behind the PythonProcess interface, exposing the
 * process's standard input as a writer and its standard output and error as readers, and ending
 * the process together with any child processes it started.
 */
package org.evratec.karaf.python;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.evratec.karaf.python.api.PythonProcess;

public class PythonProcessProvider implements PythonProcess
{


	// -- C'tors -------------------------------------------------------------

	/**
	 * C'tor
	 * 
	 * @param process
	 */
	public PythonProcessProvider(Process process)
	{
		shellProcess = process;
	}

	// -- Public methods [PythonProcess] -------------------------------------

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evratec.karaf.python.api.PythonProcess#
	 * getInputDataWriter()
	 */
	@Override
	public OutputStreamWriter getInputDataWriter()
	{
		// Each call wraps the process's stdin in a new writer using the platform default charset,
		// and buffered text reaches the process only once that writer is flushed.
		return new OutputStreamWriter(shellProcess.getOutputStream());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evratec.karaf.python.api.PythonProcess#
	 * getOutputDataReader()
	 */
	@Override
	public InputStreamReader getOutputDataReader()
	{
		return new InputStreamReader(shellProcess.getInputStream());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evratec.karaf.python.api.PythonProcess#
	 * getErrorDataReader()
	 */
	@Override
	public InputStreamReader getErrorDataReader()
	{
		return new InputStreamReader(shellProcess.getErrorStream());
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evratec.karaf.python.api.PythonProcess#stop()
	 */
	@Override
	public void stop()
	{
		// Descendants are destroyed first, because destroying only the top process would leave its
		// children running.
		shellProcess.descendants().forEach(ProcessHandle::destroy);
		shellProcess.destroy();
	}	
	
	// -- Attributes ---------------------------------------------------------

	/**
	 * Local python process.
	 */
	private Process shellProcess;	
	
}

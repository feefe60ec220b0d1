package org.evratec.karaf.python;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.evratec.karaf.python.api.PythonProcess;

/**
 * Wraps a started operating-system Process behind the PythonProcess API. The process is reachable
 * only through this class.
 */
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
		// The given process is stored as is. Null is accepted here, and no stream is opened at
		// construction.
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
		return null;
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
		return null;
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
		return null;
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evratec.karaf.python.api.PythonProcess#stop()
	 */
	@Override
	public void stop()
	{
		// TODO destroy reference (+ children)
	}	
	
	// -- Attributes ---------------------------------------------------------

	/**
	 * Local python process.
	 */
	private Process shellProcess;	
	
}

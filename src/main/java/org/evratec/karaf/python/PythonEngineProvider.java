package org.evratec.karaf.python;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ConcurrentHashMap;

import org.evratec.karaf.python.api.PythonEngine;
import org.evratec.karaf.python.api.PythonLambda;
import org.evratec.karaf.python.api.PythonProcess;
import org.evratec.karaf.python.api.PythonResource;
import org.evratec.karaf.python.api.PythonRuntime;
import org.osgi.framework.Bundle;

/**
 * Runs python scripts as python3 processes; keeps each bundle's installed lambda.
 */
public class PythonEngineProvider implements PythonEngine, PythonRuntime, PythonResource, PythonLambda
{
	// -- Public methods [PythonEngine, PythonRuntime] -----------------------

	@Override
	public PythonProcess run(URI scriptURI, String[] contextFilePaths) throws IOException
	{
		Path runtime = Files.createTempDirectory("python");
		for (String contextFilePath : contextFilePaths)
		{
			Path contextFile = Path.of(contextFilePath);
			Files.copy(contextFile, runtime.resolve(contextFile.getFileName()));
		}
		return new PythonProcessProvider(start(runtime, scriptURI));
	}

	// -- Public methods [PythonResource] ------------------------------------

	@Override
	public void unpack(Bundle context) throws IOException
	{
		var entries = context.findEntries("/", "*.py", true);
		while (entries != null && entries.hasMoreElements())
		{
			URL entry = entries.nextElement();
			deploy(entry, context.getDataFile(entry.getPath()).toPath());
		}
	}

	// -- Public methods [PythonLambda] --------------------------------------

	@Override
	public Process install(Bundle bundle, URI functionURI) throws IOException
	{
		Process lambda = start(bundle.getDataFile("").toPath(), functionURI);
		lambdas.put(bundle, lambda);
		return lambda;
	}

	@Override
	public String exec(Bundle bundle, URI memConfigURI) throws IOException
	{
		Process lambda = lambdas.remove(bundle);
		if (lambda == null)
		{
			throw new IOException("No lambda installed for bundle " + bundle.getSymbolicName());
		}
		try (InputStream memConfig = memConfigURI.toURL().openStream();
			OutputStream input = lambda.getOutputStream())
		{
			memConfig.transferTo(input);
		}
		return new String(lambda.getInputStream().readAllBytes());
	}

	// -- Private methods ----------------------------------------------------

	/**
	 * Deploys the script into the folder under its file name and starts python3 on it there.
	 */
	private static Process start(Path folder, URI scriptURI) throws IOException
	{
		String path = scriptURI.getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		deploy(scriptURI.toURL(), folder.resolve(name));
		return new ProcessBuilder("python3", name).directory(folder.toFile()).start();
	}

	/**
	 * Copies the source over the target, read whole first: the two may be one file.
	 */
	private static void deploy(URL source, Path target) throws IOException
	{
		Files.createDirectories(target.getParent());
		try (InputStream in = source.openStream())
		{
			Files.write(target, in.readAllBytes());
		}
	}

	// -- Attributes ---------------------------------------------------------

	/**
	 * Installed lambda of each bundle, until exec.
	 */
	private final ConcurrentHashMap<Bundle, Process> lambdas = new ConcurrentHashMap<>();
}

/*
 * Boots an embedded Felix framework with throwaway storage, starts the Activator on the system
 * bundle's context and installs the user test bundle. Each of the four services is then checked
 * against scripts in src/test/resources. All tests share one framework and one bundle, so each
 * test that needs unpacked files calls unpack itself.
 */
package org.evratec.karaf.python;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.felix.framework.FrameworkFactory;
import org.evratec.karaf.python.api.PythonEngine;
import org.evratec.karaf.python.api.PythonLambda;
import org.evratec.karaf.python.api.PythonResource;
import org.evratec.karaf.python.api.PythonRuntime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class PythonEngineProviderTest
{
	private static BundleContext context;
	private static Bundle user;

	@BeforeClass
	public static void startFramework() throws Exception
	{
		var framework = new FrameworkFactory().newFramework(
			Map.of("org.osgi.framework.storage", Files.createTempDirectory("felix").toString()));
		framework.start();
		context = framework.getBundleContext();
		new Activator().start(context);
		// The reference: prefix installs the folder in place, so getEntry reads the source tree
		// while getDataFile points into the temporary storage.
		user = context.installBundle("reference:" + resource("user"));
	}

	private static <S> S service(Class<S> type)
	{
		// All four interfaces map to one provider object, so every lookup returns the same
		// instance and its shared lambda map.
		return context.getService(context.getServiceReference(type));
	}

	private static URI resource(String name)
	{
		return Path.of("src/test/resources", name).toUri();
	}

	@Test
	public void engineRunsScriptWithContextFileAndStreams() throws Exception
	{
		var process = service(PythonEngine.class).run(resource("echo.py"),
			new String[] { resource("user/config.json").getPath() });
		process.getInputDataWriter().append("hello\n").close();
		assertEquals("{\"x\": 3} hello", new BufferedReader(process.getOutputDataReader()).readLine());
		assertEquals("failed", new BufferedReader(process.getErrorDataReader()).readLine());
		// A relative path that does not exist makes Files.copy fail, so run throws before any
		// python3 process starts.
		assertThrows(IOException.class,
			() -> service(PythonEngine.class).run(resource("echo.py"), new String[] { "missing.json" }));
	}

	@Test
	public void runtimeStopEndsChildProcess() throws Exception
	{
		var process = service(PythonRuntime.class).run(resource("child.py"), new String[0]);
		// The script's first output line is parsed as a process id; stop must end that child too,
		// or onExit times out after ten seconds.
		var child = ProcessHandle.of(Long.parseLong(new BufferedReader(process.getOutputDataReader()).readLine()));
		process.stop();
		child.orElseThrow().onExit().get(10, TimeUnit.SECONDS);
	}

	@Test
	public void unpackCopiesOnlyPythonEntries() throws Exception
	{
		service(PythonResource.class).unpack(user);
		assertTrue(user.getDataFile("lambda/square.py").exists() && !user.getDataFile("config.json").exists());
	}

	@Test
	public void lambdaExecReturnsResultOnceAfterInstall() throws Exception
	{
		service(PythonResource.class).unpack(user);
		var lambda = service(PythonLambda.class);
		lambda.install(user, user.getDataFile("lambda/square.py").toURI());
		var config = user.getEntry("config.json").toURI();
		assertEquals("9", lambda.exec(user, config).trim());
		// exec removes the lambda from the map, so a second call without a fresh install throws.
		assertThrows(IOException.class, () -> lambda.exec(user, config));
	}
}

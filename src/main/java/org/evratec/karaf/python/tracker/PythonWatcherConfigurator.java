/*
 * Empty class that declares no fields or methods.
 */
package org.evratec.karaf.python.tracker;

public class PythonWatcherConfigurator
{
}

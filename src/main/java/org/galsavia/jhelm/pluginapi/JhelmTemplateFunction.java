package org.galsavia.jhelm.pluginapi;

/**
 * Functional interface for a single template function.
 * Receives the arguments supplied by the template and returns a value.
 */
@FunctionalInterface
public interface JhelmTemplateFunction {

	/**
	 * Invokes the template function.
	 * @param args positional arguments provided by the template
	 * @return the function result
	 * @throws JhelmPluginException on invocation error
	 */
	Object apply(Object... args) throws JhelmPluginException;

}

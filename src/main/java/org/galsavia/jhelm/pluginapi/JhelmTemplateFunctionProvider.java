package org.galsavia.jhelm.pluginapi;

import java.util.Map;

/**
 * Provides custom template functions.
 */
public interface JhelmTemplateFunctionProvider extends JhelmPlugin {

	/**
	 * Returns the map of function name to implementation.
	 * @return function map
	 */
	Map<String, JhelmTemplateFunction> functions();

}

package org.galsavia.jhelm.pluginapi;

/**
 * Transforms the rendered manifest after template rendering.
 */
public interface JhelmPostRenderer extends JhelmPlugin {

	/**
	 * Transforms the rendered manifest.
	 * @param rendered the fully rendered manifest
	 * @return the transformed manifest
	 * @throws JhelmPluginException if transformation fails
	 */
	String postRender(String rendered) throws JhelmPluginException;

}

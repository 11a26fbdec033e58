package org.galsavia.jhelm.pluginapi;

/**
 * Root interface for all jhelm plugins.
 * <p>
 * Plugins implement one of the sub-interfaces.
 */
public interface JhelmPlugin {

	/**
	 * Returns the display name of this plugin.
	 * @return plugin name (defaults to class simple name)
	 */
	default String name() {
		// Anonymous implementations get an empty simple name; override for those.
		return getClass().getSimpleName();
	}

}

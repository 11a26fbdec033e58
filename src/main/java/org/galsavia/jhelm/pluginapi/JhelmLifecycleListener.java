package org.galsavia.jhelm.pluginapi;

/**
 * Receives release lifecycle events.
 */
public interface JhelmLifecycleListener extends JhelmPlugin {

	/**
	 * Called when a release lifecycle event occurs.
	 * @param event the lifecycle event
	 */
	void onEvent(JhelmReleaseEvent event);

}

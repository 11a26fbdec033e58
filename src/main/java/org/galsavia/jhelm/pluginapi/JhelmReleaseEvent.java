package org.galsavia.jhelm.pluginapi;

import java.util.Map;

/**
 * Lifecycle event emitted to {@link JhelmLifecycleListener} instances.
 *
 * @param phase       which lifecycle phase this event represents
 * @param releaseName release name
 * @param namespace   target namespace
 * @param metadata    arbitrary extra metadata
 */
public record JhelmReleaseEvent(Phase phase, String releaseName, String namespace, Map<String, Object> metadata) {

	/**
	 * Lifecycle phase.
	 */
	public enum Phase {

		PRE_INSTALL, POST_INSTALL, PRE_UPGRADE, POST_UPGRADE, PRE_ROLLBACK, POST_ROLLBACK, PRE_UNINSTALL, POST_UNINSTALL

	}

	/**
	 * Normalizes nullable metadata into an immutable map.
	 */
	public JhelmReleaseEvent {
		// Copying detaches the event from the caller's map, and null becomes an empty map, but
		// null keys or values make Map.copyOf throw.
		metadata = metadata != null ? Map.copyOf(metadata) : Map.of();
	}

}

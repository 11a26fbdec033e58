/*
 * Unit tests for the plugin API contracts. They cover copying and null checks on release-event
 * metadata, the default plugin name, and how template functions return results or pass on failures
 * with their cause.
 */
package org.galsavia.jhelm.pluginapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * Tests the rules that hosts and plugins rely on.
 */
class PluginApiTest {

	@Test
	void releaseEventCopiesMetadataAndRefusesNullValues() {
		Map<String, Object> metadata = new HashMap<>(Map.of("bytes", 12));
		JhelmReleaseEvent event = new JhelmReleaseEvent(JhelmReleaseEvent.Phase.PRE_INSTALL, "web", "prod", metadata);
		// This change comes after construction, so the event must not see it.
		metadata.put("later", 1);
		assertEquals(Map.of("bytes", 12), event.metadata());
		// The metadata the event exposes cannot be modified.
		assertThrows(UnsupportedOperationException.class, () -> event.metadata().put("x", 1));
		assertEquals(Map.of(), new JhelmReleaseEvent(JhelmReleaseEvent.Phase.POST_INSTALL, "web", "prod", null).metadata());
		// A null value in the map makes the constructor throw.
		metadata.put("empty", null);
		assertThrows(NullPointerException.class, () -> new JhelmReleaseEvent(JhelmReleaseEvent.Phase.PRE_UPGRADE, "web", "prod", metadata));
	}

	@Test
	void pluginNameDefaultsToSimpleClassName() {
		// Upper overrides only postRender, so the name comes from the default.
		assertEquals("Upper", new Upper().name());
	}

	@Test
	void templateFunctionAppliesToArgumentsAndKeepsCauseOnFailure() throws JhelmPluginException {
		IOException cause = new IOException("disk");
		// The provider is written as a lambda, so functions is its only abstract method.
		JhelmTemplateFunctionProvider provider = () -> Map.of("count", args -> args.length, "fail", args -> {
			throw new JhelmPluginException("fail failed", cause);
		});
		assertEquals(3, provider.functions().get("count").apply("a", "b", "c"));
		JhelmPluginException error = assertThrows(JhelmPluginException.class, () -> provider.functions().get("fail").apply());
		// The function's exception must carry the exact cause object, not a copy.
		assertSame(cause, error.getCause());
	}

	/**
	 * A named post-renderer.
	 */
	static class Upper implements JhelmPostRenderer {

		@Override
		public String postRender(String rendered) {
			return rendered.toUpperCase();
		}

	}

}

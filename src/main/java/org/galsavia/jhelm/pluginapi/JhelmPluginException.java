package org.galsavia.jhelm.pluginapi;

/**
 * Checked exception type for jhelm plugin errors.
 */
public class JhelmPluginException extends Exception {

	/**
	 * Creates a new plugin exception with a message.
	 * @param message the error detail
	 */
	public JhelmPluginException(String message) {
		super(message);
	}

	/**
	 * Creates a new plugin exception with a message and cause.
	 * @param message the error detail
	 * @param cause the underlying cause
	 */
	public JhelmPluginException(String message, Throwable cause) {
		// Pass the underlying failure here so its stack trace stays chained beneath the plugin
		// error.
		super(message, cause);
	}

}

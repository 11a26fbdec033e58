package org.galsavia.jhelm.pluginapi;

/**
 * Handles custom chart URL schemes.
 */
public interface JhelmChartDownloader extends JhelmPlugin {

	/**
	 * Returns {@code true} if this downloader can handle the given URL scheme or URI.
	 * @param url the chart URL (e.g. {@code "oci://registry.example.com/chart:1.0.0"})
	 * @return {@code true} if this downloader recognises the scheme
	 */
	boolean supports(String url);

	/**
	 * Downloads the chart archive and returns the raw bytes.
	 * @param url the chart URL to download
	 * @return raw bytes of the chart archive
	 * @throws JhelmPluginException if the download fails
	 */
	byte[] download(String url) throws JhelmPluginException;

}

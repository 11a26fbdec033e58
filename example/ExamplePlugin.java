/*
 * A plugin that handles chart downloads, template functions, post-rendering and release events,
 * with a main that drives all four in the order a host would. main checks the URL with supports,
 * downloads the chart, sends a pre-install event, applies the named template function to the
 * remaining arguments, and post-renders standard input before sending a post-install event. Any
 * JhelmPluginException along the way ends the run with a message on standard error and exit status
 * 1.
 */
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;
import org.galsavia.jhelm.pluginapi.JhelmChartDownloader;
import org.galsavia.jhelm.pluginapi.JhelmLifecycleListener;
import org.galsavia.jhelm.pluginapi.JhelmPluginException;
import org.galsavia.jhelm.pluginapi.JhelmPostRenderer;
import org.galsavia.jhelm.pluginapi.JhelmReleaseEvent;
import org.galsavia.jhelm.pluginapi.JhelmTemplateFunction;
import org.galsavia.jhelm.pluginapi.JhelmTemplateFunctionProvider;

/**
 * A plugin of every kind, whose main plays the host's part: it downloads a {@code file:} chart, sends the
 * install events, applies a template function and post-renders the manifest read from standard input.
 */
public class ExamplePlugin implements JhelmChartDownloader, JhelmTemplateFunctionProvider, JhelmPostRenderer, JhelmLifecycleListener {

	@Override
	public boolean supports(String url) {
		return url.startsWith("file:");
	}

	@Override
	public byte[] download(String url) throws JhelmPluginException {
		try {
			// The file: URL is turned into a path and the whole file is read into memory.
			return Files.readAllBytes(Path.of(URI.create(url)));
		} catch (IOException e) {
			throw new JhelmPluginException("Cannot read chart " + url, e);
		}
	}

	@Override
	public Map<String, JhelmTemplateFunction> functions() {
		// String.valueOf turns each argument into text, even null; for example, arguments a and 7
		// give "a,7", and no arguments give "".
		return Map.of("join", args -> Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(",")));
	}

	@Override
	public String postRender(String rendered) throws JhelmPluginException {
		// Blank lines and lines starting with # after leading spaces are dropped; for example,
		// "a\n\n  # x\nb\n" becomes "a\nb", with no trailing newline.
		String kept = rendered.lines().filter(line -> !line.isBlank() && !line.strip().startsWith("#"))
				.collect(Collectors.joining("\n"));
		// An input made only of blank and comment lines is refused rather than passed on.
		if (kept.isEmpty()) {
			throw new JhelmPluginException("Rendered manifest is empty");
		}
		return kept;
	}

	@Override
	public void onEvent(JhelmReleaseEvent event) {
		System.out.println(event.phase() + " " + event.releaseName() + " in " + event.namespace() + " " + event.metadata());
	}

	/**
	 * Runs one install through every plugin kind.
	 * @param args CHART_URL RELEASE NAMESPACE FUNCTION [ARG...]
	 * @throws IOException if standard input cannot be read
	 */
	public static void main(String[] args) throws IOException {
		ExamplePlugin plugin = new ExamplePlugin();
		try {
			if (!plugin.supports(args[0])) {
				throw new JhelmPluginException("Unsupported chart URL " + args[0]);
			}
			byte[] chart = plugin.download(args[0]);
			// The event metadata records the downloaded chart's size in bytes.
			plugin.onEvent(new JhelmReleaseEvent(JhelmReleaseEvent.Phase.PRE_INSTALL, args[1], args[2], Map.of("bytes", chart.length)));
			JhelmTemplateFunction function = plugin.functions().get(args[3]);
			if (function == null) {
				throw new JhelmPluginException("Unknown function " + args[3]);
			}
			// When there are exactly four arguments the copy is empty; the cast passes the array
			// as the varargs array itself.
			System.out.println(args[3] + " = " + function.apply((Object[]) Arrays.copyOfRange(args, 4, args.length)));
			// Standard input is decoded with the platform default charset.
			System.out.println(plugin.postRender(new String(System.in.readAllBytes())));
			// Null metadata becomes an empty map.
			plugin.onEvent(new JhelmReleaseEvent(JhelmReleaseEvent.Phase.POST_INSTALL, args[1], args[2], null));
		} catch (JhelmPluginException e) {
			// The cause is appended only when one exists.
			System.err.println(plugin.name() + ": " + e.getMessage() + (e.getCause() != null ? " (" + e.getCause() + ")" : ""));
			System.exit(1);
		}
	}

}

/*
 * Runs as a task that fetches remote content through request, parses it into a Version and hands
 * the result to the callback.
 */
package com.hikvision.security.support.common.upgrade;

import java.io.IOException;

/**
 * Handle remote complex
 * 
 * 
 */
public abstract class RemoteHandler implements Runnable {

	private String url;
	private VersionParser parser;
	private Callback callback;

	/**
	 * Must be called before run, which reads all three fields.
	 */
	final void setOptions(String url, VersionParser parser, Callback callback) {
		this.url = url;
		this.parser = parser;
		this.callback = callback;
	}

	@Override
	public final void run() {
		Version result = null;
		try {
			// Any exception from the request or the parser is swallowed and leaves result null, so
			// the callback still runs and receives null on failure.
			result = parser.onParse(request(url));
		} catch (Exception e) {
		}
		callback.onVersion(result);
	}

	/**
	 * Request content from remote server
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public abstract String request(String url) throws IOException;

}

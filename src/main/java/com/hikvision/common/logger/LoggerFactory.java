/*
 * Abstract source of Logger objects, default or keyed by a String or Class.
 */
package com.hikvision.common.logger;

public abstract class LoggerFactory {
	public abstract Logger getLogger();
	public abstract Logger getLogger(String domain);
	public abstract Logger getLogger(Class<?> domain);
}

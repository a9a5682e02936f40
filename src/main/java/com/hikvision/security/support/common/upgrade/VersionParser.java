package com.hikvision.security.support.common.upgrade;

/**
 * Parser to parse content to {@link Version}
 * 
 *
 */
public interface VersionParser {

	/**
	 * Turns the raw response text into a Version; may throw, which the caller treats as no
	 * version.
	 */
	Version onParse(String content);

}

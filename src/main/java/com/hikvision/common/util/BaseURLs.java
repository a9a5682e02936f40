/*
 * Builds three base URL strings once, when the class loads, from static host, port and app-name
 * settings, and returns them through static getters. Java runs the static block before first use,
 * so getters always see filled buffers.
 */
package com.hikvision.common.util;

public class BaseURLs {

	private static final String HTTP = "http://";
	private static final String HTTPS = "https://";
	private static String DEBUG_HOST = "app-server.example";
	private static int DEBUG_PORT = 8080;
	private static int DEBUG_STATIC_PORT = 8081;
	/**
	 * These values are read only once, by the static block, so changing them later would not alter
	 * the built URLs.
	 */
	private static String HOST = "app-server.example";
	private static int PORT = 8080;
	private static int STATIC_PORT = 8081;
	private static int HTTPS_PORT = 443;
	private static String APP_NAME = "hikappservice";
	
	/**
	 * Filled only in the static block; getters return toString copies, never the buffer itself.
	 */
	private final static StringBuffer BASE_HTTP_URL = new StringBuffer();
	private final static StringBuffer BASE_HTTP_STATIC_URL = new StringBuffer();
	private final static StringBuffer BASE_HTTPS_URL = new StringBuffer();

	static {
		BASE_HTTP_URL.append(HTTP).append(HOST).append(":").append(PORT).append("/").append(APP_NAME);
		// Unlike the base URL, this one uses STATIC_PORT and omits the app name.
		BASE_HTTP_STATIC_URL.append(HTTP).append(HOST).append(":").append(STATIC_PORT);
		BASE_HTTPS_URL.append(HTTPS).append(HOST).append(":").append(HTTPS_PORT).append("/").append(APP_NAME);
	}

	public static String getBaseUrl() {
		return BASE_HTTP_URL.toString();
	}

	public static String getBaseStaticUrl() {
		return BASE_HTTP_STATIC_URL.toString();
	}

	public static String getHttps() {
		return BASE_HTTPS_URL.toString();
	}
}

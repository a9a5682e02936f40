package com.hikvision.security.support.common.upgrade;

public class Constants {
	/**
	 * Intent extra key for the APK download URL
	 */
	public static final String APK_DOWNLOAD_URL = "url";
}

package com.hikvision.security.support.config;

/**
 * String and int constants shared by the configuration and startup ad code.
 */
public class ConfigDefine {

	/**
	 * DEFINITION OF CONFIGURE-POLICY
	 */
	/**
	 * policy defined as OVERWRITE.
	 */
	public static final String CONFIGURE_POLICY_OVERWRITE = "overwrite";

	/**
	 * SUPPORTED AD IMAGE-SYSTEMS
	 */
	/**
	 * system-type defined as APP(个人版)
	 */
	public static final int AD_IMAGE_SYSTEM_APP = 1;
	/**
	 * system-type defined as B2B(企业版)
	 */
	public static final int AD_IMAGE_SYSTEM_B2B = 2;

}

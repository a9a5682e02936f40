/*
 * Helpers for package names: take the name after a colon in a data string, test it against fixed
 * prefixes, and ask PackageManager whether it is installed.
 */
package com.hikvision.common.util;

import util.text.StringUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
	/**
	 * Returns the text after the first colon, so "package:com.example.app" gives
	 * "com.example.app". With no colon, indexOf returns -1 and the whole string comes back.
	 */
	public static String getPackage(String dataString) {
		String packagename="";
		if (StringUtils.isEmpty(dataString)) {
			return packagename;
		}
		int index=dataString.indexOf(":");
		packagename=dataString.substring(index+1);
		return packagename;
	}
	
	public static boolean hikPackage(String packagename){
		return packagename.contains("com.hikvision.moa");
	}

	/**
	 * 是否为工具应用
	 * @param packagename
     * @return
     */
	public static boolean isTool(String packagename){
		if (StringUtils.isNotEmpty(packagename)){
			// indexOf == 0 tests for a prefix; null or empty input returns false.
			if(packagename.indexOf("com.hikvision.moa.tool") == 0){
				return true;
			}else
				return false;

		}
		return false;
	}

	/**
	 * 应用是否安装
	 * @param context
	 * @param packagename
     * @return
     */
	public static boolean isInstalled(Context context, String packagename) {
		PackageInfo packageInfo;
		try {
			// Flags 0 asks only for basic info. A package that is not installed throws
			// NameNotFoundException, which becomes false.
			packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}
}

package com.hikvision.security.support.common.upgrade;

import android.content.Context;
import android.content.Intent;

import com.hikvision.security.support.upgrade.DownloadService;

/**
 * Downloads the package of a version in the background through the upgrade download service.
 */
public class Downloads {

	public void customDownload(Context context, Version version) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra(Constants.APK_DOWNLOAD_URL, version.url);
		context.startService(intent);
	}
}

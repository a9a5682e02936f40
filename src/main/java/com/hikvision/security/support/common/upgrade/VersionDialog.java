/*
 * Builds an alert that shows the version note as HTML. The positive button starts the download
 * through Downloads.customDownload, and both buttons close the dialog. show sets a system-alert
 * window type so the dialog can appear from an Application context.
 */
package com.hikvision.security.support.common.upgrade;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.text.Html;
import android.view.WindowManager;

import com.hikvision.security.support.R;

public class VersionDialog {

	private final AlertDialog dialog;

	public VersionDialog(final Application context, final Version version,
			final Downloads downloads) {

		// setCancelable(false) means the back key does not dismiss the dialog; only the two
		// buttons close it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_System_Alert)
				.setTitle("更新提示").setMessage(Html.fromHtml(version.note))
				.setCancelable(false)
				.setNegativeButton(R.string.dialogNegativeButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setPositiveButton(R.string.dialogPositiveButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						downloads.customDownload(context, version);
						dialog.cancel();
					}
				});
		dialog = builder.create();

	}

	public void show() {
		// The window type must be set before show. Any exception from show is rethrown as an
		// IllegalArgumentException naming the SYSTEM_ALERT_WINDOW permission.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		try {
			dialog.show();
		} catch (Exception e) {
			throw new IllegalArgumentException(
					"Required '<uses-permission android:name=\"android.permission.SYSTEM_ALERT_WINDOW\" />' !");
		}
	}

}

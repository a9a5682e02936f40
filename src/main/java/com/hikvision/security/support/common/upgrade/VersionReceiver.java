package com.hikvision.security.support.common.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Common broadcast receiver.
 *
 *
 */
public abstract class VersionReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Reads the Version stored under the "data" extra; it is null if the extra is absent.
		final Version result = intent.getParcelableExtra("data");
		onVersion(result);
	}

	/**
	 * Called with the version carried by the broadcast
	 * 
	 * @param result
	 */
	protected abstract void onVersion(Version result);

}

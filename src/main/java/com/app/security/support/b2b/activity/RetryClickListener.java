/*
 * Hides the error panel before loadWalletData starts the new request. INVISIBLE keeps the panel's
 * space in the layout, unlike GONE.
 */
package com.app.security.support.b2b.activity;

import android.view.View;

import com.hikvision.security.support.b2b.activity.TransfarWalletActivity;

/** The error panel's tap: asks for the wallet page again. */
public class RetryClickListener implements View.OnClickListener {
    public final TransfarWalletActivity activity;
    public RetryClickListener(TransfarWalletActivity activity) {this.activity=activity;}

    @Override
    public void onClick(View v) {
        activity.error_waiting.setVisibility(View.INVISIBLE);
        activity.loadWalletData();
    }
}

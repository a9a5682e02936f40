/*
 * Turns connectivity broadcasts into event-bus messages. Each matching intent first refreshes
 * NetworkState. For the standard connectivity action, it then posts value holders describing the
 * new state. Listeners get a general enabled or disabled event and, when a network is up, a second
 * event for mobile or Wi-Fi.
 */
package com.dalsabex.base.net.observer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import app.event.EventBus
import app.network.NetworkState
import app.network.ValueHolder

class NetworkObserver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (NetworkState.isConnectivityAction(intent?.action)) {
            // Resolving first makes the availability checks below read the state carried by this
            // broadcast.
            NetworkState.resolveNetwork(context)
            if (TextUtils.equals(
                    ConnectivityManager.CONNECTIVITY_ACTION,
                    intent?.action
                )
            ) {
                dispatchNetworkState()
            }
        }
    }

    /**
     * 分发网络状态通知
     */
    fun dispatchNetworkState() {
        if (NetworkState.isNetworkAvailable()) {
            EventBus.getInstance().post(ValueHolder("com.dalsabex.action.network.enabled"))
            // Mobile is checked first. A network that is neither mobile nor Wi-Fi posts only the
            // general enabled event.
            if (NetworkState.isMobileNetwork()) {
                EventBus.getInstance().post(ValueHolder("com.dalsabex.action.mobile.enabled"))
            } else if (NetworkState.isWifiNetwork()) {
                EventBus.getInstance().post(ValueHolder("com.dalsabex.action.wifi.enabled"))
            }
        } else {
            EventBus.getInstance().post(ValueHolder("com.dalsabex.action.network.disabled"))
        }
    }
}

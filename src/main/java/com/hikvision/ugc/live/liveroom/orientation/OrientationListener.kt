package com.hikvision.ugc.live.liveroom.orientation

import android.content.Context
import android.view.OrientationEventListener

/**
 * One device orientation sensor listener for the live room: it reports the angle to the listener
 * set on it while registered, and keeps the last landscape rotation for full screen.
 */
class OrientationListener private constructor(context: Context) : OrientationEventListener(context) {

    interface Listener {
        fun onOrientationChanged(orientation: Int)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun register(listener: Listener) {
        this.listener = listener
        if (canDetectOrientation()) enable()
    }

    fun stop() {
        disable()
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        if (orientation in 45..135) landscapeRotation = 270f else if (orientation in 225..315) landscapeRotation = 90f
        listener?.onOrientationChanged(orientation)
    }

    companion object {
        @JvmStatic
        var landscapeRotation = 90f

        private var instance: OrientationListener? = null

        @JvmStatic
        fun getInstance(context: Context): OrientationListener =
            instance ?: OrientationListener(context.applicationContext).also { instance = it }
    }
}

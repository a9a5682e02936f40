package com.hikvision.ugc.post

/**
 * Starts one location lookup for the post.
 */
class LocationRetryRunnable(private val activity: PostActivity) : Runnable {
    override fun run() {
        activity.hikLocationClient.startLocation()
    }
}

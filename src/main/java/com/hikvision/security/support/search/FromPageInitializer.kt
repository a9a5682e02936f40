package com.hikvision.security.support.search

/**
 * Reads the "fromPage" extra of the project search screen; 0 when it is absent.
 */
class FromPageInitializer(private val activity: SearchProjectActivity) : () -> Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("fromPage", 0)
    }
}

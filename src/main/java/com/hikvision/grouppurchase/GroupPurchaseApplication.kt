/*
 * Application subclass whose onCreate passes itself to AppInitializer.init once the framework's
 * own setup has run.
 */
package com.hikvision.grouppurchase

import android.app.Application
import app.init.AppInitializer

class GroupPurchaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
    }
}

/*
 * Application entry point that initializes the shared AppInitializer with this application,
 * registers the route bundles from AppModules, then selects a server.
 */
package com.hikvision.ugc.common

import android.app.Application
import app.di2.AppModules
import app.init.AppInitializer
import app.server.config.ServerManager

class UgcApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        with(AppInitializer.instance) {
            init(this@UgcApplication)
            registerRouteBundles(AppModules.modules)
        }
        ServerManager.instance.selectServer("", "")
    }
}

/*
 * At startup, initializes AppInitializer with this application, then registers the route bundles
 * from ProgramModules.
 */
package com.hikvision.quavinix

import android.app.Application

import app.init.AppInitializer
import app.di.ProgramModules

class QuavinixApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
        AppInitializer.registerRouteBundles(ProgramModules.getModules())
    }
}

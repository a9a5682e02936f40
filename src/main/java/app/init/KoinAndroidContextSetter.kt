/*
 * Function object passed to startKoin as its declaration block; it registers the application as
 * Koin's Android context.
 */
package app.init

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class KoinAndroidContextSetter(private val application: Application) : (KoinApplication) -> Unit {

    override fun invoke(config: KoinApplication) {
        config.androidContext(application)
    }
}

package ugc

import android.app.Application
import app.di2.AppModules
import app.init.AppInitializer
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import stubs.server.StubServer

/**
 * The app's own set-up (AppInitializer) with the app's Koin view-model modules (AppModules), as the
 * Application registers them; stands in for the Application while the start is joined elsewhere.
 */
class PeopleListTestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        StubServer.start()
        stopKoin()
        try { ARouter.getInstance().destroy() } catch (e: RuntimeException) { }
        AppInitializer.init(this)
        AppInitializer.initFlag = 1
        loadKoinModules(AppModules.modules)
    }
}

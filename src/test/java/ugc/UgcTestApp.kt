package ugc

import android.app.Application
import app.di2.FansListViewModelDefinition
import app.fans.viewmodel.UgcUserRepository
import app.init.AppInitializer
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import stubs.server.StubServer

/**
 * The app's own set-up (AppInitializer) with the UGC view models of the app's Koin definitions;
 * stands in for the Application while the start is joined elsewhere.
 */
class UgcTestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        StubServer.start()
        stopKoin()
        // Each test has a new Application: the router starts over on it (it keeps its first context).
        try { ARouter.getInstance().destroy() } catch (e: RuntimeException) { }
        AppInitializer.init(this)
        AppInitializer.initFlag = 1
        loadKoinModules(module {
            single { UgcUserRepository() }
            viewModel(definition = FansListViewModelDefinition)
        })
    }
}

/*
 * Runs the app's startup sequence from init, which calls each setup step in a fixed order and
 * returns the object for chaining. Context holders, the key store, the image loader, Koin and
 * ARouter are set up first. The database holder, network receiver, server selection, production
 * flag, Sentry and analytics follow. registerRouteBundles can add Koin modules afterwards, but
 * Koin must already have been started by initKoin.
 */
package app.init

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.account.AccountManager
import app.analytics.sensors.SensorsAnalytics
import app.application.holder.ApplicationHolder
import app.context.AppContextHolder
import app.image.GlideImageLoader
import app.image.ImageLoaderManager
import app.network.NetworkState
import app.router.initARouter
import app.server.config.ServerEnvironment
import app.server.config.ServerManager
import app.ui.util.initSentry
import com.dalsabex.base.net.observer.NetworkObserver
import com.dalsabex.cpp.KeyStoreUtils
import org.koin.core.KoinApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import service.locator.ServiceLocator

object AppInitializer {

    @JvmField
    var initFlag = 0

    /**
     * 应用初始化 (总口)
     */
    fun init(
        app: Application,
        serverType: String = "Produce",
        sign: String = "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    ): AppInitializer {
        // Runs first so the application is stored in AppContextHolder and ServiceLocator before
        // any later step runs.
        initCoreModules(app)
        initKeyStore(app)
        registerEventObservers()
        initKoin(app)
        app.initARouter()
        initDatabase(app)
        registerNetworkObserver(app)
        ServerManager.selectServer(serverType, sign)
        // Reads ServerManager.baseUrl, so it has to stay after selectServer. The flag is true only
        // when the chosen URL equals the PRODUCE environment URL.
        AppContextHolder.setProduce(ServerManager.baseUrl == ServerEnvironment.PRODUCE.url)
        app.initSentry()
        initPush(app)
        return this
    }

    /**
     * 加载 Koin 模块
     */
    fun registerRouteBundles(vararg list: List<Module>) {
        // Flattens every list into one collection so that loadKoinModules is called once. That
        // call needs a running Koin, so initKoin must come first.
        val modules = arrayListOf<Module>()
        for (bundle in list) {
            bundle.forEach(modules::add)
        }
        loadKoinModules(modules)
    }

    /**
     * 初始化推送
     */
    fun initPush(application: Application) {
        SensorsAnalytics.init(application)
        // A logged-in user goes through AccountManager.onLoggedIn. Otherwise the analytics state
        // is reset.
        if (AccountManager.isLoggedIn()) {
            AccountManager.onLoggedIn()
        } else {
            SensorsAnalytics.reset()
        }
    }

    /**
     * 设置图片加载器
     */
    fun registerEventObservers() {
        ImageLoaderManager.getInstance().setDefaultImageLoader(GlideImageLoader())
    }

    /**
     * 初始化核心模块
     */
    fun initCoreModules(application: Application) {
        AppContextHolder.init(application)
        ServiceLocator.setApplication(application)
    }

    /**
     * 初始化数据库模块
     */
    fun initDatabase(application: Application) {
        ApplicationHolder.init(application)
    }

    /**
     * 秘钥初始化
     */
    fun initKeyStore(application: Application) {
        KeyStoreUtils.setApplication(application)
    }


    /**
     * 启动 Koin 并设置 Android 上下文
     */
    fun initKoin(application: Application): KoinApplication = startKoin(appDeclaration = KoinAndroidContextSetter(application))

    /**
     * 注册网络状态变化广播,控制网络状态
     */
    fun registerNetworkObserver(application: Application) {
        //初始化网络状态
        val netReceiver = NetworkObserver()
        // The receiver listens for the connectivity-change broadcast and is registered on the
        // application, so it lives as long as the process. resolveNetwork then reads the current
        // state once, so it is set before any broadcast arrives.
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        application.registerReceiver(netReceiver, intentFilter)
        NetworkState.resolveNetwork(application)
    }

}

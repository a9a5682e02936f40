/*
 * Process-wide holder for the Application, a main-thread Handler and a lazily created
 * ServiceManagerImpl. The context and color getters return null or -1 until setApplication has
 * stored an application. getService looks a name up in the manager and starts the service on
 * retrieval whenever it reports not started.
 */
package service.locator

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import service.registry.Service
import service.registry.ServiceManagerImpl

/**
 * 服务管理器定位器（Object 默认是单例）
 */
object ServiceLocator {

    @JvmStatic
    fun getAppContext(): Context? {
        return application?.applicationContext
    }

    @JvmStatic
    fun getApplication(): Application? {
        return application
    }

    @Volatile
    private var application: Application? = null

    @JvmField
    internal var mainHandler: Handler? = null

    private val lock = Any()

    @JvmStatic
    fun getMainHandler(): Handler {
        // The lock makes concurrent first callers share one Handler bound to the main looper.
        synchronized(lock) {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
        }
        return mainHandler!!
    }

    fun setApplication(application: Application?) {
        // Null is ignored, so an application that is already stored is never cleared.
        if (application != null) {
            this.application = application
        }
    }

    @JvmStatic
    fun getColor(colorId: Int): Int {
        // Returns -1 when no application has been set yet.
        return getAppContext()?.let {
            ContextCompat.getColor(it, colorId)
        } ?: -1
    }

    /**
     * 懒加载 ServiceManagerImpl，首次访问时才初始化
     */
    private val serviceManagerLazy: Lazy<ServiceManagerImpl> = lazy(ServiceManagerFactory)

    // -------------------------- 对外暴露的静态方法（JvmStatic）--------------------------
    /**
     * 注册服务
     * @param serviceName 服务名称
     * @param service 服务实例
     */
    @JvmStatic
    fun registerService(serviceName: String, service: Service) {
        getServiceManager().register(serviceName, service)
    }

    /**
     * 获取服务实例
     * @param serviceName 服务名称
     * @return 服务实例
     */
    @JvmStatic
    fun getService(serviceName: String): Service? {
        // Services are started on lookup, not at registration. For example, the first getService
        // for a registered but unstarted service calls start, and later lookups skip it once
        // isStarted returns true.
        val service = getServiceManager().find(serviceName)
        service?.apply {
            if (!this.isStarted()) {
                start()
            }
        }
        return service
    }

    /**
     * 获取 ServiceManager 实例
     */
    fun getServiceManager(): ServiceManagerImpl {
        // The first access invokes ServiceManagerFactory. Every later call returns the same
        // instance.
        return serviceManagerLazy.value
    }
}

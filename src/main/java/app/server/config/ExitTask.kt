/*
 * Clears the app cache, writes the chosen server URL to sp_key_url synchronously so it is stored
 * before the process ends, then exits so ServerManager reloads it at next launch.
 */
package app.server.config

import app.cache.CacheUtils
import app.cache.PrefsHelper
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import service.locator.ServiceLocator

internal class ExitTask(private val finalUrl: Ref.ObjectRef<String>) : Runnable {
    override fun run() {
        CacheUtils.clearCache(ServiceLocator.getAppContext())
        PrefsHelper.putStringSync("sp_key_url", finalUrl.element)
        exitProcess(0)
    }
}

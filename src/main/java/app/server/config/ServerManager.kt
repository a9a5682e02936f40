/*
 * Holds the active server base URL, read from sp_key_url at init. selectServer must run first: it
 * stores the sign that handleQrMessage checks and replaces the base URL only when the stored one
 * is empty or matches no environment. A scanned code whose last two path segments are the sign and
 * an environment tag schedules ExitTask when the environment differs, so the switch takes effect
 * after a restart.
 */
package app.server.config

import android.text.TextUtils
import app.cache.PrefsHelper
import app.threading.TaskDispatcher
import kotlin.jvm.internal.Ref

object ServerManager {
    private var sign: String? = null
    var baseUrl: String
        private set

    init {
        baseUrl = PrefsHelper.getString("sp_key_url")
    }

    fun selectServer(serverType: String, sign: String) {
        this.sign = sign
        // A valid stored URL outlives serverType, so a server picked by QR code persists across
        // launches.
        if (TextUtils.isEmpty(baseUrl) || !isKnownUrl(baseUrl)) {
            baseUrl = when (serverType) {
                "Test" -> ServerEnvironment.TEST.url
                "Uat" -> ServerEnvironment.UAT.url
                else -> ServerEnvironment.PRODUCE.url
            }
            PrefsHelper.putStringSync("sp_key_url", baseUrl)
        }
    }

    private fun isKnownUrl(baseUrl: String?): Boolean {
        for (value in ServerEnvironment.values()) {
            if (value.url == baseUrl) {
                return true
            }
        }
        return false
    }

    val serviceUrl: String
        get() {
            return "$baseUrl/appservice"
        }

    // 二维码末两段为签名和环境标识，环境变化时保存新地址并退出应用
    fun handleQrMessage(qrMessage: String) {
        // Trailing empty pieces are dropped, so "x/SIGN/UAT/" still ends in SIGN and UAT.
        val items = qrMessage.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // If sign is still null because selectServer was never called, this comparison is false
        // and the code is ignored.
        if (items.size >= 2 && TextUtils.equals(
                items[items.size - 2], sign
            )
        ) {
            val value = items[items.size - 1]
            val finalUrl = Ref.ObjectRef<String>()
            // Any tag other than TST or UAT selects production.
            finalUrl.element = ServerEnvironment.PRODUCE.url
            when (value) {
                "TST" -> finalUrl.element = ServerEnvironment.TEST.url
                "UAT" -> finalUrl.element = ServerEnvironment.UAT.url
            }
            // Scanning the environment already in use does nothing, so the app does not restart
            // needlessly.
            if (!TextUtils.equals(finalUrl.element, baseUrl)) {
                TaskDispatcher.execute(ExitTask(finalUrl))
            }
        }
    }
}

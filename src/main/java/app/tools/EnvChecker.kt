package app.tools

import android.text.TextUtils
import app.activity.ActivityStack
import app.dialog.ConfirmDialog
import app.util.checkProxyClose
import com.hikvision.aop.R
import com.hikvision.security.support.main.HikApplication
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object EnvChecker {

    private const val TAG = "EnvChecker"

    /**
     * Perform environment checks: signature validation and proxy detection.
     * @return 0 = safe, 1 = proxy detected, 2 = signature mismatch
     */
    fun checkEnvironment(): Int {
        // Verify APK signature integrity
        if (!SignatureChecker.isSignatureMatching()) {
            val dialog = createWarningDialog()
            dialog.setContent(
                "您安装的APK包存在被篡改的可能性，建议您去官方应用市场重新下载安装",
                true
            )
            // The only button closes every tracked activity. The dialog is non-cancelable, so the
            // user cannot dismiss it and continue.
            dialog.setSureButton("退出应用") { v ->
                dialog.dismiss()
                finishCurrentActivity()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            dialog.show()
            return 2
        }

        // Check for proxy on production builds
        val appContext = HikApplication.getAppContext()
        val hasProxy = appContext.checkProxyClose()
        // Both arguments are the same literal, so this is always true, and the proxy check depends
        // only on hasProxy.
        val isProduction = TextUtils.equals("Produce", "Produce")

        if (hasProxy && isProduction) {
            val dialog = createWarningDialog()
            dialog.setContent(
                "您的设备当前连接的是代理网络，为保障您的账户安全，建议您关闭代理网络后重新启动应用",
                true
            )
            dialog.setSureButton("退出应用") { v ->
                dialog.dismiss()
                finishCurrentActivity()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            dialog.show()
            return 1
        }

        return 0
    }

    /**
     * Creates a non-cancelable warning dialog on the current activity.
     */
    private fun createWarningDialog(): ConfirmDialog {
        // The dialog attaches to whichever activity ActivityStack reports as current at call
        // time.
        val topActivity = ActivityStack.getInstance().getTopActivity()
        val dialog = ConfirmDialog(topActivity, R.style.SplashDialog, true)
        dialog.setTitle("提示")
        dialog.setCancelable(false)
        return dialog
    }

    private fun finishCurrentActivity() {
        ActivityStack.getInstance().finishAll()
    }

    /**
     * Returns true if the check passed (code == 0)
     */
    fun isSuccessCode(code: Int): Boolean {
        // Only 0 counts as success. Both 1 (proxy) and 2 (signature) are failures.
        return code == 0
    }
}

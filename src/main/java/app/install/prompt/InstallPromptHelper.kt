package app.install.prompt

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.account.AccountManager
import app.activity.ActivityStack
import app.auth.LoginRouter
import app.dialog.ConfirmDialog
import app.dialog.DialogUtils
import app.router.navigateWithJob
import app.support.nav.task.DisplayUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Launches partner apps when they are installed and otherwise offers a download dialog. All
 * context comes from the top activity.
 */
object InstallPromptHelper {
    fun openWebActivity() {
        ARouter.getInstance()
                .build("/home/HikWebActivity")
                .withString("url", "https://m.ys7.com/")
                .navigation()
    }

    fun launchApp(appPackageName: String) {
        // The package lookup throws NameNotFoundException for an absent app. That exception is
        // caught, and packageinfo then stays null.
        var packageinfo: PackageInfo? = null
        try {
            packageinfo = getContext().getPackageManager().getPackageInfo(appPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageinfo == null) {
            return
        }

        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(packageinfo.packageName)

        val resolveinfoList = getContext().getPackageManager()
                .queryIntentActivities(resolveIntent, 0)

        // next() throws when no launcher activity matches, so an installed app without a launcher
        // entry crashes here.
        val resolveinfo = resolveinfoList.iterator().next()
        if (resolveinfo != null) {
            val packagename = resolveinfo.activityInfo.packageName
            val classname = resolveinfo.activityInfo.name
            val launchIntent = Intent(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val cn = ComponentName(packagename, classname)
            launchIntent.setComponent(cn)
            // NEW_TASK starts the other app in its own task rather than in ours.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            getContext().startActivity(launchIntent)
        }
    }

    fun promptSentinelsInstall() {
        if (DisplayUtils.isPackageInstalled(getContext(), "com.hikvision.sentinels")) {
            launchApp("com.hikvision.sentinels")
        } else {
            val dialog = ConfirmDialog(getContext(), false)
            dialog.setMessage("您还没有安装海康云管,是否前往下载?", false)
            dialog.setConfirmText("去安装")
            dialog.setCancelText("取消")
            dialog.setTitle("下载提示")
            // The dialog must be shown before the button listeners are set, because
            // getCancelButton and getConfirmButton are called only after show().
            dialog.show()
            dialog.getCancelButton().setOnClickListener(DialogDismissListenerSentinels(dialog))
            dialog.getConfirmButton().setOnClickListener(SentinelsMarketLinkListener(dialog, "https://www.me-app.net/Sentinels"))
        }
    }

    fun promptVideogoInstall() {
        if (DisplayUtils.isPackageInstalled(getContext(), "com.videogo")) {
            launchApp("com.videogo")
        } else {
            val dialog = ConfirmDialog(getContext(), false)
            // This prompt alone passes true to setMessage; the Sentinels and IVMS prompts pass
            // false.
            dialog.setMessage("您还没有安装萤石云视频,是否前往下载?", true)
            dialog.setConfirmText("去下载")
            dialog.setCancelText("取消")
            dialog.setTitle("下载提示")
            dialog.show()
            dialog.getCancelButton().setOnClickListener(DialogDismissListener(dialog))
            dialog.getConfirmButton().setOnClickListener(VideogoMarketLinkListener(dialog, "com.videogo", "http://a.app.qq.com/o/simple.jsp?pkgname=com.videogo&g_f=991653"))
        }
    }

    fun promptIvmsInstall() {
        if (DisplayUtils.isPackageInstalled(getContext(), "com.mcu.iVMS")) {
            launchApp("com.mcu.iVMS")
        } else {
            val dialog = ConfirmDialog(getContext(), false)
            dialog.setMessage("您还没有安装IVMS-4500,是否前往下载?", false)
            dialog.setConfirmText("去安装")
            dialog.setCancelText("取消")
            dialog.setTitle("下载提示")
            dialog.show()
            dialog.getCancelButton().setOnClickListener(DialogDismissListenerIvms(dialog))
            dialog.getConfirmButton().setOnClickListener(IvmsMarketLinkListener(dialog, "com.mcu.iVMS", "https://www.me-app.net/4tGD"))
        }
    }

    fun openWebOrLogin() {
        if (AccountManager.isLoggedIn()) {
            // Logged-in users get the page with fsmUrl; openWebActivity always uses the fixed ys7
            // URL instead.
            navigateWithJob("/home/HikWebActivity", HikWebUrlInitializer)
        } else {
            LoginRouter.openSmsLogin()
        }
    }

    /**
     * The top activity changes as screens change, so callers get whichever activity is on top at
     * the time of the call.
     */
    fun getContext(): Context {
        return ActivityStack.getInstance().getTopActivity()
    }

    fun runDeferredAction(code: Int?) {
        // The action does not run at once; DialogUtils.runDeferred decides when it runs.
        DialogUtils.runDeferred(ButtonActionRunner(code))
    }
}

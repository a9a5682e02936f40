/*
 * Shows a panel of five recommendation buttons; each tap opens a confirm dialog built from an
 * action object that is given this widget. The public open methods are what a tap can lead to:
 * open a fixed web page, send the user to login or a routed page, or check whether a package is
 * installed. If it is installed, launchApp starts it. If not, a download prompt appears, and its
 * confirm button gets a listener holding this widget, the dialog and a download address. launchApp
 * resolves the package's launcher activity and starts it with an explicit component.
 */
package com.hikvision.security.support.main.ui.mine

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.security.support.R

import app.auth.LoginRouter
import app.dialog.ConfirmDialog
import app.dialog.showConfirmDialog
import app.router.navigateWithJob
import app.support.nav.task.DisplayUtils
import app.mine.ActionClickListener
import app.mine.AppInstallClickListener
import app.mine.AppInstallFallbackClickListener
import app.mine.ClickActionListener
import app.mine.OpenUrlPostcardAction
import app.mine.RecommendAppsFifthAction
import app.mine.RecommendAppsFirstAction
import app.mine.RecommendAppsFourthAction
import app.mine.RecommendAppsSecondAction
import app.mine.RecommendAppsThirdAction
import app.mine.SentinelsAppClickListener
import app.mine.SimpleActionClickListener
import app.account.AccountManager

import kotlinx.android.synthetic.main.view_recommend_apps.view.*

class RecommendAppsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    // The layout must be inflated before listeners are set, because the synthetic button
    // properties look their views up inside this widget.
    init {
        val layoutId = R.layout.view_recommend_apps

        LayoutInflater.from(context).inflate(layoutId, this)
        btnEzvizMall.setOnClickListener(this)
        btnSurvey.setOnClickListener(this)
        btnEzvizVideo.setOnClickListener(this)
        btnIVM.setOnClickListener(this)
        btnIVMS.setOnClickListener(this)
    }

    // Each registered button maps to its own action class; an id not listed here is ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnEzvizMall -> showConfirmDialog(RecommendAppsFirstAction(this))
            R.id.btnEzvizVideo -> showConfirmDialog(RecommendAppsSecondAction(this))
            R.id.btnIVMS -> showConfirmDialog(RecommendAppsThirdAction(this))
            R.id.btnIVM -> showConfirmDialog(RecommendAppsFourthAction(this))
            R.id.btnSurvey -> showConfirmDialog(RecommendAppsFifthAction(this))
        }
    }

    // No install or login check is made; the fixed address is always handed to the routed web
    // screen.
    fun openEzvizMall() {
        val url = "https://m.ys7.com/"

        // build takes the route path, withString attaches the address under the key "url", and
        // navigation performs the jump.
        val postcard = ARouter.getInstance().build("/home/HikWebActivity")
        postcard.withString("url", url)
        postcard.navigation()
    }

    fun openEzvizVideo() {
        val pkgName = "com.videogo"
        // An installed package is started directly and no dialog is shown.
        if (DisplayUtils.isPackageInstalled(context, pkgName)) {
            launchApp(pkgName)
        } else {
            val dialog = ConfirmDialog(context, false)
            dialog.setMessage("您还没有安装萤石云视频,是否前往下载?", true)
            dialog.setConfirmText("去下载")
            dialog.setCancelText("取消")
            dialog.setTitleText("下载提示")
            dialog.showDialog()

            // The cancel listener gets only the dialog.
            dialog.getCancelView().setOnClickListener(ActionClickListener(dialog))

            // This confirm listener takes the widget, the dialog, the package name and the
            // download address.
            dialog.getConfirmView().setOnClickListener(AppInstallClickListener(this, dialog, pkgName, "http://a.app.qq.com/o/simple.jsp?pkgname=com.videogo&g_f=991653"))
        }
    }

    fun openIVMS() {
        val pkgName = "com.mcu.iVMS"
        if (DisplayUtils.isPackageInstalled(context, pkgName)) {
            launchApp(pkgName)
        } else {
            val dialog = ConfirmDialog(context, false)
            dialog.setMessage("您还没有安装IVMS-4500,是否前往下载?", false)
            dialog.setConfirmText("去安装")
            dialog.setCancelText("取消")
            dialog.setTitleText("下载提示")
            dialog.showDialog()

            // This branch uses a different cancel listener class than the other two download
            // prompts.
            dialog.getCancelView().setOnClickListener(SimpleActionClickListener(dialog))

            // This branch uses the fallback install listener with the same four inputs.
            dialog.getConfirmView().setOnClickListener(AppInstallFallbackClickListener(this, dialog, pkgName, "https://www.me-app.net/4tGD"))
        }
    }

    fun openSentinels() {
        val pkgName = "com.hikvision.sentinels"
        if (DisplayUtils.isPackageInstalled(context, pkgName)) {
            launchApp(pkgName)
        } else {
            val dialog = ConfirmDialog(context, false)
            dialog.setMessage("您还没有安装海康云管,是否前往下载?", false)
            dialog.setConfirmText("去安装")
            dialog.setCancelText("取消")
            dialog.setTitleText("下载提示")
            dialog.showDialog()

            dialog.getCancelView().setOnClickListener(ClickActionListener(dialog))

            // Unlike the other prompts, this confirm listener is given no package name, only the
            // widget, the dialog and the address.
            dialog.getConfirmView().setOnClickListener(SentinelsAppClickListener(this, dialog, "https://www.me-app.net/Sentinels"))
        }
    }

    fun openSurvey() {
        // A logged-out user is only sent to SMS login; nothing here resumes the survey after
        // login.
        if (AccountManager.isLoggedIn()) {
            navigateWithJob("/home/HikWebActivity", OpenUrlPostcardAction)
        } else {
            LoginRouter.openSmsLogin()
        }
    }

    // A missing package is not an error for callers: the exception is printed, packageInfo stays
    // null, and the method returns without starting anything.
    fun launchApp(pkgName: String) {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // 判断是否安装
        if (packageInfo == null) {
            return
        }
        // This asks for MAIN plus LAUNCHER limited to one package, so the query returns only that
        // app's launcher entries.
        val resolveIntent = Intent("android.intent.action.MAIN", null)
        resolveIntent.addCategory("android.intent.category.LAUNCHER")
        resolveIntent.setPackage(packageInfo.packageName)
        // 查询该app包下面的所有的Activity, 即使用<category
        // android:name="android.intent.category.LAUNCHER" />
        val resolveinfoList = context.packageManager.queryIntentActivities(resolveIntent, 0)
        // A package with no launcher activity gives null here, which the check below skips.
        val resolveinfo = resolveinfoList.firstOrNull()
        // Only the first match is used when several launcher activities exist.
        if (resolveinfo != null) {
            // packagename = 参数packname
            val packageName = resolveinfo.activityInfo.packageName
            // 这个就是我们怎么知道他要启动的Activity,MainActivityName
            val className = resolveinfo.activityInfo.name
            // LAUNCHER Intent
            val intent = Intent("android.intent.action.MAIN")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            val cn = ComponentName(packageName, className)
            // Setting an explicit component sends the intent straight to the resolved activity,
            // with no chooser.
            intent.component = cn
            context.startActivity(intent)
        }
    }
}

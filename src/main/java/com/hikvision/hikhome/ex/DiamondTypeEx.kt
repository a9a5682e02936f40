/*
 * Dispatches taps on home service widgets to their destinations and launches other installed apps.
 * openYunPage is the entry point: it checks login, records the widget as recently used, then picks
 * a branch by actionType and widgetMark. Depending on the widget, it opens an ARouter route, a
 * local activity, a Flutter page, an external app or a web page. The private helpers use the top
 * activity from ActivityStack as their context, so they need an activity on screen when called.
 * doStartApplicationWithPackageName finds another package's launcher activity and starts it with
 * an explicit component.
 */
package com.hikvision.hikhome.ex

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.flutter.openFlutterPageByPath
import app.auth.LoginRouter
import app.server.config.ApiUrls
import app.dialog.ConfirmDialog
import app.dialog.showConfirmDialog
import app.activity.ActivityStack
import app.router.navigate
import app.account.AccountManager
import app.servicemanage.RecentServiceStore
import app.tools.AppMarketHelper
import velvavo.nav.VelvaVoNavigator
import account.b2b.B2bLoadingDialog
import app.support.nav.Navigator
import app.support.nav.task.DisplayUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity
import com.hikvision.security.support.ui.MaintenancePointActivity
import com.hikvision.security.support.ui.PurchaseChannelsActivity
import com.orhanobut.logger.Logger
import com.idlefish.flutterboost.FlutterBoost
import org.json.JSONObject

/**
 * 钻石按钮运营推广 事件处理
 */
object DiamondTypeEx {

    /**
     * 根据包名打开APP
     */
    fun doStartApplicationWithPackageName(context: Context, package_name: String) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed;
        // packageinfo then stays null and the method returns without launching anything.
        var packageinfo: PackageInfo? = null
        try { // 获取packagemanager的实例
            val packageManager = context.getPackageManager()
            // getPackageInfo方法的第一个参数为：包名，第二个参数为获取的更多信息
            packageinfo = packageManager.getPackageInfo(package_name, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageinfo == null)
            return
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Limiting the MAIN/LAUNCHER query to one package makes queryIntentActivities return only
        // that app's launcher entries.
        resolveIntent.setPackage(packageinfo!!.packageName)

        // 通过getPackageManager()的queryIntentActivities方法遍历
        val resolveinfoList = context.getPackageManager()
            .queryIntentActivities(resolveIntent, 0)

        // A package with no launcher activity gives null here, which the check below skips.
        val resolveinfo = resolveinfoList.firstOrNull()
        if (resolveinfo != null) { // packagename = 参数packname
            val packagename = resolveinfo.activityInfo.packageName
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            val className = resolveinfo.activityInfo.name
            // LAUNCHER Intent
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            val cn = ComponentName(packagename, className)
            // Setting the explicit component starts exactly the first launcher activity found, not
            // whichever activity the system would resolve.
            intent.component = cn
            context.startActivity(intent)
        }
    }

    private fun openHikCloudManage() {
        // The current top activity is the context for both dialogs and for any launch started from
        // them.
        val topActivity = ActivityStack.getInstance().topActivity
        // Installed: launch after the leave-the-app confirmation. Otherwise offer to download it.
        if (DisplayUtils.isPackageInstalled(topActivity, "com.hikvision.sentinels")) {
            showConfirmDialog {
                doStartApplicationWithPackageName(topActivity, "com.hikvision.sentinels")
            }
        } else {
            // This dialog is built by hand so that the left button only dismisses it and the right
            // button leads to the install flow.
            val dialog = ConfirmDialog(topActivity, false)
            dialog.setContent("您还没有安装智联管家,是否前往下载?", false)
            dialog.setRightText("去安装")
            dialog.setLeftText("取消")
            dialog.setTitle("下载提示")
            dialog.show()
            dialog.leftButton.setOnClickListener({
                dialog.dismiss()
            })
            dialog.rightButton.setOnClickListener({
                dialog.dismiss()
                // When openMarketIfInstalled returns false, the fallback sends a VIEW intent for
                // the download page to a browser.
                if (!AppMarketHelper.openMarketIfInstalled(topActivity, "com.hikvision.sentinels")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://www.app-download.example/Sentinels")
                    // createChooser asks the user to pick a browser every time, rather than using
                    // a saved default.
                    topActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
            })
        }
    }

    /**
     * Starting from the top activity means no new-task flag is needed on the intent.
     */
    private fun startSimpleActivity(cls: Class<*>) {
        val intent = Intent()
        val topActivity = ActivityStack.getInstance().topActivity
        intent.setClass(topActivity, cls)
        topActivity.startActivity(intent)
    }

    fun openYunVipAdPage() {

    }

    fun openSrdVipHomePage() {

    }

    /**
     * The tag lets the fragment manager find this loading dialog again later.
     */
    fun openQuerySRDStateDialog(activity: FragmentActivity) {
        B2bLoadingDialog().show(activity.supportFragmentManager, "QuerySRDStateDialog")
    }

    fun openYunPage(widget: ServiceWidget.ServiceItem) {
        // A widget with widgetLogin equal to 1 needs an account; a logged-out user is sent to SMS
        // login and the widget is not recorded as recent.
        if (widget.widgetLogin == 1 && !AccountManager.isLoggedIn()) {
            LoginRouter.openSmsLogin()
            return
        }
        // The widget is recorded before dispatch, so it counts as recently used even when its mark
        // matches no branch below.
        RecentServiceStore.addRecentlyUsed(widget)
        // actionType 1 and 2 do nothing for an unknown widgetMark, while every other actionType
        // falls back to opening widgetLink in the web page.
        when (widget.actionType) {
            1 -> {
                Logger.t("DiamondTypeEx").d("1-mark:" + widget.widgetMark + "; name: " + widget.widgetName + "; link: " + widget.widgetLink)
                //运营跳转
                val brandName = widget.widgetMark
                // Marks are compared by equality with the constant first, so a null widgetMark
                // matches nothing and no branch runs.
                when {
                    "repairPlace" == brandName -> {//修阵点
                        startSimpleActivity(MaintenancePointActivity::class.java)
                    }
                    "new" == brandName -> {//新品首发
                        val parseObj = JSONObject()
                        parseObj.putOpt("saleTag", "1")
                        // Expired accounts get the b2b product search and others the support
                        // search; both receive the param string {"saleTag":"1"}.
                        if (AccountManager.isExpired()) {
                            ARouter.getInstance().build("/b2b/search_b2b_product_activity").withString("param",
                                    parseObj.toString()).navigation()
                        } else {
                            ARouter.getInstance().build("/support/SearchYunProductActivity").withString("param",
                                    parseObj.toString()).navigation()
                        }
                    }
                    "hotsale" == brandName -> {
                        val parseObj = JSONObject()
                        // Same routing as "new" but with saleTag "3", so the param is
                        // {"saleTag":"3"}.
                        parseObj.putOpt("saleTag", "3")
                        if (AccountManager.isExpired()) {
                            ARouter.getInstance().build("/b2b/search_b2b_product_activity").withString("param",
                                    parseObj.toString()).navigation()
                        } else {
                            ARouter.getInstance().build("/support/SearchYunProductActivity").withString("param",
                                    parseObj.toString()).navigation()
                        }
                    }
                    "livePlay" == brandName -> {//直播
                        val eventMap = HashMap<String, String?>()
                        eventMap.put("event", "openUgcLive")
                        // The live-stream request goes to Flutter as an "openUgcLive" event on the
                        // "homeClickListener" channel, after which the current top activity is
                        // finished.
                        FlutterBoost.instance().channel().sendEvent("homeClickListener", eventMap)
                        ActivityStack.getInstance().topActivity.finish()

                    }
                    "apply" == brandName -> {//申请记录
                        openFlutterPageByPath("join_records")
                    }
                    "ralneRex" == brandName -> {//服务套装
                        VelvaVoNavigator.openSelectionPackage()
                    }
                    "more" == brandName -> {//更多
                        // A non-zero widgetPicResource sends the user to the recently used
                        // services page; zero sends them to service management.
                        if (widget.widgetPicResource != 0) {
                            ARouter.getInstance().build("/b2b/recently_service_activity").navigation()
                        } else {
                            ARouter.getInstance().build("/b2b/service_manage_activity").navigation()
                        }
                    }
                    "salecut" == brandName -> {//销量提升
                        navigate("/b2b/PromoteTopActivity")
                    }
                    "solutionCenter" == brandName -> {//解决方案
                        navigate("/support/SearchProjectActivity")
                    }
                    "demandRelease" == brandName -> {//需求发布
                        startSimpleActivity(DemandPublishActivity::class.java)
                    }
                    "historyMatch" == brandName -> {//往期比赛
                        navigate("/matchlist/HistoryMatchListActivity")
                    }
                    "currentMatch" == brandName -> {//当期比赛
                        navigate("/matchlist/CurrentMatchListActivity")
                    }
                    "question" == brandName -> {//常见问题
                        // Uses the fixed FAQ address from ApiUrls with a fixed page title, not the
                        // widget's own link.
                        ARouter.getInstance().build("/home/HikWebActivity").withString("url", ApiUrls.faqUrl).withString("title", "常见问题").navigation()
                    }
                    "map" == brandName -> {//寻购渠道
                        startSimpleActivity(PurchaseChannelsActivity::class.java)
                    }
                    "firstShop" == brandName -> {//首购店
                        navigate("/b2b/FirstShopActivity")
                    }
                    "vip" == brandName -> {//云+专属id
                        openSrdVipHomePage()
                    }
                }
            }
            2 -> {
                Logger.t("DiamondTypeEx").d("2-mark:" + widget.widgetMark + "; name: " + widget.widgetName + "; link: " + widget.widgetLink)
                //App跳转
                when (widget.widgetMark) {
                    "hikCloudManage" ->
                        openHikCloudManage()
                }
            }
            else -> {
                Logger.t("DiamondTypeEx").d("3-mark:" + widget.widgetMark + "; name: " + widget.widgetName + "; link: " + widget.widgetLink)
                //H5跳转
                when (widget.widgetMark) {
                    "cloudClass" -> showConfirmDialog {
                        // The link is opened through Navigator only after the user confirms in the
                        // dialog.
                        Navigator.open(widget.widgetLink)
                    }
                    "member" -> {//云+会员
                        openYunVipAdPage()
                    }
                    "eRepairCard" -> {//电子维保卡
                        // The electronic maintenance card opens its link in the web activity with
                        // the title bar hidden.
                        ARouter.getInstance().build("/home/HikWebActivity").withString("url", widget.widgetLink).withBoolean("hide_title_bar", true).navigation()
                    }
                    "questionaire" -> {//问卷调查
                        Logger.t("ogami").d(widget)
                    }
                    else -> {
                        // TextUtils.isEmpty is true for both null and "", so a widget without a
                        // link does nothing here; any other link opens with the widget name as the
                        // title.
                        if (!TextUtils.isEmpty(widget.widgetLink)) {
                            ARouter.getInstance().build("/home/HikWebActivity").withString("url", widget.widgetLink).withString("title", widget.widgetName).navigation()
                        }
                    }
                }
            }
        }
    }

}

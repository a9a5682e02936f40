package app.tools

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.TextUtils

object AppMarketHelper {

    private const val PACKAGE_NAME = "com.hikvision.security.support"
    private var marketPackage = "com.huawei.appmarket" // Huawei AppGallery by default

    fun openMarketIfInstalled(context: Context, app: String): Boolean {
        return if (isPackageInstalled(context, marketPackage)) {
            openMarketDetail(context, app, marketPackage)
        } else {
            false
        }
    }

    /**
     * Collects every installed package name from getInstalledPackages(0) and checks membership; a
     * null package list yields false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val pm = context.packageManager
        val packages: List<PackageInfo>? = pm.getInstalledPackages(0)
        val installedNames: MutableList<String> = ArrayList()
        packages?.forEach { pkg -> installedNames.add(pkg.packageName) }
        return installedNames.contains(packageName)
    }

    /**
     * Returns false only when the launch fails.
     */
    fun openMarketDetail(mContext: Context, appPkg: String, marketPackageName: String?): Boolean {
        try {
            // An empty appPkg is a silent no-op; a launch failure is logged and returned as false.
            if (TextUtils.isEmpty(appPkg)) return true
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPackageName)) {
                intent.setPackage(marketPackageName)
            }
            intent.addFlags(268435456)
            mContext.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}

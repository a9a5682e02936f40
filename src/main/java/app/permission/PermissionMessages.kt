/*
 * Runs one combined runtime-permission request and builds the dialog text about permissions still
 * denied. requestPermissions passes the single combined result to a new PermissionResultHandler.
 * That handler calls back into the two describe methods, and through RationaleRequestListener it
 * can call requestPermissions again. Both maps are keyed by manifest permission names. Both
 * describe methods read the live grant state at call time, not the request result.
 */
package app.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class PermissionMessages private constructor(){

    /**
     * Holds the single instance, which is built the first time getInstance reads it.
     */
    private object SingletonHolder{
        val messages = PermissionMessages()
    }

    companion object{
        fun getInstance(): PermissionMessages{
            return SingletonHolder.messages
        }
    }

    /**
     * Category labels for the list joined with 和. Paired permissions share a label, so distinct()
     * merges them into one entry.
     */
    private val descriptions = hashMapOf<String, String>(
        Manifest.permission.READ_PHONE_STATE to "设备识别码和状态",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储权限",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储权限",
        Manifest.permission.CAMERA to "相机权限",
        Manifest.permission.ACCESS_COARSE_LOCATION to "地理位置权限",
        Manifest.permission.ACCESS_FINE_LOCATION to "地理位置权限")

    /**
     * Benefit phrases for the list joined with semicolons. Paired permissions again share a
     * phrase.
     */
    private val shortDescriptions = hashMapOf<String, String>(
        Manifest.permission.READ_PHONE_STATE to "设备识别码和状态",
        Manifest.permission.READ_EXTERNAL_STORAGE to "可以缓存和使用图片、视频等媒体文件，降低流量消耗",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "可以缓存和使用图片、视频等媒体文件，降低流量消耗",
        Manifest.permission.CAMERA to "可以使用拍照、录像、扫一扫等功能",
        Manifest.permission.ACCESS_COARSE_LOCATION to "可以使用精准的位置服务",
        Manifest.permission.ACCESS_FINE_LOCATION to "可以使用精准的位置服务",
    )

    /**
     * The Disposable returned by subscribe is dropped, which is why CheckResult is suppressed.
     * Each call binds a fresh RxPermissions to the activity.
     */
    @SuppressLint("CheckResult")
    fun requestPermissions(activity: FragmentActivity,
                           vararg permissions: String,
                           btnCallback: ((granted: Boolean, permission: Permission) -> Unit)?){
        RxPermissions(activity).requestEachCombined(*permissions)
            .subscribe(PermissionResultHandler(this, btnCallback, activity, permissions))
    }

    /**
     * Permissions missing from the map are skipped, so an array with no denied, known permission
     * gives an empty string.
     */
    fun describeDeniedWithAnd(context: Context, permissions: Array<out String>): String{
        val errorList: MutableList<String> = mutableListOf()
        permissions.forEach {
            if(ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                descriptions[it]?.let { desc -> errorList.add(desc) }
            }
        }
        // Example: CAMERA and both location permissions denied give three labels, which distinct()
        // reduces to two, joined by a single 和.
        val errorText = StringBuilder()
        // 同类权限的描述相同，去重后再拼接
        errorList.distinct().forEach { it ->
            if(errorText.isNotBlank()) errorText.append("和")
            errorText.append(it)
        }
        return errorText.toString()
    }

    /**
     * Same steps as describeDeniedWithAnd, but with the longer phrases and a full-width semicolon
     * as the separator.
     */
    fun describeDeniedWithSemicolon(context: Context, permissions: Array<out String>): String{
        val errorList: MutableList<String> = mutableListOf()
        permissions.forEach {
            if(ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                shortDescriptions[it]?.let { desc -> errorList.add(desc) }
            }
        }
        val errorText = StringBuilder()
        errorList.distinct().forEach { it ->
            if(errorText.isNotBlank()) errorText.append("；")
            errorText.append(it)
        }
        return errorText.toString()
    }
}

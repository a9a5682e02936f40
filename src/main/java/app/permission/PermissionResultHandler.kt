/*
 * Receives the one combined Permission that requestEachCombined emits and turns it into either a
 * callback or a dialog. Granted means every requested permission was granted. Otherwise, the
 * rationale flag chooses between an explanation dialog with a retry button and a dialog that
 * points to system settings. The fields are public because the button listeners read them to call
 * back or to request again.
 */
package app.permission

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

class PermissionResultHandler(val messages: PermissionMessages,
                              val callback: ((granted: Boolean, permission: Permission) -> Unit)?,
                              val activity: FragmentActivity,
                              val permissions: Array<out String>): Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) {
            callback?.invoke(true, permission)
        } else if (permission.shouldShowRequestPermissionRationale) {
            // 用户拒绝过但仍可再次申请，先说明权限用途
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("权限申请")
            // Both describe calls re-check the whole permissions array, so the message lists every
            // requested permission that is still denied.
            builder.setMessage("请在设置应用权限允许使用${messages.describeDeniedWithAnd(activity, permissions)}。允许后，你${messages.describeDeniedWithSemicolon(activity, permissions)}")
            builder.setNegativeButton("取消", RationaleCancelListener(this, permission))
            builder.setPositiveButton("去申请", RationaleRequestListener(this))
            builder.show()

        } else {
            // 用户拒绝了该权限，跳转到设置中手动开启
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("${messages.describeDeniedWithAnd(activity, permissions)}未开启，请在系统设置应用权限中先开启权限")
            builder.setNegativeButton("取消", DeniedCancelListener(this, permission))
            builder.setPositiveButton("去设置", DeniedSettingsListener(this))
            builder.show()
        }
    }
}

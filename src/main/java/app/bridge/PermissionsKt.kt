/*
 * Turns Flutter's short permission names into Android manifest permission strings and shows a
 * dialog telling the user which permissions are off, with a shortcut to the app's settings page.
 * disPatchPermission reads the permissions list and maps it through getPermissions and
 * toManifestPermission. It then has PermissionMessages describe those permissions and builds the
 * dialog from that description and the two shared click listeners.
 */
package app.bridge

import androidx.appcompat.app.AlertDialog
import app.activity.ActivityStack
import app.permission.PermissionMessages
import com.orhanobut.logger.Logger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Shows a dialog naming the denied permissions, with cancel and go-to-settings buttons; it
 * replies on result with null.
 */
fun NativeChannelPlugin.disPatchPermission(call: MethodCall, result: MethodChannel.Result) {
    Logger.t("ogami").d(call)
    val argument_list =
        call.arguments
    // A non-map argument shows no dialog, but the reply below is still sent.
    if (argument_list is Map<*, *>) {
        val permissions = argument_list["permissions"] as List<String>
        val request_list =
            getPermissions(permissions)
        val alert_dialog_builder =
            AlertDialog.Builder(ActivityStack.getInstance().getTopActivity())
        val describedDeniedWithAnd =
            PermissionMessages.getInstance().describeDeniedWithAnd(
                ActivityStack.getInstance().getTopActivity(),
                request_list
            )
        alert_dialog_builder.setMessage("$describedDeniedWithAnd\u672a\u5f00\u542f\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u5e94\u7528\u6743\u9650\u4e2d\u5148\u5f00\u542f\u6743\u9650")
        alert_dialog_builder.setNegativeButton(
            "\u53d6\u6d88",
            NoOpDialogClickListener
        )
        alert_dialog_builder.setPositiveButton(
            "\u53bb\u8bbe\u7f6e",
            OpenAppSettingsListener
        )
        alert_dialog_builder.show()
    }
    // The reply is sent right after show, without waiting for the user's choice.
    result.success(null)
}

/**
 * Only the six listed short names are mapped. Any other name, including one already in manifest
 * form, gives an empty string.
 */
fun toManifestPermission(permission: String): String {
    when (permission) {
        "READ_PHONE_STATE" -> {
            return "android.permission.READ_PHONE_STATE"
        }

        "CAMERA" -> {
            return "android.permission.CAMERA"
        }

        "WRITE_EXTERNAL_STORAGE" -> {
            return "android.permission.WRITE_EXTERNAL_STORAGE"
        }

        "READ_EXTERNAL_STORAGE" -> {
            return "android.permission.READ_EXTERNAL_STORAGE"
        }

        "ACCESS_COARSE_LOCATION" -> {
            return "android.permission.ACCESS_COARSE_LOCATION"
        }

        "ACCESS_FINE_LOCATION" -> {
            return "android.permission.ACCESS_FINE_LOCATION"
        }
    }
    return ""
}

fun NativeChannelPlugin.getPermissions(requestList: List<String>): Array<out String> {
    // Order and length are kept, so empty strings stay in place: ["CAMERA", "NFC"] becomes
    // ["android.permission.CAMERA", ""].
    return (requestList.toCollection(ArrayList()).map {
        toManifestPermission(it)
    }).toTypedArray()
}

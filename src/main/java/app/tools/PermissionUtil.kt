/*
 * Runtime permission helpers: hasPermission is true only when every listed permission is granted,
 * and requestPermissions shows the system prompt whose answer comes back to the activity with the
 * given request code.
 */
package app.tools

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {

    const val requestCode = 100

    fun hasPermission(context: Context, vararg permissions: String): Boolean {
        // With no permissions passed, all() returns true.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions(activity: Activity?, requestCode: Int, permissions: Array<String>) {
        // A null activity silently skips the request.
        if (activity == null) return
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

/*
 * Permission callback that starts the activity's credential image download only when the
 * permission is granted. A denial is silently ignored.
 */
package app.mine.credential

import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity
import com.tbruyelle.rxpermissions2.Permission

internal class DownloadPermissionHandler(private val activity: AuthorizeCredentialInfoActivity) :
    Function2<Boolean, Permission, Unit> {
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            activity.downloadCredentialImage()
        }
    }
}

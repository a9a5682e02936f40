package app.mine.credential

import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity
import com.tbruyelle.rxpermissions2.Permission

internal class DownloadPermissionHandler(private val activity: AuthorizeCredentialInfoActivity) :
    Function2<Boolean, Permission, Unit> {
    override fun invoke(p1: Boolean, p2: Permission) {
        if (p1) {
            // Saves only when permission was granted; a denial does nothing.
            activity.downloadCredentialImage()
        }
    }
}

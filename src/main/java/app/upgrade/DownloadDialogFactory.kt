package app.upgrade

import com.hikvision.security.support.upgrade.UpdateAppImpl

class DownloadDialogFactory(private val updateApp: UpdateAppImpl) :
    Function0<UpdateAppImpl.DownloadProgressDialog> {
    override fun invoke(): UpdateAppImpl.DownloadProgressDialog {
        // Throws if context is null, so it must be set before the dialog is first built.
        return updateApp.DownloadProgressDialog(updateApp.context!!)
    }
}

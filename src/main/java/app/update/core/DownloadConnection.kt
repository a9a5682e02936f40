/*
 * Binds to the download service and, once connected, starts downloading the update held in
 * UpdateManager.updateBean; disconnection is ignored.
 */
package app.update.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dalsabex.update.apk.DownloadService

class DownloadConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        (service as DownloadService.DownloadBinder).start(UpdateManager.updateBean!!)
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}

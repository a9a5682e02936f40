/*
 * Runnable that hides the activity's progress bar by setting it to GONE, which also removes it
 * from the layout.
 */
package app.web.bridge

import android.view.View
import android.widget.ProgressBar
import com.hikvision.security.support.R
import com.hikvision.security.support.webview.HikWebActivity

class HideProgressRunnable(
        private val owner:HikWebActivity
) : Runnable{
    override fun run() {
        val progressBar:ProgressBar=owner.findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE
    }

}

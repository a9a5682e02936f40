/*
 * Reload button handler. It clears the expiry date text, shows the loading spinner and asks the
 * presenter to fetch the credential again.
 */
package app.mine.credential

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity

internal class RefreshClickListener(private val activity: AuthorizeCredentialInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<TextView>(R.id.tvExpiredDate).text = ""
        activity.findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        // The fetch is skipped when the activity has no presenter.
        activity.presenter?.loadCredentialInfo()
    }
}

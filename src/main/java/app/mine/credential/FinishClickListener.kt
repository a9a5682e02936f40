/*
 * Click listener that closes the credential activity it was built with, whatever view was clicked.
 */
package app.mine.credential

import android.view.View
import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity

internal class FinishClickListener(private val activity: AuthorizeCredentialInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/*
 * Click handler that finishes the text edit screen without setting any result.
 */
package app.userinfo.ui

import android.view.View
import com.hikvision.ugc.userinfo.UgcInfoTextActivity

internal class TextCloseListener(private val activity: UgcInfoTextActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }

}

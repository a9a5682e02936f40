/*
 * Click listener that finishes the given MemberIndexActivity, whichever view was clicked.
 */
package app.deposit.member

import android.view.View
import com.hikvision.security.support.deposit.memberindex.MemberIndexActivity

class CloseClickListener(private val activity: MemberIndexActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.activity.finish()
    }
}

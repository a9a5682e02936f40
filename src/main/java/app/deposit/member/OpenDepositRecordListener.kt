/*
 * Click listener that opens DepositRecordActivity from the given MemberIndexActivity, using that
 * activity as the Intent's context, whichever view was clicked.
 */
package app.deposit.member

import android.content.Intent
import android.view.View
import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity
import com.hikvision.security.support.deposit.memberindex.MemberIndexActivity

class OpenDepositRecordListener(private val activity: MemberIndexActivity) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, DepositRecordActivity::class.java))
    }
}

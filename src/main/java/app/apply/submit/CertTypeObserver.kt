/*
 * Reacts to each new certificate type value. It shows the matching label, swaps which of two form
 * sections is visible, and writes the matching code into the shared MemberRegisterDataUtil bean.
 */
package app.apply.submit

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.view.setVisibility
import com.dalsabex.address.bean.MemberRegisterDataUtil
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class CertTypeObserver(private val activity: ApplySubmitV2Activity) : Observer<Int> {
    override fun onChanged(certType: Int) {
        val tvCertType = activity.findViewById<TextView>(R.id.tvCertType)
        // certType indexes activity.certTypes, so it must lie within that list's bounds.
        tvCertType.text = activity.certTypes[certType]
        // A value of 0 shows multiple_layout and records "1"; any other value shows three_layout
        // and records "2".
        if (certType == 0) {
            setVisibility(activity.findViewById<View>(R.id.three_layout), View.GONE)
            setVisibility(activity.findViewById<View>(R.id.multiple_layout), View.VISIBLE)
            MemberRegisterDataUtil.getBean().certificateType = "1"
        } else {
            setVisibility(activity.findViewById<View>(R.id.three_layout), View.VISIBLE)
            setVisibility(activity.findViewById<View>(R.id.multiple_layout), View.GONE)
            MemberRegisterDataUtil.getBean().certificateType = "2"
        }
    }
}

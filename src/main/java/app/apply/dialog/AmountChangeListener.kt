/*
 * Shows the limit tip in a SecKillDialog whenever the picked amount changes, but only while the
 * amount equals the picker's maximum.
 */
package app.apply.dialog

import android.view.View
import android.widget.TextView
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.hikvision.security.support.R

class AmountChangeListener(private val dialog: SecKillDialog) : AmountAddSubtractView.OnAmountChangeListener {
    override fun onAmountChanged(view: AmountAddSubtractView, currentAmount: Int) {
        dialog.findViewById<TextView>(R.id.tvLimitTip)
                .visibility = if (currentAmount == dialog.findViewById<AmountAddSubtractView>(R.id.amountAddSubtract).mMaxAmount) {
            View.VISIBLE
        } else {
            //保留占位
            View.INVISIBLE
        }
    }
}

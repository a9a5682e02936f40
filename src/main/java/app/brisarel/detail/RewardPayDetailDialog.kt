/*
 * Bottom sheet dialog that shows a task's cash, credit and repeated address amounts plus its total
 * payment. onCreate sets the layout and window style, wires the close icon, then fills each
 * amount. An amount at or below -1 hides its label and value, and the total is always shown for a
 * non-null task.
 */
package app.brisarel.detail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.ScreenUtils2
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.Task

class RewardPayDetailDialog(val mContext: Context, val task: Task?) :
    Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reward_pay_detail)
        window!!.setWindowAnimations(R.style.popup_window_anim_style)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sizes the sheet to full width and a height of half the screen width; a 1080 pixel wide
        // screen gives 540.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getScreenWidth() / 2)
        window!!.setGravity(Gravity.BOTTOM)
        // The close icon dismisses the dialog even when no task was given.
        findViewById<ImageView>(R.id.ivClose)!!
            .setOnClickListener(View.OnClickListener { dismiss() })
        // A null task leaves the sheet with its layout defaults.
        if (task==null){
            return
        }
        // A negative amount hides the matching label and value
        if (task!!.accumulatedCash > -1) {
            findViewById<TextView>(R.id.tvCashPay)!!.setText(
                String.format(
                    "¥%.2f",
                    task!!.accumulatedCash
                )
            )
        } else {
            findViewById<TextView>(R.id.tvCashPayLabel)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.tvCashPay)!!.setVisibility(View.GONE)
        }
        // The same rule as for cash, applied to the credit amount.
        if (task!!.accumulatedCredit > -1) {
            findViewById<TextView>(R.id.tvCreditPay)!!.setText(
                String.format(
                    "¥%.2f",
                    task!!.accumulatedCredit
                )
            )
        } else {
            findViewById<TextView>(R.id.tvCreditPayLabel)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.tvCreditPay)!!.setVisibility(View.GONE)
        }
        // The same rule, applied to the repeated address amount.
        if (task!!.repeatAddressAmount > -1) {
            findViewById<TextView>(R.id.tvAddressSame)!!.setText(
                String.format(
                    "¥%.2f",
                    task!!.repeatAddressAmount
                )
            )
        } else {
            findViewById<TextView>(R.id.tvAddressSameLabel)!!.setVisibility(View.GONE)
            findViewById<TextView>(R.id.tvAddressSame)!!.setVisibility(View.GONE)
        }
        // The total has no threshold and is always written.
        findViewById<TextView>(R.id.tvAllPay)!!.setText(
            String.format(
                "¥%.2f",
                task!!.accumulatedPayment
            )
        )
    }
}

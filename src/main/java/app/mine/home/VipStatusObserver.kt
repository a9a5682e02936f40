/*
 * Updates the fragment's VIP row whenever a deposit status arrives. A non-null status shows the
 * row, fills in the VIP name, makes the row open the VIP home page on click and picks a crown
 * image. A null status hides the row.
 */
package app.mine.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.DepositStatus

internal class VipStatusObserver(
    private val presenter: MineFragment,
) : Observer<DepositStatus> {
    override fun onChanged(status: DepositStatus?) {
        if (status != null) {
            presenter.requireView().findViewById<LinearLayout>(R.id.lyVip).visibility = View.VISIBLE
            presenter.requireView().findViewById<TextView>(R.id.tvVipName).text = status.vipName
            presenter.requireView().findViewById<LinearLayout>(R.id.lyVip).setOnClickListener(
                VipHomeClickListener
            )
            // The crown image depends on the deposit status
            if (status.status == 1) {
                // Only a status of exactly 1 gets the normal crown; any other value gets the
                // invalid crown.
                presenter.requireView().findViewById<ImageView>(R.id.ivCrown).setImageResource(R.drawable.crown_small)
            } else {
                presenter.requireView().findViewById<ImageView>(R.id.ivCrown).setImageResource(R.drawable.crown_small_invalid)
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the row's space in the layout, so the views around it
            // do not shift.
            presenter.requireView().findViewById<LinearLayout>(R.id.lyVip).visibility = View.INVISIBLE
        }
    }
}

/*
 * Click listener that closes the demand detail screen by finishing the activity it was built with.
 */
package app.demand.detail

import android.view.View
import com.hikvision.security.support.demandpurchase.detail.DemandPublishedDetailActivity

class DemandDetailCloseListener(private val activity: DemandPublishedDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.activity.finish()
    }
}

/*
 * Click listener that closes the publish screen by finishing the activity it holds.
 */
package app.demand.publish

import android.view.View
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity

class PublishCloseListener(private val activity: DemandPublishActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.activity.finish()
    }
}

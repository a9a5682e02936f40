/*
 * Click listener that calls Navigator.openDemandPublished with the publish activity it was built
 * with.
 */
package app.demand.publish

import android.view.View
import app.support.nav.Navigator
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity

class PublishKeyboardListener(private val activity: DemandPublishActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Navigator.openDemandPublished(this.activity)
    }
}

/*
 * Toggles manage mode on click.
 */
package app.cart.manage

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ManageToggleListener(private val presenter: CartFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The Boolean from a() is negated and passed to b(); when a() is null, nothing changes,
        // but the click is still tracked.
        presenter.manageStateDelegate.a()?.let {
            // toggle state
            presenter.manageStateDelegate.b(!it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

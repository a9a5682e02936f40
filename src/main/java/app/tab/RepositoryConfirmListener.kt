/*
 * Confirms the pending removal: the dialog is dismissed first, if one is held, and then the
 * activity removes its checked items, after which the click is tracked.
 */
package app.tab

import android.view.View
import com.hikvision.security.support.favorites.repository.RepositoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RepositoryConfirmListener(private val activity: RepositoryActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.confirmDialog?.dismiss()
        activity.removeCheckedItems()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

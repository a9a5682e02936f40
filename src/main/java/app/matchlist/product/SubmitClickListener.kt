/*
 * Closes the dialog, joins the selected product ids with commas, shows loading and asks the
 * presenter to delete them. Product status 1 deletes by id alone; any other status deletes within
 * the current match list.
 */
package app.matchlist.product

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.matchlist.current.list.CurrentMatchListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitClickListener(
    private val activity: CurrentMatchListActivity,
    private val presenter: ConfirmDialog
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        presenter.dismiss()
        var ids = ""
        // Ids are joined from the last selection to the first, so selects a, b, c give "c,b,a"
        // once the trailing comma is removed; an empty selection gives an empty string.
        for (i in CurrentMatchListActivity.getSelectsFrom(activity).size - 1 downTo 0) {
            ids = "$ids${CurrentMatchListActivity.getSelectsFrom(activity)[i].id},"
        }
        ids = ids.removeSuffix(",")
        CurrentMatchListActivity.getCloudLoadingFrom(activity).show()
        if (CurrentMatchListActivity.getProductStatusFrom(activity) == 1) {
            CurrentMatchListActivity.getPresenterFrom(activity)?.deleteProducts(ids)
        } else {
            CurrentMatchListActivity.getPresenterFrom(activity)?.deleteProductsOfMatch(activity.getMatchListId(), ids)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

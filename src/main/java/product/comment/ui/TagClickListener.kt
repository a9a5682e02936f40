/*
 * Handles taps on the label chips in the activity's tag flow layout, where each chip's tag holds
 * its child index. The tapped chip becomes the selected one, and its text picks the filter index
 * stored on the activity. The list then reloads from page 1 under that filter. Tapping a chip that
 * is already selected triggers no reload.
 */
package product.comment.ui

import android.view.View
import android.widget.TextView
import com.dalsabex.base.ui.widget.TagFlowLayout
import com.hikvision.product.R
import com.hikvision.product.comment.CommentListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TagClickListener(val activity: CommentListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val tag = v.tag
        // A view without a tag skips the selection logic but is still reported to analytics.
        if (tag != null) {
            // Visits every chip, clearing each one except the tapped one; the layout is looked up
            // again on each pass.
            for (i in 0 until activity.findViewById<TagFlowLayout>(R.id.tagFlowLayout).childCount) {
                val view = activity.findViewById<TagFlowLayout>(R.id.tagFlowLayout).getChildAt(i) as TextView
                // The tag must be an Int; any other type throws ClassCastException.
                if ((tag as Int) == i) {
                    // Stops without reloading; chips before it were already cleared, and later
                    // ones keep their state.
                    if (view.isSelected) break
                    view.isSelected = true
                    // Keywords are checked in this order, so text holding two of them takes the
                    // earlier index, and unmatched text maps to 0.
                    when {
                        view.text.contains("有图") -> {
                            activity.selectedIndex = 1
                            activity.presenter?.refresh(activity.itemId, activity.selectedIndex)
                        }
                        view.text.contains("好评") -> {
                            activity.selectedIndex = 2
                            activity.presenter?.refresh(activity.itemId, activity.selectedIndex)
                        }
                        view.text.contains("中评") -> {
                            activity.selectedIndex = 3
                            activity.presenter?.refresh(activity.itemId, activity.selectedIndex)
                        }
                        view.text.contains("差评") -> {
                            activity.selectedIndex = 4
                            activity.presenter?.refresh(activity.itemId, activity.selectedIndex)
                        }
                        else -> {
                            activity.selectedIndex = 0
                            activity.presenter?.refresh(activity.itemId, activity.selectedIndex)
                        }
                    }
                } else {
                    view.isSelected = false
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Passes the entry of the landscape dialog's list at the clicked position to its adapterClick
 * listener.
 */
package app.share.dialog

import android.view.View
import com.dalsabex.share.featureset.FeatureCollectionLandScapeDialog

class LandscapeItemClickHandler(val dialog: FeatureCollectionLandScapeDialog) : Function2<View, Int, Unit> {
    override fun invoke(v: View, p2: Int) {
        dialog.adapterClick.onItemClick(dialog.list.get(p2))
    }
}

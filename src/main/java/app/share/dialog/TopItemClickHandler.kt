/*
 * Forwards a click at position p2 to adapterClick with that topList entry, ignoring the view.
 */
package app.share.dialog

import android.view.View
import com.dalsabex.share.featureset.FeatureCollectionDialog

class TopItemClickHandler(val dialog: FeatureCollectionDialog) : Function2<View, Int, Unit> {
    override fun invoke(v: View, p2: Int) {
        dialog.adapterClick.onItemClick(dialog.topList.get(p2))
    }
}

/*
 * Forwards a click at position p2 to adapterClick with that bottomList entry, ignoring the view.
 */
package app.share.dialog

import android.view.View
import com.dalsabex.share.featureset.FeatureCollectionDialog

class BottomItemClickHandler(val dialog: FeatureCollectionDialog) : Function2<View, Int, Unit> {
    override fun invoke(p1: View, p2: Int) {
        dialog.adapterClick.onItemClick(dialog.bottomList.get(p2))
    }
}

/*
 * Dismisses the FeatureCollectionDialog on any click and ignores which view, possibly null, was
 * clicked.
 */
package app.share.dialog

import android.view.View
import com.dalsabex.share.featureset.FeatureCollectionDialog

class DismissOnClickListener(val dialog: FeatureCollectionDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}

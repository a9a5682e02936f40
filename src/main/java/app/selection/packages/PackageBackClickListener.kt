/*
 * Click listener that finishes the selection-package activity it was given, closing that screen.
 */
package app.selection.packages

import android.view.View
import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity

class PackageBackClickListener(private val activity: SelectionPackageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/*
 * Closes the package detail activity by calling finish on it whenever the attached view is
 * clicked.
 */
package app.packagedetail

import android.view.View
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity

    /**
     * Finish listener for back button
     */
    class FinishClickListener(private val activity: PackageDetailActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

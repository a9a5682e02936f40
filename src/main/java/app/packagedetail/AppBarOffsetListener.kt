/*
 * Keeps the detail activity's appBarScrollRange current as the app bar moves, storing its total
 * scroll range minus the current vertical offset.
 */
package app.packagedetail

import com.google.android.material.appbar.AppBarLayout
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity

    /**
     * AppBar offset change listener
     */
    class AppBarOffsetListener(private val activity: PackageDetailActivity) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            activity.appBarScrollRange = appBarLayout.totalScrollRange - offset
        }
    }

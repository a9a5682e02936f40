/*
 * On a click, opens the package comments screen with the adapter's sceneId as package id; when
 * sceneId is null, nothing happens.
 */
package app.packagedetail

import android.view.View
import velvavo.nav.VelvaVoNavigator

    /**
     * Opens the comments of the adapter's scene
     */
    class CommentsClickListener(private val adapter: PackageDetailAdapter) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.sceneId?.let {
                VelvaVoNavigator.openPackageComments(packageId = it)
            }
        }
    }

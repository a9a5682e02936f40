/*
 * Builds a new two-entry sheet tied to the page on each call, and the label of the tapped entry
 * decides the action.
 */
package com.appkit.security.support.ui

import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.security.support.R
import com.hikvision.security.support.ui.ComplainActivity

/** The add-picture sheet: take a photo, or pick from the album. */
class FeatureDialogInitializer(private val activity: ComplainActivity) : () -> FeatureCollectionDialog {
    override fun invoke(): FeatureCollectionDialog =
        FeatureCollectionDialog(activity, listOf("拍照" to R.drawable.ic_complain_camera, "相册" to R.drawable.ic_complain_album)) {
            // Matching is by label text: the first entry's label calls takePhoto, and any other
            // label opens the image picker.
            if (it.first == "拍照") activity.takePhoto() else activity.openImagePicker()
        }
}

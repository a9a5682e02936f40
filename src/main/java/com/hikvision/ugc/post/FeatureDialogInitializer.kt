package com.hikvision.ugc.post

import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.ugc.R

/**
 * The add-media sheet of the post editor: take a photo, record a video, or pick from the album.
 */
class FeatureDialogInitializer(private val activity: PostActivity) : () -> FeatureCollectionDialog {
    override fun invoke(): FeatureCollectionDialog = FeatureCollectionDialog(
        activity,
        topList = listOf("拍照" to R.drawable.ugc_post_feature_photo, "录像" to R.drawable.ugc_post_feature_video,
            "相册" to R.drawable.ugc_post_feature_album)
    ) {
        when (it.first) {
            "拍照" -> activity.takePhoto()
            "录像" -> activity.recordVideo()
            else -> activity.openMediaPicker()
        }
    }
}

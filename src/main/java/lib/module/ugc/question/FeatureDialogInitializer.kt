package lib.module.ugc.question

import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.ugc.R
import com.hikvision.ugc.question.QuestionActivity

/**
 * The add-picture sheet of the question editor: take a photo or pick from the album.
 */
class FeatureDialogInitializer(private val activity: QuestionActivity) : () -> FeatureCollectionDialog {
    override fun invoke(): FeatureCollectionDialog = FeatureCollectionDialog(
        activity,
        topList = listOf("拍照" to R.drawable.ugc_post_feature_photo, "相册" to R.drawable.ugc_post_feature_album)
    ) {
        if (it.first == "拍照") activity.launchCamera() else activity.openPicker()
    }
}

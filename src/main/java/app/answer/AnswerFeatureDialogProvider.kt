/*
 * Builds a new feature dialog for the answer screen on each call, with an empty top list and an
 * upload handler as its share listener.
 */
package app.answer

import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.hikvision.ugc.answer.AnswerActivity

class AnswerFeatureDialogProvider(val activity: AnswerActivity) : () -> FeatureCollectionDialog {
    override fun invoke(): FeatureCollectionDialog = FeatureCollectionDialog(activity, topList = listOf<Pair<String, Int>>(), shareClickListener = UploadActionHandler(this))
}

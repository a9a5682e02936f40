package com.dalsabex.share.dialog

import android.content.Context
import app.share2.obtainFCShareDialog
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.dalsabex.share.sharektx.ShareData

/**
 * The share panel of a page: the platform items share [data]; every tapped item is also handed to
 * [additionalActionHandler].
 */
fun obtainLandScapeShareDialog(
    context: Context,
    data: ShareData,
    additionalActionHandler: ((Pair<String, Int>) -> Unit)? = null
): FeatureCollectionDialog = context.obtainFCShareDialog(data, callback = additionalActionHandler)

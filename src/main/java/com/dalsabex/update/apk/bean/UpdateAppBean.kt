package com.dalsabex.update.apk.bean

import androidx.annotation.DrawableRes
import app.update.core.UpdateChecker

/**
 * One found update: where the package is, how it is described, and the checker that downloads it.
 */
class UpdateAppBean(
    val newVersion: String,
    val apkFileUrl: String,
    val isForce: Boolean,
    val hiddenDes: String? = null,
    @DrawableRes val iconRes: Int = 0,
    val updateAppListener: UpdateChecker? = null,
    val versionCode: Int? = null
)

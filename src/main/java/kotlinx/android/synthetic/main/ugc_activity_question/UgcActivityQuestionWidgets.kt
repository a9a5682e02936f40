// Kotlin synthetic views of layout ugc_activity_question (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_question

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.security.support.R

/**
 * This helper is private to this file, so it does not clash with the identical helper in the other
 * file of this package.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * appHeader uses the shared R.id.appHeader value, so it resolves on any screen whose content has
 * that id.
 */
val Activity.appHeader: AppHeaderBar get() = find(R.id.appHeader)
val Fragment.appHeader: AppHeaderBar get() = find(R.id.appHeader)
val Dialog.appHeader: AppHeaderBar get() = find(R.id.appHeader)
/**
 * uploadView has the same name and type in the ugc_activity_post package. Importing both packages
 * by wildcard makes the bare name ambiguous.
 */
val Activity.uploadView: UploadPhotoVideoView get() = find(R.id.uploadView)
val Fragment.uploadView: UploadPhotoVideoView get() = find(R.id.uploadView)
val Dialog.uploadView: UploadPhotoVideoView get() = find(R.id.uploadView)

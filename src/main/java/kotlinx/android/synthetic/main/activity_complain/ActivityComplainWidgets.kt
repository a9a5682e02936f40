// Kotlin synthetic views of layout activity_complain (the app's own view classes), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_complain

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.uploadView: UploadPhotoVideoView get() = find(R.id.uploadView)
val Fragment.uploadView: UploadPhotoVideoView get() = find(R.id.uploadView)
val Dialog.uploadView: UploadPhotoVideoView get() = find(R.id.uploadView)

// Kotlin synthetic views of layout activity_show_long_picture, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_show_long_picture

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Looks up the id in the activity's window and returns it as whatever type the calling property
 * declares. The cast here is unchecked, so a view of another class under that id fails with
 * ClassCastException only once the getter returns it.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.imageView: SubsamplingScaleImageView get() = find(R.id.imageView)
val Fragment.imageView: SubsamplingScaleImageView get() = find(R.id.imageView)
val Dialog.imageView: SubsamplingScaleImageView get() = find(R.id.imageView)

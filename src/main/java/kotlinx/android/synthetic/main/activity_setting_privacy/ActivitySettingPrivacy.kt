// Kotlin synthetic views of layout activity_setting_privacy, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_setting_privacy

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Each read below repeats the findViewById search and then casts the result to the getter's
 * declared type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Needs the fragment's root view, which exists only between onCreateView and onDestroyView.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window only.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * img_back is read as an ImageView.
 */
val Activity.img_back: ImageView get() = find(R.id.img_back)
val Fragment.img_back: ImageView get() = find(R.id.img_back)
val Dialog.img_back: ImageView get() = find(R.id.img_back)
/**
 * rlCamera, rlLocation, rlMac and rlStorage are all typed as RelativeLayout, so changing one of
 * them in the layout to another container class makes its read throw ClassCastException.
 */
val Activity.rlCamera: RelativeLayout get() = find(R.id.rlCamera)
val Fragment.rlCamera: RelativeLayout get() = find(R.id.rlCamera)
val Dialog.rlCamera: RelativeLayout get() = find(R.id.rlCamera)
val Activity.rlLocation: RelativeLayout get() = find(R.id.rlLocation)
val Fragment.rlLocation: RelativeLayout get() = find(R.id.rlLocation)
val Dialog.rlLocation: RelativeLayout get() = find(R.id.rlLocation)
val Activity.rlMac: RelativeLayout get() = find(R.id.rlMac)
val Fragment.rlMac: RelativeLayout get() = find(R.id.rlMac)
val Dialog.rlMac: RelativeLayout get() = find(R.id.rlMac)
val Activity.rlStorage: RelativeLayout get() = find(R.id.rlStorage)
val Fragment.rlStorage: RelativeLayout get() = find(R.id.rlStorage)
val Dialog.rlStorage: RelativeLayout get() = find(R.id.rlStorage)
/**
 * tvCamera, tvLocation, tvMac and tvStorage are TextViews found by their own ids, separate from
 * the rl containers above.
 */
val Activity.tvCamera: TextView get() = find(R.id.tvCamera)
val Fragment.tvCamera: TextView get() = find(R.id.tvCamera)
val Dialog.tvCamera: TextView get() = find(R.id.tvCamera)
val Activity.tvLocation: TextView get() = find(R.id.tvLocation)
val Fragment.tvLocation: TextView get() = find(R.id.tvLocation)
val Dialog.tvLocation: TextView get() = find(R.id.tvLocation)
val Activity.tvMac: TextView get() = find(R.id.tvMac)
val Fragment.tvMac: TextView get() = find(R.id.tvMac)
val Dialog.tvMac: TextView get() = find(R.id.tvMac)
val Activity.tvStorage: TextView get() = find(R.id.tvStorage)
val Fragment.tvStorage: TextView get() = find(R.id.tvStorage)
val Dialog.tvStorage: TextView get() = find(R.id.tvStorage)
/**
 * tv_title resolves through the app-wide R.id, so any layout the receiver shows that has a
 * tv_title id returns that view.
 */
val Activity.tv_title: TextView get() = find(R.id.tv_title)
val Fragment.tv_title: TextView get() = find(R.id.tv_title)
val Dialog.tv_title: TextView get() = find(R.id.tv_title)

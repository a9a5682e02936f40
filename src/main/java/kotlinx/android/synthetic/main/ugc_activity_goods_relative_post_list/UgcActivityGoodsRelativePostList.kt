// Kotlin synthetic views of layout ugc_activity_goods_relative_post_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_goods_relative_post_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window, so it finds views only after the dialog's content has been set.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * flContainer is looked up again on every read; no reference is kept between calls.
 */
val Activity.flContainer: FrameLayout get() = find(R.id.flContainer)
val Fragment.flContainer: FrameLayout get() = find(R.id.flContainer)
val Dialog.flContainer: FrameLayout get() = find(R.id.flContainer)

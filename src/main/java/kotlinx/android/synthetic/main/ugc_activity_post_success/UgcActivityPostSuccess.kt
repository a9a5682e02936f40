// Kotlin synthetic views of layout ugc_activity_post_success, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_post_success

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Lookups see only what setContentView put into the activity's window.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A read before the fragment's view exists or after it is destroyed returns null from this lookup.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * btnMyPost and btnPostDetail are both Button ids, and each getter resolves only its own id.
 */
val Activity.btnMyPost: Button get() = find(R.id.btnMyPost)
val Fragment.btnMyPost: Button get() = find(R.id.btnMyPost)
val Dialog.btnMyPost: Button get() = find(R.id.btnMyPost)
val Activity.btnPostDetail: Button get() = find(R.id.btnPostDetail)
val Fragment.btnPostDetail: Button get() = find(R.id.btnPostDetail)
val Dialog.btnPostDetail: Button get() = find(R.id.btnPostDetail)
/**
 * ivPostRule must be an ImageView or a subclass; any other class throws ClassCastException when
 * read.
 */
val Activity.ivPostRule: ImageView get() = find(R.id.ivPostRule)
val Fragment.ivPostRule: ImageView get() = find(R.id.ivPostRule)
val Dialog.ivPostRule: ImageView get() = find(R.id.ivPostRule)

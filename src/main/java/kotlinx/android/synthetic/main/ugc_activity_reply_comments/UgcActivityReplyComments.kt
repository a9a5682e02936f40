// Kotlin synthetic views of layout ugc_activity_reply_comments, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_reply_comments

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Each helper casts whatever findViewById returns to the type the property declares; the cast is
 * unchecked, so the helper itself runs no type test.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Searches only the fragment's own view, which is null before that view is created and after it is
 * destroyed; the safe call then passes null on instead of searching.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Every getter searches the tree again on each read and keeps nothing, so repeated reads repeat
 * the search.
 */
val Activity.etInputComment: EditText get() = find(R.id.etInputComment)
val Fragment.etInputComment: EditText get() = find(R.id.etInputComment)
val Dialog.etInputComment: EditText get() = find(R.id.etInputComment)
val Activity.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Dialog.ivBack: ImageView get() = find(R.id.ivBack)
val Activity.tvSend: TextView get() = find(R.id.tvSend)
val Fragment.tvSend: TextView get() = find(R.id.tvSend)
val Dialog.tvSend: TextView get() = find(R.id.tvSend)
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)

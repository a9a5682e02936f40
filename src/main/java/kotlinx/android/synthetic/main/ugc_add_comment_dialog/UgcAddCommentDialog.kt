// Kotlin synthetic views of layout ugc_add_comment_dialog, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_add_comment_dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * The cast to T is unchecked, so the helper accepts whatever view carries the id and leaves any
 * type mismatch to the caller's declared type.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The fragment's view is null before it is created and after it is destroyed; the safe call then
 * yields null rather than searching.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * etInputComment and tvSend use the same R.id values as the ugc_activity_reply_comments package,
 * so either package's properties find the same view in a given tree.
 */
val Activity.etInputComment: EditText get() = find(R.id.etInputComment)
val Fragment.etInputComment: EditText get() = find(R.id.etInputComment)
val Dialog.etInputComment: EditText get() = find(R.id.etInputComment)
/**
 * The Large input and send label have ids of their own, so each is found independently of
 * etInputComment and tvSend.
 */
val Activity.etInputCommentLarge: EditText get() = find(R.id.etInputCommentLarge)
val Fragment.etInputCommentLarge: EditText get() = find(R.id.etInputCommentLarge)
val Dialog.etInputCommentLarge: EditText get() = find(R.id.etInputCommentLarge)
val Activity.ivEnlarge: ImageView get() = find(R.id.ivEnlarge)
val Fragment.ivEnlarge: ImageView get() = find(R.id.ivEnlarge)
val Dialog.ivEnlarge: ImageView get() = find(R.id.ivEnlarge)
/**
 * maskView is declared as plain View, so its cast accepts any view with this id.
 */
val Activity.maskView: View get() = find(R.id.maskView)
val Fragment.maskView: View get() = find(R.id.maskView)
val Dialog.maskView: View get() = find(R.id.maskView)
/**
 * Each read repeats the lookup; nothing is cached between calls.
 */
val Activity.tvBack: TextView get() = find(R.id.tvBack)
val Fragment.tvBack: TextView get() = find(R.id.tvBack)
val Dialog.tvBack: TextView get() = find(R.id.tvBack)
val Activity.tvSend: TextView get() = find(R.id.tvSend)
val Fragment.tvSend: TextView get() = find(R.id.tvSend)
val Dialog.tvSend: TextView get() = find(R.id.tvSend)
val Activity.tvSendLarge: TextView get() = find(R.id.tvSendLarge)
val Fragment.tvSendLarge: TextView get() = find(R.id.tvSendLarge)
val Dialog.tvSendLarge: TextView get() = find(R.id.tvSendLarge)
val Activity.tvTitle: TextView get() = find(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = find(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = find(R.id.tvTitle)

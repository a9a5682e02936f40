// Kotlin synthetic views of layout ugc_activity_reply_comment_list, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_activity_reply_comment_list

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * Searches only the activity's window content, and does so again on every property read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A fragment without a view gives null here.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * ptr is typed PtrFrameLayout, so the view under this id must be that class or a subclass, or the
 * read throws ClassCastException.
 */
val Activity.ptr: PtrFrameLayout get() = find(R.id.ptr)
val Fragment.ptr: PtrFrameLayout get() = find(R.id.ptr)
val Dialog.ptr: PtrFrameLayout get() = find(R.id.ptr)
/**
 * recyclerView is looked up again with each access, and nothing is cached between reads.
 */
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
/**
 * tvReply resolves R.id.tvReply in whichever hierarchy the receiver provides: activity window,
 * fragment view or dialog window.
 */
val Activity.tvReply: TextView get() = find(R.id.tvReply)
val Fragment.tvReply: TextView get() = find(R.id.tvReply)
val Dialog.tvReply: TextView get() = find(R.id.tvReply)

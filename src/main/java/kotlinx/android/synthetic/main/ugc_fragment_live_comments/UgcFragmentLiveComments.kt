// Kotlin synthetic views of layout ugc_fragment_live_comments, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.ugc_fragment_live_comments

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * The id is searched in the receiver's view tree, and the result is cast to the declared type
 * without a check.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * The property is declared for Activity, Fragment and Dialog alike. findViewById returns null when
 * the receiver's tree has no R.id.rvCommentList.
 */
val Activity.rvCommentList: RecyclerView get() = find(R.id.rvCommentList)
val Fragment.rvCommentList: RecyclerView get() = find(R.id.rvCommentList)
val Dialog.rvCommentList: RecyclerView get() = find(R.id.rvCommentList)

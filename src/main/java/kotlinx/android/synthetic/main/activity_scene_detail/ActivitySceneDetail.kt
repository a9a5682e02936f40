// Kotlin synthetic views of layout activity_scene_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_scene_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R

/**
 * Repeats the findViewById search on every access, with nothing cached. If the view class differs
 * from the getter's declared type, the read throws ClassCastException.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * Fragment lookups depend on the fragment's current view, which exists only between onCreateView
 * and onDestroyView.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Searches the dialog's window content only.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Typed as plain View, so any view class at bottom satisfies the cast.
 */
val Activity.bottom: View get() = find(R.id.bottom)
val Fragment.bottom: View get() = find(R.id.bottom)
val Dialog.bottom: View get() = find(R.id.bottom)
/**
 * imageUrl is an ImageView here, not a string: the getter returns the view itself.
 */
val Activity.imageUrl: ImageView get() = find(R.id.imageUrl)
val Fragment.imageUrl: ImageView get() = find(R.id.imageUrl)
val Dialog.imageUrl: ImageView get() = find(R.id.imageUrl)
val Activity.ivCollect: ImageView get() = find(R.id.ivCollect)
val Fragment.ivCollect: ImageView get() = find(R.id.ivCollect)
val Dialog.ivCollect: ImageView get() = find(R.id.ivCollect)
val Activity.ivFinish: ImageView get() = find(R.id.ivFinish)
val Fragment.ivFinish: ImageView get() = find(R.id.ivFinish)
val Dialog.ivFinish: ImageView get() = find(R.id.ivFinish)
val Activity.ivShare: ImageView get() = find(R.id.ivShare)
val Fragment.ivShare: ImageView get() = find(R.id.ivShare)
val Dialog.ivShare: ImageView get() = find(R.id.ivShare)
val Activity.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Dialog.recyclerView: RecyclerView get() = find(R.id.recyclerView)
/**
 * rlContainer is read as a RelativeLayout, so the layout must place that exact class or a subclass
 * of it at this id.
 */
val Activity.rlContainer: RelativeLayout get() = find(R.id.rlContainer)
val Fragment.rlContainer: RelativeLayout get() = find(R.id.rlContainer)
val Dialog.rlContainer: RelativeLayout get() = find(R.id.rlContainer)
/**
 * The view at shine_button must extend CheckBox for this read to succeed.
 */
val Activity.shine_button: CheckBox get() = find(R.id.shine_button)
val Fragment.shine_button: CheckBox get() = find(R.id.shine_button)
val Dialog.shine_button: CheckBox get() = find(R.id.shine_button)
val Activity.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Fragment.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Dialog.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Activity.tv_comments: TextView get() = find(R.id.tv_comments)
val Fragment.tv_comments: TextView get() = find(R.id.tv_comments)
val Dialog.tv_comments: TextView get() = find(R.id.tv_comments)
val Activity.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Fragment.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Dialog.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)

// Kotlin synthetic views of layout activity_video_detail, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_video_detail

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.HikJzvdStd

/**
 * Finds the id anywhere in the activity's window, including inside fragments attached there, and
 * casts it to the property's declared type. Each property read repeats the search and nothing is
 * cached. The read must come after the activity's layout has been set.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * A fragment's view is null before onCreateView returns and after onDestroyView, and the safe call
 * passes that null on. The Fragment properties are therefore meant only for the span in between.
 * The search covers only the fragment's own view tree, not the host activity's.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Declared as plain View, so whatever widget carries this id passes the cast, and callers see only
 * View members such as visibility.
 */
val Activity.empty: View get() = find(R.id.empty)
val Fragment.empty: View get() = find(R.id.empty)
val Dialog.empty: View get() = find(R.id.empty)
val Activity.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Fragment.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Dialog.rv_comments: RecyclerView get() = find(R.id.rv_comments)
val Activity.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Fragment.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Dialog.tv_add_comments: TextView get() = find(R.id.tv_add_comments)
val Activity.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Fragment.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Dialog.tv_all_comments: TextView get() = find(R.id.tv_all_comments)
val Activity.tv_comments: TextView get() = find(R.id.tv_comments)
val Fragment.tv_comments: TextView get() = find(R.id.tv_comments)
val Dialog.tv_comments: TextView get() = find(R.id.tv_comments)
val Activity.tv_play_count: TextView get() = find(R.id.tv_play_count)
val Fragment.tv_play_count: TextView get() = find(R.id.tv_play_count)
val Dialog.tv_play_count: TextView get() = find(R.id.tv_play_count)
val Activity.tv_publish_date: TextView get() = find(R.id.tv_publish_date)
val Fragment.tv_publish_date: TextView get() = find(R.id.tv_publish_date)
val Dialog.tv_publish_date: TextView get() = find(R.id.tv_publish_date)
val Activity.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Fragment.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Dialog.tv_thumb_count: TextView get() = find(R.id.tv_thumb_count)
val Activity.tv_video_title: TextView get() = find(R.id.tv_video_title)
val Fragment.tv_video_title: TextView get() = find(R.id.tv_video_title)
val Dialog.tv_video_title: TextView get() = find(R.id.tv_video_title)
val Activity.video: HikJzvdStd get() = find(R.id.video)
val Fragment.video: HikJzvdStd get() = find(R.id.video)
val Dialog.video: HikJzvdStd get() = find(R.id.video)
/**
 * A ViewStub removes itself from the hierarchy when inflate() runs, so reading this after
 * inflation no longer finds the stub. Keep the view that inflate() returns rather than calling
 * this property again.
 */
val Activity.view_stub_error: ViewStub get() = find(R.id.view_stub_error)
val Fragment.view_stub_error: ViewStub get() = find(R.id.view_stub_error)
val Dialog.view_stub_error: ViewStub get() = find(R.id.view_stub_error)

// Kotlin synthetic views of layout activity_search_input, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_search_input

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.security.support.R

/**
 * Each of the six getters below calls this on every read; nothing is cached between reads.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
/**
 * The fragment must have a view at the time of the read, or the safe call yields null.
 */
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
/**
 * Finds ids only inside the dialog's window.
 */
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Returns the live EditText, so reading its text gives what is typed at that moment.
 */
val Activity.etSearch: EditText get() = find(R.id.etSearch)
val Fragment.etSearch: EditText get() = find(R.id.etSearch)
val Dialog.etSearch: EditText get() = find(R.id.etSearch)
/**
 * flRecentlySearch is read as a FrameLayout, so the layout's view at that id must be a FrameLayout
 * or a subclass of it.
 */
val Activity.flRecentlySearch: FrameLayout get() = find(R.id.flRecentlySearch)
val Fragment.flRecentlySearch: FrameLayout get() = find(R.id.flRecentlySearch)
val Dialog.flRecentlySearch: FrameLayout get() = find(R.id.flRecentlySearch)
val Activity.ivClear: ImageView get() = find(R.id.ivClear)
val Fragment.ivClear: ImageView get() = find(R.id.ivClear)
val Dialog.ivClear: ImageView get() = find(R.id.ivClear)
val Activity.ivDelete: ImageView get() = find(R.id.ivDelete)
val Fragment.ivDelete: ImageView get() = find(R.id.ivDelete)
val Dialog.ivDelete: ImageView get() = find(R.id.ivDelete)
val Activity.ivFinish: ImageView get() = find(R.id.ivFinish)
val Fragment.ivFinish: ImageView get() = find(R.id.ivFinish)
val Dialog.ivFinish: ImageView get() = find(R.id.ivFinish)
val Activity.tvTitleTip: TextView get() = find(R.id.tvTitleTip)
val Fragment.tvTitleTip: TextView get() = find(R.id.tvTitleTip)
val Dialog.tvTitleTip: TextView get() = find(R.id.tvTitleTip)

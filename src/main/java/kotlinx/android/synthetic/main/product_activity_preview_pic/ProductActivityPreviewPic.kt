// Kotlin synthetic views of layout product_activity_preview_pic, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.product_activity_preview_pic

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * Gives typed access to the views of layout product_activity_preview_pic from an Activity, a
 * Fragment or a Dialog. Each getter calls the find for its receiver, which runs findViewById with
 * the property's R.id constant and casts the result to the declared type on every read.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Typed as View, so the cast accepts any view class with this id.
 */
val Activity.root: View get() = find(R.id.root)
val Fragment.root: View get() = find(R.id.root)
val Dialog.root: View get() = find(R.id.root)
val Activity.tvCancel: TextView get() = find(R.id.tvCancel)
val Fragment.tvCancel: TextView get() = find(R.id.tvCancel)
val Dialog.tvCancel: TextView get() = find(R.id.tvCancel)
val Activity.tvSave: TextView get() = find(R.id.tvSave)
val Fragment.tvSave: TextView get() = find(R.id.tvSave)
val Dialog.tvSave: TextView get() = find(R.id.tvSave)
val Activity.tvSlideNum: TextView get() = find(R.id.tvSlideNum)
val Fragment.tvSlideNum: TextView get() = find(R.id.tvSlideNum)
val Dialog.tvSlideNum: TextView get() = find(R.id.tvSlideNum)
/**
 * The id viewPager is shared by name with other layouts; the result depends only on which
 * hierarchy the receiver holds.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)

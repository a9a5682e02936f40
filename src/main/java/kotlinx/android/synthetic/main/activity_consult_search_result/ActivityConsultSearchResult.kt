// Kotlin synthetic views of layout activity_consult_search_result, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_consult_search_result

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * The id is resolved against the activity's current window, and the result is cast to the
 * property's type only at the point where the value is used.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Performs a fresh search on every access rather than holding on to the EditText, so read its text
 * through this property each time.
 */
val Activity.et_search: EditText get() = find(R.id.et_search)
val Fragment.et_search: EditText get() = find(R.id.et_search)
val Dialog.et_search: EditText get() = find(R.id.et_search)
val Activity.img_back: ImageView get() = find(R.id.img_back)
val Fragment.img_back: ImageView get() = find(R.id.img_back)
val Dialog.img_back: ImageView get() = find(R.id.img_back)
val Activity.tv_cancel: TextView get() = find(R.id.tv_cancel)
val Fragment.tv_cancel: TextView get() = find(R.id.tv_cancel)
val Dialog.tv_cancel: TextView get() = find(R.id.tv_cancel)
/**
 * Exposes only the ViewPager; the tab strip is the slidingTab property declared in the widgets
 * file of this package.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)

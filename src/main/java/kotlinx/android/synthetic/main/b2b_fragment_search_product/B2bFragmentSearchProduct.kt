// Kotlin synthetic views of layout b2b_fragment_search_product, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_fragment_search_product

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R

/**
 * Looks up the id in the receiver's hierarchy and casts it unchecked to the property's type.
 * Fragment reads need the fragment's view to exist.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

/**
 * Uses the same R.id.lyIndicator as the activity_welcome package.
 */
val Activity.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Fragment.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Dialog.lyIndicator: LinearLayout get() = find(R.id.lyIndicator)
val Activity.tvHikProduct: TextView get() = find(R.id.tvHikProduct)
val Fragment.tvHikProduct: TextView get() = find(R.id.tvHikProduct)
val Dialog.tvHikProduct: TextView get() = find(R.id.tvHikProduct)
val Activity.tvOtherProduct: TextView get() = find(R.id.tvOtherProduct)
val Fragment.tvOtherProduct: TextView get() = find(R.id.tvOtherProduct)
val Dialog.tvOtherProduct: TextView get() = find(R.id.tvOtherProduct)
/**
 * R.id.viewPager is shared with the b2b_activity_first_shop package. R.id.viewpager in
 * b2b_fragment_tab_vp is a separate field of R.id, so that property does not reach this view.
 */
val Activity.viewPager: ViewPager get() = find(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = find(R.id.viewPager)
val Dialog.viewPager: ViewPager get() = find(R.id.viewPager)

// Kotlin synthetic views of layout b2b_activity_promote_sales, as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.b2b_activity_promote_sales

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalsabex.base.ui.tablayout.SegmentTabLayout
import com.hikvision.security.support.R

/**
 * Looks up the id in the receiver's hierarchy and casts it unchecked to the property's type. A
 * view of another class under that id throws ClassCastException when the getter returns.
 */
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
private fun <T> Dialog.find(id: Int): T = findViewById<View>(id) as T

val Activity.img_back: ImageView get() = find(R.id.img_back)
val Fragment.img_back: ImageView get() = find(R.id.img_back)
val Dialog.img_back: ImageView get() = find(R.id.img_back)
/**
 * tab_title and vp_page are separate lookups, and nothing here links the tabs to the pager. Both
 * views must be in the hierarchy when they are read.
 */
val Activity.tab_title: SegmentTabLayout get() = find(R.id.tab_title)
val Fragment.tab_title: SegmentTabLayout get() = find(R.id.tab_title)
val Dialog.tab_title: SegmentTabLayout get() = find(R.id.tab_title)
val Activity.vp_page: ViewPager get() = find(R.id.vp_page)
val Fragment.vp_page: ViewPager get() = find(R.id.vp_page)
val Dialog.vp_page: ViewPager get() = find(R.id.vp_page)
